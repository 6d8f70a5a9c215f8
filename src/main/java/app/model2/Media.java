/*
 * A mutable record of a media file: id, name, MIME type, file path and thumbnail path, with value
 * equality over all five. Fields are public and non-final, so callers can fill them in after
 * construction, but any change alters equals and hashCode, which matters if a Media is held in a
 * hash-based set or used as a map key. The no-argument and masked constructors give ways to start
 * with some or all fields null.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class Media {

    public Long id;

    public String fileName;

    public String mimeType;

    public String filePath;

    public String thumbnailPath;

    public Media() {
      this(null, null, null, null, null);
    }

    public Media(Long id, String fileName, String mimeType, String filePath, String thumbnailPath) {
        this.id = id;
        this.fileName = fileName;
        this.mimeType = mimeType;
        this.filePath = filePath;
        this.thumbnailPath = thumbnailPath;
    }

    // Each set bit in mask0 replaces the matching argument with null.
    public Media(Long id, String fileName, String mimeType, String filePath, String thumbnailPath, int mask0) {
        // For example mask0 = 24 (bits 8 and 16) keeps id, fileName and mimeType and nulls
        // filePath and thumbnailPath; bits above 16 have no effect.
        this.id = (mask0 & 1) != 0 ? null : id;
        this.fileName = (mask0 & 2) != 0 ? null : fileName;
        // mimeType is null when bit 4 of mask0 is set.
        this.mimeType = (mask0 & 4) != 0 ? null : mimeType;
        this.filePath = (mask0 & 8) != 0 ? null : filePath;
        this.thumbnailPath = (mask0 & 16) != 0 ? null : thumbnailPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Media))
            return false;
        var other = (Media)o;
        // Fields are compared in declaration order with null-safe equality, so two Media with
        // every field null are equal.
        if (!Intrinsics.areEqual(this.id, other.id))
            return false;
        if (!Intrinsics.areEqual(this.fileName, other.fileName))
            return false;
        if (!Intrinsics.areEqual(this.mimeType, other.mimeType))
            return false;
        if (!Intrinsics.areEqual(this.filePath, other.filePath))
            return false;
        if (!Intrinsics.areEqual(this.thumbnailPath, other.thumbnailPath))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the five field hashes left to right, multiplying by 31 between steps;
        // with only id set to 3L (Long hash 3) it is 3 * 31^4 = 2770563.
        var id0 = (this.id == null) ? 0 : this.id.hashCode();
        id0 *= 31;
        var id1 = (this.fileName == null) ? 0 : this.fileName.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.mimeType == null) ? 0 : this.mimeType.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.filePath == null) ? 0 : this.filePath.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.thumbnailPath == null) ? 0 : this.thumbnailPath.hashCode();
        return id0 + id1;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("Media(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(',');
        builder.append(' ');
        builder.append("fileName=");
        builder.append(this.fileName);
        builder.append(',');
        builder.append(' ');
        builder.append("mimeType=");
        builder.append(this.mimeType);
        builder.append(',');
        builder.append(' ');
        builder.append("filePath=");
        builder.append(this.filePath);
        builder.append(',');
        builder.append(' ');
        builder.append("thumbnailPath=");
        builder.append(this.thumbnailPath);
        builder.append(')');
        return builder.toString();
    }
}
