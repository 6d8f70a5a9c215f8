/*
 * Handles a click on the attach control: it stops any audio the chat fragment is playing, then
 * starts a coroutine in the fragment's scope that navigates to the dialog destination with a
 * "type" argument of "chat".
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
import androidx.navigation.fragment.NavHostFragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import com.bravoria.client.R;

public final class AttachClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public AttachClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Audio is paused before navigation so playback does not carry on behind the dialog.
        this.fragment.pauseAudio();
        ChatDetailsFragment chatDetailsFragment = this.fragment;
        BuildersKt.launch(chatDetailsFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
            // The argument bundle holds the single pair type = "chat".
            NavHostFragment.findNavController(chatDetailsFragment).navigate(R.id.action_gotoDialogFragment, BundleKt.bundleOf(new Pair<>("type", "chat")));
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
