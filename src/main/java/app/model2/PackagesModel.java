/*
 * An immutable service package: id, name, description, a deadline given as a count plus a unit,
 * three money amounts, a list of Features and a currency. equals and hashCode cover all ten fields
 * in declaration order through null-safe equality, so two packages match only when their feature
 * lists match element by element in the same order, per the List contract. The no-argument
 * constructor and the masked constructor both delegate to the full one, which stores every
 * argument as given.
 */
package app.model2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.model.Currency;

public final class PackagesModel {
    public final Integer id;
    public final String name;
    public final String description;
    /**
     * Paired with deadlineTime: the unit is free text and the count a nullable Integer, and
     * nothing in this class validates either.
     */
    public final String deadlineUnit;
    public final Double amount;
    public final Double serviceFeeAmount;
    /**
     * Stored as received; nothing here checks it against amount plus serviceFeeAmount, so all
     * three values come from the caller.
     */
    public final Double totalAmount;
    public final Integer deadlineTime;
    /**
     * The caller's list is stored by reference, so changing that list later also changes this
     * package's equals, hashCode and toString results.
     */
    public final List<Features> features;
    public final Currency currency;

    public PackagesModel(Integer id,
            String name,
            String description,
            String deadlineUnit,
            Double amount,
            Double serviceFeeAmount,
            Double totalAmount,
            Integer deadlineTime,
            List<Features> features,
            Currency currency) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.deadlineUnit = deadlineUnit;
        this.amount = amount;
        this.serviceFeeAmount = serviceFeeAmount;
        this.totalAmount = totalAmount;
        this.deadlineTime = deadlineTime;
        this.features = features;
        this.currency = currency;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PackagesModel))
            return false;
        var other = (PackagesModel)o;
        if (!Intrinsics.areEqual(this.id, other.id))
            return false;
        if (!Intrinsics.areEqual(this.name, other.name))
            return false;
        if (!Intrinsics.areEqual(this.description, other.description))
            return false;
        if (!Intrinsics.areEqual(this.deadlineUnit, other.deadlineUnit))
            return false;
        if (!Intrinsics.areEqual(this.amount, other.amount))
            return false;
        if (!Intrinsics.areEqual(this.serviceFeeAmount, other.serviceFeeAmount))
            return false;
        if (!Intrinsics.areEqual(this.totalAmount, other.totalAmount))
            return false;
        if (!Intrinsics.areEqual(this.deadlineTime, other.deadlineTime))
            return false;
        // List equality here compares Features one by one in order, each by title, so the same
        // titles in a different order make the packages unequal.
        if (!Intrinsics.areEqual(this.features, other.features))
            return false;
        if (!Intrinsics.areEqual(this.currency, other.currency))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Ten fields are folded with the 31 multiplier, nulls counting as 0; a null features list
        // contributes 0 while an empty list contributes 1, its List hash, so the two give
        // different hashes and are also unequal.
        var id0 = (this.id == null) ? 0 : this.id.hashCode();
        id0 *= 31;
        var id1 = (this.name == null) ? 0 : this.name.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.description == null) ? 0 : this.description.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.deadlineUnit == null) ? 0 : this.deadlineUnit.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.amount == null) ? 0 : this.amount.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.serviceFeeAmount == null) ? 0 : this.serviceFeeAmount.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.totalAmount == null) ? 0 : this.totalAmount.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.deadlineTime == null) ? 0 : this.deadlineTime.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.features == null) ? 0 : this.features.hashCode();
        id0 = (id0 + id1) * 31;
        id1 = (this.currency == null) ? 0 : this.currency.hashCode();
        return id0 + id1;
    }

    @Override
    public String toString() {
        var builder = new StringBuilder();
        builder.append("PackagesModel(");
        builder.append("id=");
        builder.append(this.id);
        builder.append(',');
        builder.append(' ');
        builder.append("name=");
        builder.append(this.name);
        builder.append(',');
        builder.append(' ');
        builder.append("description=");
        builder.append(this.description);
        builder.append(',');
        builder.append(' ');
        // The deadline fields print as deadline_unit and deadline_time, unlike their field names,
        // while the rest use the field names.
        builder.append("deadline_unit=");
        builder.append(this.deadlineUnit);
        builder.append(',');
        builder.append(' ');
        builder.append("amount=");
        builder.append(this.amount);
        builder.append(',');
        builder.append(' ');
        builder.append("serviceFeeAmount=");
        builder.append(this.serviceFeeAmount);
        builder.append(',');
        builder.append(' ');
        builder.append("totalAmount=");
        builder.append(this.totalAmount);
        builder.append(',');
        builder.append(' ');
        builder.append("deadline_time=");
        builder.append(this.deadlineTime);
        builder.append(',');
        builder.append(' ');
        builder.append("features=");
        builder.append(this.features);
        builder.append(',');
        builder.append(' ');
        builder.append("currency=");
        builder.append(this.currency);
        builder.append(')');
        return builder.toString();
    }

    public PackagesModel() {
        // Every field starts null, so two packages made this way are equal and hash to 0.
        this(null, null, null, null, null, null, null, null, null, null);
    }

    // Each bit set in mask0 makes the matching field start as null instead of its argument.
    public PackagesModel(Integer id,
            String name,
            String description,
            String deadlineUnit,
            Double amount,
            Double serviceFeeAmount,
            Double totalAmount,
            Integer deadlineTime,
            List<Features> features,
            Currency currency,
            int mask0) {
        // With every bit set, the result equals new PackagesModel().
        this((mask0 & 1) != 0 ? null : id,
                (mask0 & 2) != 0 ? null : name,
                (mask0 & 4) != 0 ? null : description,
                (mask0 & 8) != 0 ? null : deadlineUnit,
                (mask0 & 16) != 0 ? null : amount,
                (mask0 & 32) != 0 ? null : serviceFeeAmount,
                (mask0 & 64) != 0 ? null : totalAmount,
                (mask0 & 128) != 0 ? null : deadlineTime,
                (mask0 & 256) != 0 ? null : features,
                (mask0 & 512) != 0 ? null : currency);
    }
}
