/*
 * Holds six nullable counters for a paged result, all Long except perPage, which is an Integer.
 * Nothing relates them: the class never checks that from is at most to or that currentPage stays
 * within lastPage, it only stores, compares, hashes and prints them. With no arguments every field
 * is null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class PaginationMeta {
    public final Long currentPage;
    public final Long from;
    public final Long lastPage;
    /**
     * A caller comparing perPage with a Long through equals gets false even for the same number,
     * because Integer.equals accepts only an Integer.
     */
    public final Integer perPage;
    public final Long to;
    public final Long total;

    public PaginationMeta() {
        this(null, null, null, null, null, null);
    }

    public PaginationMeta(Long currentPage,
            Long from,
            Long lastPage,
            Integer perPage,
            Long to,
            Long total) {
        this.currentPage = currentPage;
        this.from = from;
        this.lastPage = lastPage;
        this.perPage = perPage;
        this.to = to;
        this.total = total;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PaginationMeta))
            return false;
        var other = (PaginationMeta)o;
        // The six fields compare in order with null-safe equality, so a meta built with no
        // arguments equals any other with all fields null.
        if (!Intrinsics.areEqual(this.currentPage, other.currentPage))
            return false;
        if (!Intrinsics.areEqual(this.from, other.from))
            return false;
        if (!Intrinsics.areEqual(this.lastPage, other.lastPage))
            return false;
        if (!Intrinsics.areEqual(this.perPage, other.perPage))
            return false;
        if (!Intrinsics.areEqual(this.to, other.to))
            return false;
        if (!Intrinsics.areEqual(this.total, other.total))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With only currentPage = 1 set, Long's hash of 1 is 1 and five multiplications by 31 give
        // 31^5 = 28629151; every null field adds 0.
        var id0 = (this.currentPage == null) ? 0 : this.currentPage.hashCode();
        id0 *= 31;
        var id1 = (this.from == null) ? 0 : this.from.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.lastPage == null) ? 0 : this.lastPage.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.perPage == null) ? 0 : this.perPage.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.to == null) ? 0 : this.to.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.total == null) ? 0 : this.total.hashCode();
        return id0 + id1;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("PaginationMeta(");
        builder.append("currentPage=");
        builder.append(this.currentPage);
        builder.append(',');
        builder.append(' ');
        builder.append("from=");
        builder.append(this.from);
        builder.append(',');
        builder.append(' ');
        builder.append("lastPage=");
        builder.append(this.lastPage);
        builder.append(',');
        builder.append(' ');
        builder.append("perPage=");
        builder.append(this.perPage);
        builder.append(',');
        builder.append(' ');
        builder.append("to=");
        builder.append(this.to);
        builder.append(',');
        builder.append(' ');
        builder.append("total=");
        builder.append(this.total);
        builder.append(')');
        return builder.toString();
    }
}
