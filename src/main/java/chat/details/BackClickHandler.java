/*
 * On a click, pauses the chat fragment's audio and then hands the event to the activity's back
 * handling, so playback stops before the screen is left.
 */
package chat.details;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public BackClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        this.fragment.pauseAudio();
        this.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
