package api;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.FirebaseApiNotAvailableException;
import com.google.firebase.internal.api.FirebaseNoSignedInUserException;

import app.chat.locationpicker.LocationPickerFragment;
import rg.c1_2;
import rg.o0_2;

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

    public ForwardingFailureListener(rg.b_2.a_2 metadataApplier) {
        this.kind = 2;
        this.target = metadataApplier;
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
            // Every kind other than 0 and 1, including 2, ends up here.
            default:
                rg.b_2.a_2 metadataApplier = (rg.b_2.a_2) this.target;
                // According to the messages, a missing auth API or a signed-in user's absence is
                // not an error. The applier gets an empty o0_2 through a, so the call goes ahead
                // without authentication.
                if (exc instanceof FirebaseApiNotAvailableException) {
                    ne.j_2.a(1, "FirestoreCallCredentials", "Firebase Auth API not available, not using authentication.");
                    metadataApplier.a(new o0_2());
                    return;
                } else if (exc instanceof FirebaseNoSignedInUserException) {
                    ne.j_2.a(1, "FirestoreCallCredentials", "No user signed in, not using authentication.");
                    metadataApplier.a(new o0_2());
                    return;
                } else {
                    // Any other failure goes to b, wrapped by c1_2.j.f.
                    ne.j_2.a(2, "FirestoreCallCredentials", "Failed to get token: %s.", exc);
                    metadataApplier.b(c1_2.j.f(exc));
                    return;
                }
        }
    }
}
