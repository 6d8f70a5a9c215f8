/*
 * Wraps a single optional title with value equality, hashing and a text form; the no-argument
 * constructor leaves title null, and PackagesModel keeps a list of these.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class Features {
    public final String title;

    public Features() {
        this(null);
    }

    public Features(String title) {
        this.title = title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Features))
            return false;
        var other = (Features)o;
        if (!Intrinsics.areEqual(this.title, other.title))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null title hashes to 0; otherwise the hash is the title's own String hash, so equal
        // titles always give equal hashes.
        int id1 = (this.title == null) ? 0 : this.title.hashCode();
        return id1;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("Features(");
        builder.append("title=");
        builder.append(this.title);
        builder.append(')');
        return builder.toString();
    }
}
