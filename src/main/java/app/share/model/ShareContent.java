/*
 * Base for parcelable share payloads. The Parcel constructor and writeToParcel use one fixed field
 * order: content URI, tag list, title, description, ref, then preview photo. Subclasses read and
 * write their own fields after this block. Both sides must stay in step, because a Parcel holds no
 * field names and any mismatch shifts every later read.
 */
package app.share.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ShareContent<P extends ShareContent, E> implements Parcelable {
    public final Uri contentUri;
    public final List<String> tags;
    public final String title;
    public final String description;
    public final String ref;
    public final SharePhoto previewPhoto;

    /**
     * Derived classes call this before reading their own values.
     *
     * @param in the Parcel to read from.
     */
    public ShareContent(final Parcel in) {
        this.contentUri = in.readParcelable(Uri.class.getClassLoader());
        ArrayList<String> tempTags = new ArrayList<>();
        in.readStringList(tempTags);
        // An empty tag list is stored as null rather than as an empty list, and a non-empty one is
        // wrapped so callers cannot change it.
        this.tags = (tempTags.size() == 0 ? null : Collections.unmodifiableList(tempTags));
        this.title = in.readString();
        this.description = in.readString();
        this.ref = in.readString();
        // The preview photo is rebuilt through a fresh builder that copies only imageUrl, so
        // previewPhoto is never null after a read; if no photo was written, its imageUrl is null.
        SharePhoto.Builder previewPhotoBuilder = new SharePhoto.Builder();
        SharePhoto previewPhotoIn = (SharePhoto) in.readParcelable(SharePhoto.class.getClassLoader());
        if (previewPhotoIn != null) {
            previewPhotoBuilder.imageUrl = previewPhotoIn.imageUrl;
        }
        this.previewPhoto = new SharePhoto(previewPhotoBuilder);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeParcelable(this.contentUri, 0);
        out.writeStringList(this.tags);
        out.writeString(this.title);
        out.writeString(this.description);
        out.writeString(this.ref);
        out.writeParcelable(this.previewPhoto, 0);
    }
}
