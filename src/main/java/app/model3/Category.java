/*
 * Holds a category as four nullable public final fields and is Serializable. Gig uses it for both
 * its category and its subCategory. equals checks id, sortOrder, name and slug with
 * Intrinsics.areEqual, which treats two nulls as equal. hashCode folds the same four fields, so
 * equal categories hash alike.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

/**
 * A category; toString gives its name, or an empty string when there is none.
 * @property id Category id
 * @property name Category name
 */
public final class Category implements Serializable {
    public final Long id;
    public final Integer sortOrder;
    public final String name;
    public final String slug;

    public Category(Long id,
                    Integer sortOrder,
                    String name,
                    String slug) {
        this.id = id;
        this.sortOrder = sortOrder;
        this.name = name;
        this.slug = slug;
    }

    /**
     * Leaves every field null, so toString returns an empty string and any two such categories are
     * equal.
     */
    public Category() {
        id = null;
        sortOrder = null;
        name = null;
        slug = null;
    }

    @Override
    public String toString() {
        return name == null ? "" : name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Category)) return false;

        final Category category = (Category) o;

        if (!Intrinsics.areEqual(id,category.id)) return false;
        if (!Intrinsics.areEqual(sortOrder,category.sortOrder)) return false;
        if (!Intrinsics.areEqual(name,category.name)) return false;
        if (!Intrinsics.areEqual(slug,category.slug)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        result = (id == null ? 0 : id.hashCode());
        // Each step multiplies the running value by 31 and adds the next field's hash, or 0 for
        // null; an all-null category therefore hashes to 0.
        result = 31 * result + (sortOrder == null ? 0 :sortOrder.hashCode());
        result = 31 * result + (name == null ? 0 :name.hashCode());
        result = 31 * result + (slug == null ? 0 :slug.hashCode());
        return result;
    }
}
