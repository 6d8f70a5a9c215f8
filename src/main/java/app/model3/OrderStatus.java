/*
 * Holds an order status as an Integer id and a name. It has no no-argument constructor, so both
 * values are passed on construction, and either may be null. Equality and hash cover both fields.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;

/**
 *  The order status model
 *  @property id Order status id
 *  @property name Order status name
 *
 */
public final class OrderStatus {
    public final Integer id;
    public final String name;

    public OrderStatus(Integer id,
                       String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        // id is appended directly, so a null id prints as null.
        return "OrderStatus(id=" + id + ", name=" + ((Object)name) + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OrderStatus)) return false;

        final OrderStatus orderStatus = (OrderStatus)o;

        if (!Intrinsics.areEqual(id,orderStatus.id)) return false;
        if (!Intrinsics.areEqual(name,orderStatus.name)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Gives 31 times the id hash plus the name hash, with 0 for each null part; for example,
        // an all-null status hashes to 0.
        result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (name == null ? 0 :name.hashCode());
        return result;
    }
}
