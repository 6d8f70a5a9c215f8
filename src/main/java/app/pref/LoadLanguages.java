/*
 * Coroutine body that reads the language list saved by SaveLanguages from the private
 * "AppPreference" preferences and parses it into Language objects. invoke builds a fresh copy
 * through create and runs it straight away, so each call reads the value stored at that moment.
 */
package app.pref;

import android.content.Context;

import app.model.Language;
import app.util.AppUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

import java.util.ArrayList;

@DebugMetadata(c = "com.bravoria.client.pref.AppPreference$getLanguages$2", f = "AppPreference.kt", l = {}, m = "invokeSuspend")
public final class LoadLanguages extends SuspendLambda implements Function2<CoroutineScope, Continuation<ArrayList<Language>>, Object> {

    public final Context context;

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<ArrayList<Language>> continuation) {
        // Passing Unit as the result starts the body from its beginning; the body makes no
        // suspending calls, so it finishes within this one call.
        return ((LoadLanguages) (Continuation<?>) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public LoadLanguages(Context context, Continuation<? super LoadLanguages> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadLanguages(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            ArrayList languages = new ArrayList();
            String json = this.context.getSharedPreferences("AppPreference", 0).getString("languages", null);
            // A missing key yields an empty list rather than null, so callers get an empty list
            // before anything has been saved.
            if (json != null) {
                languages.addAll(AppUtils.parseLanguages(new JSONArray(json)));
            }
            return languages;
        } catch (Throwable throwable) {
            // Malformed stored JSON surfaces here as the original JSONException, propagated
            // unwrapped to the caller of invoke.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
