package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A country as the server sends it (id, name, flag, iso_code), all fields nullable. Equality and
 * the hash cover id, name, flag and isoCode; the selected flag is list state and is left out.
 */
public final class Country {
    public final Integer id;
    public final String name;
    public final String flag;
    public final String isoCode;
    public Boolean selected;

    public Country(Integer id, String name, String flag, String isoCode, Boolean selected) {
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.isoCode = isoCode;
        this.selected = selected;
    }

    /**
     * Bit 4 (16) of defaults leaves selected at false.
     */
    public Country(Integer id, String name, String flag, String isoCode, Boolean selected, int defaults) {
        this(id, name, flag, isoCode, (defaults & 16) != 0 ? Boolean.FALSE : selected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Country)) {
            return false;
        }
        Country country = (Country) obj;
        return Intrinsics.areEqual(this.id, country.id) && Intrinsics.areEqual(this.name, country.name) && Intrinsics.areEqual(this.flag, country.flag) && Intrinsics.areEqual(this.isoCode, country.isoCode);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        hashCode = (hashCode + (this.flag == null ? 0 : this.flag.hashCode())) * 31;
        return hashCode + (this.isoCode == null ? 0 : this.isoCode.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Country(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", flag=");
        sb.append((Object) this.flag);
        sb.append(", isoCode=");
        sb.append((Object) this.isoCode);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
