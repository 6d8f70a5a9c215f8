package app.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * A language as the server sends it (id, code, name, type), all fields nullable. Equality and the
 * hash cover id, code, name and type; the selected flag is list state and is left out.
 */
public final class Language {
    public final Integer id;
    public final String code;
    public final String name;
    public final String type;
    public Boolean selected;

    public Language(Integer id, String code, String name, String type, Boolean selected) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.type = type;
        this.selected = selected;
    }

    /**
     * Bit 4 (16) of defaults leaves selected at false.
     */
    public Language(Integer id, String code, String name, String type, Boolean selected, int defaults) {
        this(id, code, name, type, (defaults & 16) != 0 ? Boolean.FALSE : selected);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Language)) {
            return false;
        }
        Language language = (Language) obj;
        return Intrinsics.areEqual(this.id, language.id) && Intrinsics.areEqual(this.code, language.code) && Intrinsics.areEqual(this.name, language.name) && Intrinsics.areEqual(this.type, language.type);
    }

    @Override
    public final int hashCode() {
        int hashCode = (this.id == null ? 0 : this.id.hashCode()) * 31;
        hashCode = (hashCode + (this.code == null ? 0 : this.code.hashCode())) * 31;
        hashCode = (hashCode + (this.name == null ? 0 : this.name.hashCode())) * 31;
        return hashCode + (this.type == null ? 0 : this.type.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Language(id=");
        sb.append(this.id);
        sb.append(", code=");
        sb.append((Object) this.code);
        sb.append(", name=");
        sb.append((Object) this.name);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }
}
