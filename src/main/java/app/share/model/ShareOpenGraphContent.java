/*
 * Parcelable Open Graph content backed by the Bundle in ShareOpenGraphValueContainer. Code in this
 * package builds one from a Builder, whose bundle the base class clones, while CREATOR rebuilds
 * one from a Parcel.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ShareOpenGraphContent extends ShareOpenGraphValueContainer<ShareOpenGraphContent,
        ShareOpenGraphContent.Builder> {
    public static final Parcelable.Creator<ShareOpenGraphContent> CREATOR =
            new Parcelable.Creator<ShareOpenGraphContent>() {
                public ShareOpenGraphContent createFromParcel(final Parcel in) {
                    return new ShareOpenGraphContent(in);
                }

                public ShareOpenGraphContent[] newArray(final int size) {
                    return new ShareOpenGraphContent[size];
                }
            };

    /**
     * Package-private, so only this package can build from a Builder; later puts on the builder's
     * bundle do not reach this instance.
     */
    ShareOpenGraphContent(final ShareOpenGraphContent.Builder builder) {
        super(builder);
    }

    public ShareOpenGraphContent(final Parcel in) {
        super(in);
    }

    public static final class Builder
            extends ShareOpenGraphValueContainer.Builder<ShareOpenGraphContent, Builder> {
    }
}
