/*
 * Selectable list entry with an id, title, rank, subtitle and selected flag. One constructor
 * applies a default mask and another assigns all five values as given. equals and hashCode cover
 * all five fields, while toString yields only the title.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SelectableItem {
    public final Integer id;
    public boolean selected;
    public final String subtitle;
    public String title;
    public Integer rank;

    // each set bit of the last argument leaves the matching parameter at its default
    public SelectableItem(Integer num, String str, Integer num2, String str2, boolean z, int i) {
        // Bits follow parameter order: bit 0 id, bit 1 title, bit 2 rank, bit 3 subtitle, bit 4
        // selected.
        num = (i & 1) != 0 ? null : num;
        str = (i & 2) != 0 ? null : str;
        num2 = (i & 4) != 0 ? null : num2;
        str2 = (i & 8) != 0 ? null : str2;
        z = (i & 16) != 0 ? false : z;
        this.id = num;
        this.title = str;
        this.rank = num2;
        this.subtitle = str2;
        this.selected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SelectableItem) {
            SelectableItem selectableItem = (SelectableItem) obj;
            // title, rank and selected are mutable but take part in equality, so editing them
            // changes which items compare equal and their hash.
            if (Intrinsics.areEqual(this.id, selectableItem.id) && Intrinsics.areEqual(this.title, selectableItem.title) && Intrinsics.areEqual(this.rank, selectableItem.rank) && Intrinsics.areEqual(this.subtitle, selectableItem.subtitle) && this.selected == selectableItem.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 with everything else null and selected false gives (2*31)*31*31*31 =
        // 59582.
        Integer num2 = this.id;
        int hashCode = (num2 == null ? 0 : num2.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num3 = this.rank;
        int hashCode3 = (hashCode2 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str2 = this.subtitle;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        boolean z = this.selected;
        int i = z ? 1 : 0;
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        String str = this.title;
        // A null title prints as the empty string rather than "null".
        return str == null ? "" : str;
    }

    public SelectableItem() {
        // 31 sets bits 0 to 4, so every field is null or false.
        this(null, null, null, null, false, 31);
    }

    /**
     * Behaves like the masked constructor with mask 0, storing every argument unchanged.
     */
    public SelectableItem(Integer num, String str, Integer num2, String str2, boolean z) {
        this.id = num;
        this.title = str;
        this.rank = num2;
        this.subtitle = str2;
        this.selected = z;
    }
}
