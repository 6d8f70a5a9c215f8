/*
 * Currency value whose constructors all chain into the four-argument one, with selected defaulting
 * to false.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Value with all fields nullable. Equality and the hash cover id, name and symbol together; the
 * selected flag is list state and is left out.
 */
public final class Currency {
    public final Integer id;
    public final String name;
    public final String symbol;
    /**
     * The only mutable field; it is printed by toString but takes no part in equals or hashCode.
     */
    public Boolean selected;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Currency) {
            Currency currency = (Currency) obj;
            if (!Intrinsics.areEqual(this.id, currency.id) || !Intrinsics.areEqual(this.name, currency.name) || !Intrinsics.areEqual(this.symbol, currency.symbol)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        // Hashing mirrors equals field for field; for example, id 1 with name and symbol null
        // gives (1*31+0)*31+0 = 961.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.name;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.symbol;
        return hashCode2 + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Unlike equals, the text includes selected, so two equal currencies can print
        // differently.
        StringBuilder sb = new StringBuilder("Currency(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", symbol=");
        sb.append((Object) this.symbol);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    public Currency() {
        this.id = null;
        this.name = null;
        this.symbol = null;
        // All three identifying fields are null, so every instance built this way equals every
        // other one.
        this.selected = Boolean.FALSE;
    }

    public Currency(Integer num, String str, String str2) {
        // Delegates with selected fixed at false.
        this(num, str, str2, Boolean.FALSE);
    }

    public Currency(Integer num, String str, String str2, Boolean selected) {
        this.id = num;
        this.name = str;
        this.symbol = str2;
        this.selected = selected;
    }

    /**
     * Bit 3 (8) of defaults leaves selected at false.
     */
    public Currency(Integer num, String str, String str2, Boolean selected, int defaults) {
        // Any other bits in defaults are ignored; defaults 8 with selected TRUE yields FALSE,
        // while defaults 0 keeps TRUE.
        this(num, str, str2, (defaults & 8) != 0 ? Boolean.FALSE : selected);
    }
}
