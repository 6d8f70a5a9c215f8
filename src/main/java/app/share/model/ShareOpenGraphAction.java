/*
 * Parcelable Open Graph action whose whole state is the Bundle held by
 * ShareOpenGraphValueContainer. It can only be built from a Parcel: CREATOR hands the parcel to
 * the base constructor, which reads the Bundle written by the inherited writeToParcel.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareOpenGraphAction extends ShareOpenGraphValueContainer<ShareOpenGraphAction,
        ShareOpenGraphValueContainer.Builder> {
    public static final Parcelable.Creator<ShareOpenGraphAction> CREATOR =
            new Parcelable.Creator<ShareOpenGraphAction>() {
                public ShareOpenGraphAction createFromParcel(final Parcel in) {
                    return new ShareOpenGraphAction(in);
                }

                public ShareOpenGraphAction[] newArray(final int size) {
                    return new ShareOpenGraphAction[size];
                }
            };

    public ShareOpenGraphAction(final Parcel in) {
        super(in);
    }
}
