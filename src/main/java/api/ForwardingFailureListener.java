package api;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;

import app.chat.locationpicker.LocationPickerFragment;

/** Failure listener whose behaviour is chosen by {@code kind}. */
public final class ForwardingFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public ForwardingFailureListener(LocationPickerFragment locationPickerFragment) {
        this.kind = 1;
        this.target = locationPickerFragment;
    }

    public ForwardingFailureListener(OnFailureListener onFailureListener) {
        this.kind = 0;
        this.target = onFailureListener;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                OnFailureListener onFailureListener = (OnFailureListener) this.target;
                // A null target is allowed, and the failure is then dropped.
                if (onFailureListener != null) {
                    onFailureListener.onFailure(exc);
                    return;
                }
                return;
            case 1:
                LocationPickerFragment locationPickerFragment = (LocationPickerFragment) this.target;
                // Only a resolvable failure starts the resolution flow. Its result reaches the
                // fragment with request code 203, and any other failure is ignored.
                if (exc instanceof ResolvableApiException) {
                    try {
                        locationPickerFragment.startIntentSenderForResult(((ResolvableApiException) exc).getStatus().getResolution().getIntentSender(), 203, (Intent) null, 0, 0, 0, (Bundle) null);
                        return;
                    } catch (IntentSender.SendIntentException unused) {
                        return;
                    }
                } else {
                    return;
                }
            // Every kind other than 0 and 1 ends up here. Kind 2 (Firestore call credentials, a
            // gRPC metadata applier) is library code that no served package offers, so it is
            // taken out.
            default:
                return;
        }
    }
}
