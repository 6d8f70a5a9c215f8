/*
 * Coroutine body that generates a random UUID, stores its string form under "uuid" in the private
 * "AppPreference" preferences and returns that same string. invoke makes a fresh instance through
 * create and runs it, so every call produces and saves a new value.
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

import java.util.UUID;

@DebugMetadata(c = "com.bravoria.client.pref.AppPreference$setUUID$2", f = "AppPreference.kt", l = {}, m = "invokeSuspend")
public final class SetUuid extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super String>, Object> {

    public final Context context;

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super String> continuation) {
        return ((SetUuid) (Continuation<?>) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @SuppressWarnings("unchecked")
    public SetUuid(Context context, Continuation<? super SetUuid> continuation) {
        super(2, (Continuation) continuation);
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetUuid(this.context, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A random version 4 UUID in the standard 36-character hyphenated text form.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("AppPreference", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(editor, "editor");
        // Overwrites any UUID stored earlier, so only the latest one survives; apply writes to
        // disk asynchronously, but the returned value is already visible to readers of these
        // preferences.
        editor.putString("uuid", uuid);
        editor.apply();
        return uuid;
    }
}
