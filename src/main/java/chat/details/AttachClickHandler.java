package chat.details;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Handles a click on the attach button.
 */
public final class AttachClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public AttachClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Playback is paused before the attachment flow starts, so audio doesn't keep running
        // behind it.
        ChatDetailsFragment.pausePlayback(this.fragment);
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        BuildersKt.launch(chatDetailsFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AttachmentCoroutine(chatDetailsFragment, null));
        return Unit.INSTANCE;
    }
}
