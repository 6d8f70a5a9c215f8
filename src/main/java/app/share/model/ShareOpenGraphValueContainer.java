/*
 * Abstract holder of a single Bundle of Open Graph values. The Builder constructor copies the
 * builder's Bundle, the Parcel constructor reads one back, and writeToParcel writes only that
 * Bundle, so subclasses need no parcel code of their own.
 */
package app.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareOpenGraphValueContainer<
        P extends ShareOpenGraphValueContainer, E extends ShareOpenGraphValueContainer.Builder>
        implements Parcelable {
    public final Bundle bundle;

    public ShareOpenGraphValueContainer(final Builder<P, E> builder) {
        // clone is a shallow copy: keys added to the builder afterwards do not appear here, but
        // mutable values stored inside are shared.
        this.bundle = (Bundle)builder.bundle.clone();
    }

    public ShareOpenGraphValueContainer(final Parcel in) {
        this.bundle = in.readBundle(Builder.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        out.writeBundle(this.bundle);
    }

    public abstract static class Builder<
            P extends ShareOpenGraphValueContainer, E extends Builder> {
        public Bundle bundle = new Bundle();
    }
}
