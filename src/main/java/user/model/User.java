/*
 * Immutable value object for a user profile with seventeen nullable fields. equals, hashCode and
 * toString each cover every field in declaration order, using Kotlin's Intrinsics.areEqual for
 * null-tolerant comparison. No field is validated, so callers must expect null anywhere.
 */
package user.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import app.model2.Media;

import app.model.Country;
import app.model.Currency;
import app.model.Language;

public final class User {
    public final Long id;
    public final String firstName;
    public final String lastName;
    public final String username;
    public final String mobile;
    public final Integer userType;
    public final String email;
    public final Currency currency;
    public final Country country;
    public final String language;
    public final Boolean isBlocked;
    public final String about;
    /**
     * Only the reference is final; changes to the list contents change equals and hashCode results
     * of an existing User.
     */
    public final ArrayList<Language> userLanguages;
    public final String profilePic;
    public final ArrayList<Media> media;
    public final Double rating;
    public final String chatId;

    /**
     * Produces a user whose every field is null; it equals any other all-null User and hashes to
     * 0.
     */
    public User() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public User(Long id, String firstName, String lastName, String username, String mobile, Integer userType, String email, Currency currency, Country country, String language, Boolean isBlocked, String about, ArrayList<Language> userLanguages, String profilePic, ArrayList<Media> media, Double rating, String chatId) {
        this.id = id;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.mobile = mobile;
        this.userType = userType;
        this.email = email;
        this.currency = currency;
        this.country = country;
        this.language = language;
        this.isBlocked = isBlocked;
        this.about = about;
        this.userLanguages = userLanguages;
        this.profilePic = profilePic;
        this.media = media;
        this.rating = rating;
        this.chatId = chatId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument fails this instanceof test and returns false; the class is final, so no
        // subclass can reach the cast.
        if (!(obj instanceof User)) {
            return false;
        }

        User user = (User) obj;

        // areEqual treats two nulls as equal and otherwise calls equals on the first value, so the
        // checks never throw on null fields.
        if (!Intrinsics.areEqual(this.id, user.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, user.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, user.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, user.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mobile, user.mobile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.userType, user.userType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, user.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, user.currency)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.country, user.country)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.language, user.language)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isBlocked, user.isBlocked)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.about, user.about)) {
            return false;
        }
        // ArrayList equality is ordered, so the same languages in a different order make two users
        // unequal.
        if (!Intrinsics.areEqual(this.userLanguages, user.userLanguages)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profilePic, user.profilePic)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.media, user.media)) {
            return false;
        }
        // Double.equals compares bit patterns, so 0.0 and -0.0 differ while two NaN ratings are
        // equal.
        if (!Intrinsics.areEqual(this.rating, user.rating)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chatId, user.chatId)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 before the next multiply by 31. With only id = 1L set, the result
        // is 1 times 31 raised to 16, wrapped to int. Every field used in equals is hashed here,
        // which keeps equal users hashing alike.
        int result = (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.firstName == null ? 0 : this.firstName.hashCode());
        result = result * 31 + (this.lastName == null ? 0 : this.lastName.hashCode());
        result = result * 31 + (this.username == null ? 0 : this.username.hashCode());
        result = result * 31 + (this.mobile == null ? 0 : this.mobile.hashCode());
        result = result * 31 + (this.userType == null ? 0 : this.userType.hashCode());
        result = result * 31 + (this.email == null ? 0 : this.email.hashCode());
        result = result * 31 + (this.currency == null ? 0 : this.currency.hashCode());
        result = result * 31 + (this.country == null ? 0 : this.country.hashCode());
        result = result * 31 + (this.language == null ? 0 : this.language.hashCode());
        result = result * 31 + (this.isBlocked == null ? 0 : this.isBlocked.hashCode());
        result = result * 31 + (this.about == null ? 0 : this.about.hashCode());
        result = result * 31 + (this.userLanguages == null ? 0 : this.userLanguages.hashCode());
        result = result * 31 + (this.profilePic == null ? 0 : this.profilePic.hashCode());
        result = result * 31 + (this.media == null ? 0 : this.media.hashCode());
        result = result * 31 + (this.rating == null ? 0 : this.rating.hashCode());
        result = result * 31 + (this.chatId == null ? 0 : this.chatId.hashCode());

        return result;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and nested currency, country, list and media values print
        // through their own toString.
        return "User(id=" + this.id + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", username=" + this.username + ", mobile=" + this.mobile + ", userType=" + this.userType + ", email=" + this.email + ", currency=" + this.currency + ", country=" + this.country + ", language=" + this.language + ", isBlocked=" + this.isBlocked + ", about=" + this.about + ", userLanguages=" + this.userLanguages + ", profilePic=" + this.profilePic + ", media=" + this.media + ", rating=" + this.rating + ", chatId=" + this.chatId + ")";
    }
}
