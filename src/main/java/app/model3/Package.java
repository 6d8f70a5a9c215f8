/*
 * Describes one priced option of a Gig, with its deadline, amounts, feature list and currencies.
 * Unlike Gig, its fields are not final, so callers can change any of them after construction,
 * including isSelected. The main constructor takes every field plus a bit mask that nulls the
 * chosen arguments, and the no-argument constructor sets all 13 bits. equals and hashCode cover
 * all 13 fields, so changing any field changes both results.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;
import app.model.Currency;
import java.util.List;

/**
 * A package of a gig
 * @property name Package name
 * @property description package description
 * @property deadlineTime number of deadline units
 * @property deadlineUnit unit of the deadline
 * @property amount package amount
 * @property serviceFeeAmount service fee amount
 * @property totalAmount package total amount
 * @property features features of the package
 * @property currency currency of the package
 * @property userCurrency currency of the user
 * @property userCurrencyPrice price in the user's currency
 *
 */
public final class Package {
    /**
     * Any field can be reassigned at any time. Because hashCode reads every field, a package must
     * not be changed while it is stored in a hash-based set or map.
     */
    public Long id;
    public String name;
    public String description;
    public Long deadlineTime;
    public String deadlineUnit;
    public Double amount;
    public Double serviceFeeAmount;
    public Double totalAmount;
    public List<Feature> features;
    public Currency currency;
    public Double userCurrencyPrice;
    public UserCurrency userCurrency;
    /**
     * Takes part in equals and hashCode, so selecting a package makes it unequal to an otherwise
     * identical unselected one.
     */
    public boolean isSelected;

    // An argument whose bit is set in defaults is replaced by null (false for isSelected).
    public Package(Long id, String name, String description, Long deadlineTime, String deadlineUnit, Double amount, Double serviceFeeAmount, Double totalAmount, List<Feature> features, Currency currency, Double userCurrencyPrice, UserCurrency userCurrency, boolean isSelected, int defaults) {
        // Bit 1 drops id, 2 drops name, 4 drops description, and so on up to 0x1000 for
        // isSelected. For example, defaults = 0x21 nulls id and amount and keeps the rest.
        this.id = (defaults & 1) != 0 ? null : id;
        this.name = (defaults & 2) != 0 ? null : name;
        this.description = (defaults & 4) != 0 ? null : description;
        this.deadlineTime = (defaults & 8) != 0 ? null : deadlineTime;
        this.deadlineUnit = (defaults & 0x10) != 0 ? null : deadlineUnit;
        this.amount = (defaults & 0x20) != 0 ? null : amount;
        this.serviceFeeAmount = (defaults & 0x40) != 0 ? null : serviceFeeAmount;
        this.totalAmount = (defaults & 0x80) != 0 ? null : totalAmount;
        this.features = (defaults & 0x100) != 0 ? null : features;
        this.currency = (defaults & 0x200) != 0 ? null : currency;
        this.userCurrencyPrice = (defaults & 0x400) != 0 ? null : userCurrencyPrice;
        this.userCurrency = (defaults & 0x800) != 0 ? null : userCurrency;
        this.isSelected = (defaults & 0x1000) != 0 ? false : isSelected;
    }

    public Package(){
        // 8191 is 0x1FFF, the low 13 bits, so all twelve reference fields become null and
        // isSelected becomes false, whatever is passed here.
        this(null, null, null, null, null,
                null, null, null, null, null,
                null, null, false, 8191);
    }

    @Override
    public String toString() {
        // Numbers and nested objects print through their own toString, and null ones print as
        // null.
        return "Package(id=" + ((Object)id) + ", name=" + ((Object)name) + ", description=" + ((Object)description) + ", deadlineTime=" + deadlineTime + ", deadlineUnit=" + ((Object)deadlineUnit) + ", amount=" + amount + ", serviceFeeAmount=" + serviceFeeAmount + ", totalAmount=" + totalAmount + ", features=" + features + ", currency=" + currency + ", userCurrencyPrice=" + userCurrencyPrice + ", userCurrency=" + userCurrency + ", isSelected=" + isSelected + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Package)) return false;

        final Package aPackage = (Package)o;

        // Each reference field is compared with Intrinsics.areEqual, which treats two nulls as
        // equal and otherwise calls equals.
        if (!Intrinsics.areEqual(id,aPackage.id)) return false;
        if (!Intrinsics.areEqual(name,aPackage.name)) return false;
        if (!Intrinsics.areEqual(description,aPackage.description)) return false;
        if (!Intrinsics.areEqual(deadlineTime,aPackage.deadlineTime)) return false;
        if (!Intrinsics.areEqual(deadlineUnit,aPackage.deadlineUnit)) return false;
        if (!Intrinsics.areEqual(amount,aPackage.amount)) return false;
        if (!Intrinsics.areEqual(serviceFeeAmount,aPackage.serviceFeeAmount)) return false;
        if (!Intrinsics.areEqual(totalAmount,aPackage.totalAmount)) return false;
        // Features are compared as lists, element by element in order, through each Feature's
        // title.
        if (!Intrinsics.areEqual(features,aPackage.features)) return false;
        if (!Intrinsics.areEqual(currency,aPackage.currency)) return false;
        if (!Intrinsics.areEqual(userCurrencyPrice,aPackage.userCurrencyPrice)) return false;
        if (!Intrinsics.areEqual(userCurrency,aPackage.userCurrency)) return false;
        if (isSelected != aPackage.isSelected) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Folds the fields in the same order as equals, multiplying by 31 before each addition and
        // using 0 for a null field.
        result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (name == null ? 0 :name.hashCode());
        result = 31 * result + (description == null ? 0 :description.hashCode());
        result = 31 * result + (deadlineTime == null ? 0 :deadlineTime.hashCode());
        result = 31 * result + (deadlineUnit == null ? 0 :deadlineUnit.hashCode());
        result = 31 * result + (amount == null ? 0 :amount.hashCode());
        result = 31 * result + (serviceFeeAmount == null ? 0 :serviceFeeAmount.hashCode());
        result = 31 * result + (totalAmount == null ? 0 :totalAmount.hashCode());
        result = 31 * result + (features == null ? 0 :features.hashCode());
        result = 31 * result + (currency == null ? 0 :currency.hashCode());
        result = 31 * result + (userCurrencyPrice == null ? 0 :userCurrencyPrice.hashCode());
        result = 31 * result + (userCurrency == null ? 0 :userCurrency.hashCode());

        // isSelected contributes 1 or 0 last, so a package built with the no-argument constructor
        // hashes to 0.
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }
}
