/*
 * A mutable tag record holding an optional numeric id, an optional name and a selection flag, with
 * value equality over all three fields. equals and hashCode read the same three fields in the same
 * order, so two tags that compare equal always share a hash code. Every field is public and
 * non-final, so changing one after a tag is stored in a hash-based collection changes its hash
 * code.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class AppTag {

    public Integer tagId;

    public String tagName;

    public boolean tagSelected;

    public AppTag() {
      this(null, null, false);
    }

    public AppTag(Integer tagId, String tagName, boolean tagSelected) {
        this.tagId = tagId;
        this.tagName = tagName;
        this.tagSelected = tagSelected;
    }

    // Each set bit in mask0 replaces the matching argument with its default value.
    public AppTag(Integer tagId, String tagName, boolean tagSelected, int mask0) {
        // Bit 1 resets tagId, bit 2 tagName and bit 4 tagSelected; for example mask0 = 6 keeps
        // only tagId and leaves the tag unselected.
        this((mask0 & 1) != 0 ? null : tagId,
                (mask0 & 2) != 0 ? null : tagName,
                (mask0 & 4) != 0 ? false : tagSelected);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof AppTag))
            return false;
        var other = (AppTag)o;
        if (!Intrinsics.areEqual(this.tagId, other.tagId))
            return false;
        if (!Intrinsics.areEqual(this.tagName, other.tagName))
            return false;
        if (this.tagSelected != other.tagSelected)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        var id0 = (this.tagId == null) ? 0 : this.tagId.hashCode();
        id0 *= 31;
        var id1 = (this.tagName == null) ? 0 : this.tagName.hashCode();
        var id2 = (id0 + id1) * 31;
        // For tagId 2, no name and not selected, the hash is (2 * 31 + 0) * 31 + 0 = 1922.
        var id3 = (this.tagSelected) ? 1 : 0;
        return id2 + id3;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("AppTag(");
        builder.append("tagId=");
        builder.append(this.tagId);
        builder.append(',');
        builder.append(' ');
        builder.append("tagName=");
        builder.append(this.tagName);
        builder.append(',');
        builder.append(' ');
        builder.append("tagSelected=");
        builder.append(this.tagSelected);
        builder.append(')');
        return builder.toString();
    }
}
