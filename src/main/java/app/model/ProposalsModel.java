/*
 * Proposal value with a seller and a currency, built through a bit-masked constructor. The
 * no-argument constructor passes 2047, which defaults all eleven parameters. equals, hashCode and
 * toString cover every field, including the mutable checked flag.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class ProposalsModel {
    public final Integer id;
    public final Seller seller;
    public final Integer deadlineTime;
    public final String title;
    public final String description;
    public final String deadlineUnit;
    public final String profilePic;
    public final String createdAt;
    public final Double amount;
    /**
     * The only mutable field and part of equals and hashCode, so changing it changes the hash of
     * an instance already stored in a hash-based collection.
     */
    public boolean checked;
    public final Currency currency;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof ProposalsModel) {
            ProposalsModel proposalsModel = (ProposalsModel) obj;
            // The amount is compared with Double.equals, so two NaN values count as equal while
            // 0.0 and -0.0 do not; seller and currency use their own equals.
            if (!Intrinsics.areEqual(this.id, proposalsModel.id) || !Intrinsics.areEqual(this.deadlineTime, proposalsModel.deadlineTime) || !Intrinsics.areEqual(this.title, proposalsModel.title) || !Intrinsics.areEqual(this.description, proposalsModel.description) || !Intrinsics.areEqual(this.deadlineUnit, proposalsModel.deadlineUnit) || !Intrinsics.areEqual(this.profilePic, proposalsModel.profilePic) || !Intrinsics.areEqual(this.createdAt, proposalsModel.createdAt) || !Intrinsics.areEqual(this.amount, proposalsModel.amount) || this.checked != proposalsModel.checked || !Intrinsics.areEqual(this.seller, proposalsModel.seller) || !Intrinsics.areEqual(this.currency, proposalsModel.currency)) {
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
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.deadlineTime;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = this.title;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.deadlineUnit;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.profilePic;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.createdAt;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Double d = this.amount;
        // Double.hashCode derives from the value's bit pattern, which keeps it consistent with the
        // Double.equals comparison above.
        int hashCode8 = (hashCode7 + (d == null ? 0 : d.hashCode())) * 31;
        boolean z = this.checked;
        // Worked case: with every field null, checked true gives (0+1)*31*31 = 961, and checked
        // false gives 0.
        int i = z ? 1 : 0;
        int i2 = (hashCode8 + i) * 31;
        Seller seller = this.seller;
        int hashCode9 = (i2 + (seller == null ? 0 : seller.hashCode())) * 31;
        Currency currency = this.currency;
        return hashCode9 + (currency == null ? 0 : currency.hashCode());
    }

    @Override
    public final String toString() {
        // Labels use snake_case such as deadline_time and profile_pic, and seller and currency
        // print through their own toString.
        StringBuilder sb = new StringBuilder("ProposalsModel(id=");
        sb.append(this.id);
        sb.append(", deadline_time=");
        sb.append(this.deadlineTime);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(", deadline_unit=");
        sb.append((Object) this.deadlineUnit);
        sb.append(", profile_pic=");
        sb.append((Object) this.profilePic);
        sb.append(", created_at=");
        sb.append((Object) this.createdAt);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", is_checked=");
        sb.append(this.checked);
        sb.append(", seller=");
        sb.append(this.seller);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(')');
        return sb.toString();
    }

    // each set bit of the last argument leaves the matching parameter at its default
    public ProposalsModel(Integer num, Integer num2, String str, String str2, String str3, String str4, String str5, Double d, boolean z, Seller seller, Currency currency, int i) {
        // Bits follow parameter order: bit 0 id, bit 1 deadlineTime, on to bit 10 for currency;
        // mask 128 nulls only amount.
        num = (i & 1) != 0 ? null : num;
        num2 = (i & 2) != 0 ? null : num2;
        str = (i & 4) != 0 ? null : str;
        str2 = (i & 8) != 0 ? null : str2;
        str3 = (i & 16) != 0 ? null : str3;
        str4 = (i & 32) != 0 ? null : str4;
        str5 = (i & 64) != 0 ? null : str5;
        d = (i & 128) != 0 ? null : d;
        // The checked flag defaults to false rather than null.
        z = (i & 256) != 0 ? false : z;
        seller = (i & 512) != 0 ? null : seller;
        currency = (i & 1024) != 0 ? null : currency;
        this.id = num;
        this.deadlineTime = num2;
        this.title = str;
        this.description = str2;
        this.deadlineUnit = str3;
        this.profilePic = str4;
        this.createdAt = str5;
        this.amount = d;
        this.checked = z;
        this.seller = seller;
        this.currency = currency;
    }

    public ProposalsModel() {
        // 2047 has bits 0 to 10 set, so all eleven parameters take their defaults.
        this(null, null, null, null, null, null, null, null, false, null, null, 2047);
    }
}
