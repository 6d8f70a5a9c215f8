/*
 * Wraps a single Currency reference and is used by Package for the user's currency. Equality and
 * hash are exactly those of the wrapped currency, with null matching null and hashing to 0.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;
import app.model.Currency;

public final class UserCurrency {
    public final Currency currency;

    public UserCurrency(Currency currency) {
        this.currency = currency;
    }

    public UserCurrency() {
        // Leaves currency null, so toString gives UserCurrency(currency=null).
        currency = null;
    }

    @Override
    public String toString() {
        return "UserCurrency(currency=" + currency + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserCurrency)) return false;

        final UserCurrency userCurrency = (UserCurrency)o;

        // With only one field, the comparison result is returned directly.
        return Intrinsics.areEqual(currency,userCurrency.currency);
    }

    @Override
    public int hashCode() {
        return (currency == null ? 0 : currency.hashCode());
    }
}
