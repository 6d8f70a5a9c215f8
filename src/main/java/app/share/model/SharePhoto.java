/*
 * Parcelable photo reference holding only an image URL. Instances come either from a Builder,
 * whose imageUrl is copied at construction, or from a Parcel, where the URL is the single string
 * that writeToParcel writes.
 */
package app.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SharePhoto implements Parcelable {
    public static final Parcelable.Creator<SharePhoto> CREATOR =
            new Parcelable.Creator<SharePhoto>() {
                public SharePhoto createFromParcel(final Parcel in) {
                    return new SharePhoto(in);
                }

                public SharePhoto[] newArray(final int size) {
                    return new SharePhoto[size];
                }
            };
    public final String imageUrl;

    /**
     * Protected, so outside this package only subclasses can construct from a Builder; a null
     * imageUrl stays null.
     */
    protected SharePhoto(final Builder builder) {
        this.imageUrl = builder.imageUrl;
    }

    public SharePhoto(final Parcel in) {
        this.imageUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeString(this.imageUrl);
    }

    public static class Builder {
        public String imageUrl;
    }
}
