/*
 * Wraps one nullable title and is used as an element of Package's features list. Equality and hash
 * depend only on that title, so two features with the same title are equal, and so are two without
 * one.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Feature of a Package
 * @property title title of the feature
 *
 */
public final class Feature {
    public final String title;

    public Feature(String title) {

        this.title = title;

    }

    /**
     * Leaves title null, so every feature made this way equals every other one made this way and
     * hashes to 0.
     */
    public Feature() {

        this.title = null;

    }

    @Override
    public String toString() {
        return "Feature(title=" + ((Object)title) + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Feature)) return false;

        final Feature feature = (Feature)o;

        if (!Intrinsics.areEqual(title,feature.title)) return false;

        return true;
    }
    @Override
    public int hashCode() {
        int result;
        result = (title == null ? 0 : title.hashCode());
        return result;
    }
}
