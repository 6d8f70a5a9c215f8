/*
 * Story share payload that appends an Open Graph content object and a place id after the
 * ShareContent fields. writeToParcel calls the base first and then writes the two extra values,
 * which the Parcel constructor reads back in the same order after super(in).
 */
package app.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareStoryContent extends ShareContent<ShareStoryContent, Object> {
    public static final Parcelable.Creator<ShareStoryContent> CREATOR =
            new Parcelable.Creator<ShareStoryContent>() {
                public ShareStoryContent createFromParcel(final Parcel in) {
                    return new ShareStoryContent(in);
                }

                public ShareStoryContent[] newArray(final int size) {
                    return new ShareStoryContent[size];
                }
            };

    public final ShareOpenGraphContent openGraphContent;
    public final String placeId;

    public ShareStoryContent(final Parcel in) {
        super(in);

        // The Open Graph content is rebuilt through a fresh Builder, so openGraphContent is never
        // null after a read; if nothing was written, it holds an empty Bundle.
        final ShareOpenGraphContent.Builder openGraphContentBuilder =
                new ShareOpenGraphContent.Builder();
        final ShareOpenGraphContent objectContent = in.readParcelable(
                ShareOpenGraphContent.class.getClassLoader());
        if (objectContent != null) {
            openGraphContentBuilder
                    .bundle.putAll((Bundle)objectContent.bundle.clone());
            // After every entry is copied, og:type is put again from the source; if the source had
            // no og:type, the copy ends up with that key mapped to null.
            final String type = objectContent.bundle.getString("og:type");
            openGraphContentBuilder
                    .bundle.putString("og:type", type);
        }
        this.openGraphContent = new ShareOpenGraphContent(openGraphContentBuilder);
        this.placeId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(this.openGraphContent, 0);
        out.writeString(this.placeId);
    }
}
