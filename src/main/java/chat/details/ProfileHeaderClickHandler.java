/*
 * Forwards a click on the profile header to the ThrottledClickListener that the chat fragment's
 * getTypingTimer returns, so the header and the profile image go through one listener.
 */
package chat.details;

import android.view.View;

import app.ui2.ThrottledClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileHeaderClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public ProfileHeaderClickHandler(ChatDetailsFragment chatDetailsFragment) {
        super(1);
        this.fragment = chatDetailsFragment;
    }

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        ThrottledClickListener throttledClickListener = this.fragment.getTypingTimer();
        if (throttledClickListener != null) {
            throttledClickListener.onClick(view);
            return Unit.INSTANCE;
        }
        // If the fragment has not created the listener yet, this throws Kotlin's
        // UninitializedPropertyAccessException naming onProfileClickListener; the throw null after
        // it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("onProfileClickListener");
        throw null;
    }
}
