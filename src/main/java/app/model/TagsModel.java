/*
 * Holds a tag with an id, a name and a mutable clicked flag, and compares tags by the value of all
 * three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TagsModel {
    public final Integer id;
    /**
     * The only mutable field. It takes part in equals and hashCode, so flipping it changes the
     * hash of a tag already held in a hash-based collection.
     */
    public boolean is_clicked;
    public final String name;

    public TagsModel() {
        // Mask 7 sets bits 1, 2 and 4, so id and name become null and is_clicked becomes false,
        // whatever is passed.
        this(null, null, false, 7);
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public TagsModel(Integer id, String name, boolean z, int mask) {
        this.id = (mask & 1) != 0 ? null : id;
        this.name = (mask & 2) != 0 ? null : name;
        this.is_clicked = (mask & 4) != 0 ? false : z;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagsModel)) {
            return false;
        }
        TagsModel tagsModel = (TagsModel) other;
        if (!Intrinsics.areEqual(this.id, tagsModel.id) || !Intrinsics.areEqual(this.name, tagsModel.name) || this.is_clicked != tagsModel.is_clicked) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Integer num = this.id;
        int iHashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.name;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.is_clicked;
        // The flag adds 1 or 0 last. For example, id 2 with a null name and the flag set gives
        // (2*31+0)*31+1 = 1923.
        int i2 = z ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        return iHashCode2 + i2;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append("TagsModel(id=");
        sb2.append(this.id);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", is_clicked=");
        sb2.append(this.is_clicked);
        sb2.append(')');
        return sb2.toString();
    }
}
