/*
 * Job listing value built through a bit-masked constructor that nulls or clears each parameter
 * whose bit is set. The no-argument constructor passes 65535, which defaults all sixteen. equals,
 * hashCode and toString each cover all sixteen fields, including the mutable checked flag.
 */
package app.model;

import java.util.List;

import app.model.City;
import app.model.Country;
import app.model.Currency;

import kotlin.jvm.internal.Intrinsics;

public final class JobsListModel {
    public final Integer amount;
    public final String title;
    public final Integer id;
    public final Integer userId;
    public final String description;
    public final City city;
    public final String deadlineUnit;
    public final List<TagsModel> tags;
    public final String address;
    public final String type;
    /**
     * The only mutable field, yet it is part of equals and hashCode, so flipping it changes the
     * hash of an instance already stored in a hash-based collection.
     */
    public boolean checked;
    public final Country country;

    public final Integer deadlineTime;
    public final Currency currency;
    public final String status;
    public final String createdAt;

    // each set bit of the last argument leaves the matching parameter at its default
    public JobsListModel(Integer num, String str, String str2, String str3, Integer num2, String str4, City city, Country country, Currency currency, String str5, Integer num3, String str6, boolean z, List<TagsModel> list, Integer num4, String str7, int i) {
        // Bits follow parameter order, not field order: bit 0 is id, bit 1 title, up to bit 15 for
        // deadlineUnit; mask 6 nulls title and description and keeps the rest.
        num = (i & 1) != 0 ? null : num;
        str = (i & 2) != 0 ? null : str;
        str2 = (i & 4) != 0 ? null : str2;
        str3 = (i & 8) != 0 ? null : str3;
        num2 = (i & 16) != 0 ? null : num2;
        str4 = (i & 32) != 0 ? null : str4;
        city = (i & 64) != 0 ? null : city;
        country = (i & 128) != 0 ? null : country;
        currency = (i & 256) != 0 ? null : currency;
        str5 = (i & 512) != 0 ? null : str5;
        num3 = (i & 1024) != 0 ? null : num3;
        str6 = (i & 2048) != 0 ? null : str6;
        // The checked flag defaults to false rather than null.
        z = (i & 4096) != 0 ? false : z;
        list = (i & 8192) != 0 ? null : list;
        num4 = (i & 16384) != 0 ? null : num4;
        str7 = (i & 32768) != 0 ? null : str7;
        // Parameter positions do not match the field declarations, for example the fourth
        // parameter becomes type and the fifth becomes amount.
        this.id = num;
        this.title = str;
        this.description = str2;
        this.type = str3;
        this.amount = num2;
        this.address = str4;
        this.city = city;
        this.country = country;
        this.currency = currency;
        this.status = str5;
        this.userId = num3;
        this.createdAt = str6;
        this.checked = z;
        this.tags = list;
        this.deadlineTime = num4;
        this.deadlineUnit = str7;
    }

    public JobsListModel() {
        // 65535 has bits 0 to 15 set, so every parameter takes its default whatever is passed.
        this(null, null, null, null, null, null, null, null, null, null, null, null, false, null, null, null, 65535);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof JobsListModel) {
            JobsListModel jobsListModel = (JobsListModel) obj;
            // areEqual treats two nulls as equal; city, country, currency and tags use their own
            // equals, and currencies that differ only in selected compare equal.
            if (!Intrinsics.areEqual(this.id, jobsListModel.id) || !Intrinsics.areEqual(this.title, jobsListModel.title) || !Intrinsics.areEqual(this.description, jobsListModel.description) || !Intrinsics.areEqual(this.type, jobsListModel.type) || !Intrinsics.areEqual(this.amount, jobsListModel.amount) || !Intrinsics.areEqual(this.address, jobsListModel.address) || !Intrinsics.areEqual(this.city, jobsListModel.city) || !Intrinsics.areEqual(this.country, jobsListModel.country) || !Intrinsics.areEqual(this.currency, jobsListModel.currency) || !Intrinsics.areEqual(this.status, jobsListModel.status) || !Intrinsics.areEqual(this.userId, jobsListModel.userId) || !Intrinsics.areEqual(this.createdAt, jobsListModel.createdAt) || this.checked != jobsListModel.checked || !Intrinsics.areEqual(this.tags, jobsListModel.tags) || !Intrinsics.areEqual(this.deadlineTime, jobsListModel.deadlineTime) || !Intrinsics.areEqual(this.deadlineUnit, jobsListModel.deadlineUnit)) {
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
        // Each step multiplies by 31 and adds the next field's hash, or 0 for null, in the same
        // order as equals; int overflow wraps.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.title;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.description;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.type;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num2 = this.amount;
        int hashCode5 = (hashCode4 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str4 = this.address;
        int hashCode6 = (hashCode5 + (str4 == null ? 0 : str4.hashCode())) * 31;
        City city = this.city;
        int hashCode7 = (hashCode6 + (city == null ? 0 : city.hashCode())) * 31;
        Country country = this.country;
        int hashCode8 = (hashCode7 + (country == null ? 0 : country.hashCode())) * 31;
        Currency currency = this.currency;
        int hashCode9 = (hashCode8 + (currency == null ? 0 : currency.hashCode())) * 31;
        String str5 = this.status;
        int hashCode10 = (hashCode9 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Integer num3 = this.userId;
        int hashCode11 = (hashCode10 + (num3 == null ? 0 : num3.hashCode())) * 31;
        String str6 = this.createdAt;
        int hashCode12 = (hashCode11 + (str6 == null ? 0 : str6.hashCode())) * 31;
        boolean z = this.checked;
        // The flag adds 1 when true, so an all-null instance hashes to 0 unchecked and to 31*31*31
        // = 29791 checked.
        int i = z ? 1 : 0;
        int i2 = (hashCode12 + i) * 31;
        List<TagsModel> list = this.tags;
        int hashCode13 = (i2 + (list == null ? 0 : list.hashCode())) * 31;
        Integer num4 = this.deadlineTime;
        int hashCode14 = (hashCode13 + (num4 == null ? 0 : num4.hashCode())) * 31;
        String str7 = this.deadlineUnit;
        return hashCode14 + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Labels use snake_case names such as user_id and is_checked rather than the field names,
        // and nested objects print through their own toString.
        StringBuilder sb = new StringBuilder("JobsListModel(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append((Object) this.title);
        sb.append(", description=");
        sb.append((Object) this.description);
        sb.append(", type=");
        sb.append((Object) this.type);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", address=");
        sb.append((Object) this.address);
        sb.append(", city=");
        sb.append(this.city);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", status=");
        sb.append((Object) this.status);
        sb.append(", user_id=");
        sb.append(this.userId);
        sb.append(", created_at=");
        sb.append((Object) this.createdAt);
        sb.append(", is_checked=");
        sb.append(this.checked);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", deadline_time=");
        sb.append(this.deadlineTime);
        sb.append(", deadline_unit=");
        sb.append((Object) this.deadlineUnit);
        sb.append(')');
        return sb.toString();
    }
}
