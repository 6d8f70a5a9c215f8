/*
 * Coroutine body that stores a JSONArray of languages as its string form under "languages" in the
 * private "AppPreference" preferences, the same file and key LoadLanguages reads back. The context
 * and array are captured at construction, and create copies both into a new instance for each run.
 */
package app.pref;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONArray;

@DebugMetadata(c = "com.bravoria.client.pref.AppPreference$saveLanguages$2", f = "AppPreference.kt", l = {}, m = "invokeSuspend")
public final class SaveLanguages extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final Context context;

    public final JSONArray languages;

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SaveLanguages) (Continuation<?>) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public SaveLanguages(Context context, JSONArray languages, Continuation<? super SaveLanguages> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
        this.languages = languages;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveLanguages(this.context, this.languages, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine is resumed with a failure, so nothing is written in that case.
        ResultKt.throwOnFailure(obj);
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("AppPreference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        JSONArray jsonArray = this.languages;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        editor.putString("languages", jsonArray.toString());
        // apply queues the write to disk in the background and returns at once, while in-memory
        // reads of these preferences see the new string immediately. Any earlier value under the
        // key is replaced.
        editor.apply();
        return Unit.INSTANCE;
    }
}
