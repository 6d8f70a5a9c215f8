/*
 * Report title with an id, a text and a selected flag, all mutable. The masked constructor
 * defaults each parameter whose bit is set, and equality and hashing cover all three fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReportTitle {
    public Integer id;
    public String title;
    public boolean selected;

    // each set bit of the last argument leaves the matching parameter at its default
    public ReportTitle(Integer num, String str, boolean z, int i) {
        // Bit 0 nulls id, bit 1 nulls title and bit 4 clears selected; mask 0 keeps every
        // argument.
        num = (i & 1) != 0 ? null : num;
        str = (i & 2) != 0 ? null : str;
        z = (i & 4) != 0 ? false : z;
        this.id = num;
        this.title = str;
        this.selected = z;
    }

    // selected left at its default, false
    public ReportTitle(Integer num, String str) {
        this(num, str, false, 4);
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ReportTitle) {
            ReportTitle reportTitle = (ReportTitle) obj;
            // Two titles are equal only when id, title and selected all match, so selecting one
            // makes it unequal to an unselected copy.
            if (Intrinsics.areEqual(this.id, reportTitle.id) && Intrinsics.areEqual(this.title, reportTitle.title) && this.selected == reportTitle.selected) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Integer num = this.id;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        boolean z = this.selected;
        // Example: id 1, title null and selected true give (1*31+0)*31+1 = 962.
        int i = z ? 1 : 0;
        return hashCode2 + i;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ReportTitle(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    public ReportTitle() {
        // 7 sets bits 0 to 2, so id and title are null and selected is false.
        this(null, null, false, 7);
    }
}
