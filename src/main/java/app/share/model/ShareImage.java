/*
 * Parcelable image item whose fields come after the extras Bundle that ShareItem reads. The
 * constructor reads extras, bitmap, image URI, a user-generated flag and a caption, and
 * writeToParcel writes them in that same order, so CREATOR can rebuild an instance from a parcel
 * this class wrote.
 */
package app.share.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareImage extends ShareItem {
    public static final Parcelable.Creator<ShareImage> CREATOR =
            new Parcelable.Creator<ShareImage>() {
                public ShareImage createFromParcel(final Parcel in) {
                    return new ShareImage(in);
                }

                public ShareImage[] newArray(final int size) {
                    return new ShareImage[size];
                }
            };
    public final Bitmap bitmap;
    public final Uri imageUri;
    public final boolean userGenerated;
    public final String caption;

    public ShareImage(final Parcel in) {
        super(in);
        this.bitmap = in.readParcelable(Bitmap.class.getClassLoader());
        this.imageUri = in.readParcelable(Uri.class.getClassLoader());
        // The boolean travels as one byte, 1 for true and 0 for false; any nonzero byte reads back
        // as true.
        this.userGenerated = in.readByte() != 0;
        this.caption = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // extras is written here because ShareItem has no writeToParcel, and it must come first to
        // match the read in ShareItem's constructor.
        out.writeBundle(this.extras);
        out.writeParcelable(this.bitmap, 0);
        out.writeParcelable(this.imageUri, 0);
        out.writeByte((byte)(this.userGenerated ? 1 : 0));
        out.writeString(this.caption);
    }
}
