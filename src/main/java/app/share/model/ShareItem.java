/*
 * Abstract parcelable base whose constructor reads one Bundle of extras as the first value, so
 * every subclass must write that Bundle first.
 */
package app.share.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ShareItem implements Parcelable {
    public final Bundle extras;

    public ShareItem(final Parcel in) {
        this.extras = in.readBundle();
    }
}
