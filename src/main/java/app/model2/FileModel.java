/*
 * An immutable description of a stored file: numeric id, MIME type, name, path, size, extension
 * and creation time, with size and time kept as text and never parsed here. equals compares all
 * seven fields with null-safe equality, and hashCode folds them in the same order with the
 * multiply-by-31 scheme, so equal models share a hash. Two further constructors build partial
 * models: the no-argument one leaves every field null, and the masked one nulls the fields whose
 * bits are set.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

public final class FileModel {
    public final Long id;
    public final String mimeType;
    public final String fileName;
    public final String filePath;
    public final String fileSize;
    public final String extension;
    public final String createdAt;

    public FileModel(Long id,
            String mimeType,
            String fileName,
            String filePath,
            String fileSize,
            String extension,
            String createdAt) {
        this.id = id;
        this.mimeType = mimeType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileSize = fileSize;
        this.extension = extension;
        this.createdAt = createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FileModel))
            return false;
        var other = (FileModel)o;
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal,
        // otherwise calling equals on the first value; the first mismatching field ends the
        // comparison.
        if (!Intrinsics.areEqual(this.id, other.id))
            return false;
        if (!Intrinsics.areEqual(this.mimeType, other.mimeType))
            return false;
        if (!Intrinsics.areEqual(this.fileName, other.fileName))
            return false;
        if (!Intrinsics.areEqual(this.filePath, other.filePath))
            return false;
        if (!Intrinsics.areEqual(this.fileSize, other.fileSize))
            return false;
        if (!Intrinsics.areEqual(this.extension, other.extension))
            return false;
        if (!Intrinsics.areEqual(this.createdAt, other.createdAt))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0; the running value is multiplied by 31 before the next
        // field's hash is added, and int overflow simply wraps.
        var id0 = (this.id == null) ? 0 : this.id.hashCode();
        id0 *= 31;
        var id1 = (this.mimeType == null) ? 0 : this.mimeType.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.fileName == null) ? 0 : this.fileName.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.filePath == null) ? 0 : this.filePath.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.fileSize == null) ? 0 : this.fileSize.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.extension == null) ? 0 : this.extension.hashCode();
        // Here the roles of id0 and id1 swap: id1 takes the value accumulated through extension
        // and id0 takes the createdAt hash, giving the same fold as the earlier steps.
        id1 = (id0 + id1) * 31;
        id0 = (this.createdAt == null) ? 0 : this.createdAt.hashCode();
        return id1 + id0;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("FileModel(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(',');
        builder.append(' ');
        builder.append("mimeType=");
        builder.append(this.mimeType);
        builder.append(',');
        builder.append(' ');
        builder.append("fileName=");
        builder.append(this.fileName);
        builder.append(',');
        builder.append(' ');
        builder.append("filePath=");
        builder.append(this.filePath);
        builder.append(',');
        builder.append(' ');
        builder.append("fileSize=");
        builder.append(this.fileSize);
        builder.append(',');
        builder.append(' ');
        builder.append("extension=");
        builder.append(this.extension);
        builder.append(',');
        builder.append(' ');
        builder.append("createdAt=");
        builder.append(this.createdAt);
        builder.append(')');
        return builder.toString();
    }

    public FileModel() {
        this(null, null, null, null, null, null, null);
    }

    // Each field is taken from the arguments unless its bit in mask0 is set, in which case it starts as null.
    public FileModel(Long id,
            String mimeType,
            String fileName,
            String filePath,
            String fileSize,
            String extension,
            String createdAt,
            int mask0) {
        // Bit 1 clears id, bit 2 clears mimeType, bit 16 clears fileSize, bit 32 clears extension
        // and bit 64 clears createdAt.
        this.id = (mask0 & 1) != 0 ? null : id;
        this.mimeType = (mask0 & 2) != 0 ? null : mimeType;
        // Bit 4 clears fileName and bit 8 clears filePath; for example mask0 = 12 keeps id,
        // mimeType, fileSize, extension and createdAt but nulls both name and path, and mask0 = 0
        // keeps every argument.
        this.fileName = (mask0 & 4) != 0 ? null : fileName;
        this.filePath = (mask0 & 8) != 0 ? null : filePath;
        this.fileSize = (mask0 & 16) != 0 ? null : fileSize;
        this.extension = (mask0 & 32) != 0 ? null : extension;
        this.createdAt = (mask0 & 64) != 0 ? null : createdAt;
    }
}
