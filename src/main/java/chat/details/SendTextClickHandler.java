/*
 * On a click, pauses the chat fragment's audio, reads the message field's trimmed text and
 * launches sendTextMessage with it in the fragment's scope.
 */
package chat.details;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class SendTextClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public SendTextClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.fragment.pauseAudio();
        // The text is taken before the launch, so later typing does not change what is sent; an
        // all-blank field yields an empty string.
        String trimmedText = EditTextUtils.getTrimmedText(this.fragment.getBinding().messageInput);
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        BuildersKt.launch(chatDetailsFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> chatDetailsFragment.sendTextMessage(trimmedText, continuation));
        return Unit.INSTANCE;
    }
}
