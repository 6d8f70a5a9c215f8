/*
 * Closes one of two screens when a dialog is dismissed, the branch being fixed by which
 * constructor built the listener.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import com.bravoria.base.ui.resetpassword.ResetPasswordActivity;
import com.bravoria.client.ui.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {

    // Selects which dismiss action runs.
    public final int kind;

    public final Object target;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {

        switch (this.kind) {

            // Kind 0 sets result -1, which is Activity.RESULT_OK, before finishing, so the screen
            // that launched the reset-password activity sees success.
            case 0:
                {
                    Activity activity = (ResetPasswordActivity) this.target;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.setResult(-1);
                    activity.finish();
                    break;
                }
            // Kind 1, and any other kind, finishes the splash screen without setting a result.
            default:
                ((SplashActivity) this.target).finish();
                break;

        }
    }

    public DismissListener(ResetPasswordActivity resetPasswordActivity) {

        this.kind = 0;
        this.target = resetPasswordActivity;
    }

    public DismissListener(SplashActivity splashActivity) {

        this.kind = 1;
        this.target = splashActivity;
    }
}
