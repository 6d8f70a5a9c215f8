/*
 * An immutable pair of a type string and a path string, compared by value and printed as
 * MediaItem(type=..., path=...).
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class MediaItem {
    public final String type;
    public final String path;

    public MediaItem(String type, String path) {
        this.type = type;
        this.path = path;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof MediaItem))
            return false;
        var other = (MediaItem)o;
        if (!Intrinsics.areEqual(this.type, other.type))
            return false;
        if (!Intrinsics.areEqual(this.path, other.path))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which tolerates nulls, this calls hashCode on both fields directly, so it
        // requires non-null type and path and throws NullPointerException otherwise; the result is
        // type's hash times 31 plus path's hash.
        var id2 = this.type.hashCode() * 31;
        var id3 = this.path.hashCode();
        return id2 + id3;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("MediaItem(");
        builder.append("type=");
        builder.append(this.type);
        builder.append(',');
        builder.append(' ');
        builder.append("path=");
        builder.append(this.path);
        builder.append(')');
        return builder.toString();
    }
}
