/*
 * An immutable rating entry: an id, a numeric rate, feedback text, a creation time as text and a
 * User. equals and hashCode cover all five fields in the same order with null-safe comparison, so
 * equal ratings share a hash; the user part depends on User's own equals and hashCode. It has only
 * the full constructor, so every field must be passed, though any may be null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;
import user.model.User;

public final class Rating {
    public final Long id;
    /**
     * Compared with Double.equals, so 0.0 and -0.0 differ and NaN equals NaN; nothing here limits
     * its range.
     */
    public final Double rate;
    public final String feedback;
    public final String createdAt;
    public final User user;

    public Rating(Long id,
            Double rate,
            String feedback,
            String createdAt,
            User user) {
        this.id = id;
        this.rate = rate;
        this.feedback = feedback;
        this.createdAt = createdAt;
        this.user = user;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Rating))
            return false;
        var other = (Rating)o;
        if (!Intrinsics.areEqual(this.id, other.id))
            return false;
        if (!Intrinsics.areEqual(this.rate, other.rate))
            return false;
        if (!Intrinsics.areEqual(this.feedback, other.feedback))
            return false;
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt))
            return false;
        if (!Intrinsics.areEqual(this.user, other.user))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0; with only rate = 0.0 set, Double's hash of 0.0 is 0, so such a
        // rating hashes like one with every field null, though the two are not equal.
        var id0 = (this.id == null) ? 0 : this.id.hashCode();
        id0 *= 31;
        var id1 = (this.rate == null) ? 0 : this.rate.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.feedback == null) ? 0 : this.feedback.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.createdAt == null) ? 0 : this.createdAt.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.user == null) ? 0 : this.user.hashCode();
        return id0 + id1;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("Rating(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(',');
        builder.append(' ');
        builder.append("rate=");
        builder.append(this.rate);
        builder.append(',');
        builder.append(' ');
        builder.append("feedback=");
        builder.append(this.feedback);
        builder.append(',');
        builder.append(' ');
        builder.append("createdAt=");
        builder.append(this.createdAt);
        builder.append(',');
        builder.append(' ');
        builder.append("user=");
        builder.append(this.user);
        builder.append(')');
        return builder.toString();
    }
}
