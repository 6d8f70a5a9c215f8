package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A city as the server sends it (id, name), all fields nullable. Equality and the hash cover id
 * and name; the selected flag is list state and is left out.
 */
public final class City {
    public final Integer id;
    public final String name;
    public Boolean selected;

    public City(Integer id, String name, Boolean selected) {
        this.id = id;
        this.name = name;
        this.selected = selected;
    }

    /**
     * Bit 2 (4) of defaults leaves selected at false.
     */
    public City(Integer id, String name, Boolean selected, int defaults) {
        this(id, name, (defaults & 4) != 0 ? Boolean.FALSE : selected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof City)) {
            return false;
        }
        City city = (City) obj;
        return Intrinsics.areEqual(this.id, city.id) && Intrinsics.areEqual(this.name, city.name);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        return hashCode + (this.name == null ? 0 : this.name.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("City(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
