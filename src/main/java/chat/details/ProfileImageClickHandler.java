/*
 * Passes a click on the profile image to the listener returned by the chat fragment's
 * getTypingTimer, the same one the profile header uses.
 */
package chat.details;

import android.view.View;

import app.ui2.ThrottledClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileImageClickHandler extends Lambda implements Function1 {
    public final ChatDetailsFragment fragment;

    public ProfileImageClickHandler(ChatDetailsFragment chatDetailsFragment) {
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
        // A null listener means it was never created, so Kotlin's uninitialized-property exception
        // is thrown instead of a silent no-op.
        Intrinsics.throwUninitializedPropertyAccessException("onProfileClickListener");
        throw null;
    }
}
