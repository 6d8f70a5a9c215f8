/*
 * Video share payload that appends four fields after the ShareContent block: video URL, video
 * type, video URI and video id. The Parcel constructor reads them right after super(in), and
 * writeToParcel writes them right after the base, in the same order, so a change to one side must
 * be mirrored on the other.
 */
package app.share.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareVideo extends ShareContent<ShareVideo, Object> {
    public static final Parcelable.Creator<ShareVideo> CREATOR =
            new Parcelable.Creator<ShareVideo>() {
                public ShareVideo createFromParcel(final Parcel in) {
                    return new ShareVideo(in);
                }

                public ShareVideo[] newArray(final int size) {
                    return new ShareVideo[size];
                }
            };
    /**
     * videoUrl, videoType and videoUri are marked deprecated but still travel through the parcel,
     * so dropping them changes the parcel layout.
     */
    @Deprecated
    public final String videoUrl;
    @Deprecated
    public final String videoType;
    @Deprecated
    public final Uri videoUri;
    public final String videoId;

    public ShareVideo(final Parcel in) {
        super(in);
        this.videoUrl = in.readString();
        this.videoType = in.readString();
        this.videoUri = in.readParcelable(Uri.class.getClassLoader());
        this.videoId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.videoUrl);
        out.writeString(this.videoType);
        out.writeParcelable(this.videoUri, 0);
        out.writeString(this.videoId);
    }
}
