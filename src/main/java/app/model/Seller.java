/*
 * Holds one seller's profile in seventeen public final fields, and any of them may be null. The
 * full constructor stores each argument as given, and the no-argument constructor passes null for
 * all of them. equals, hashCode and toString walk the same seventeen fields in the same order. Two
 * sellers are therefore equal only when every field matches, and their hashes agree whenever the
 * field types' own equals and hashCode agree.
 */
package app.model;

import app.model2.Media;
import app.model.Country;
import app.model.Currency;
import app.model.Language;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Seller {
    public final String about;
    public final String chatId;
    public final Country country;
    public final Currency currency;
    public final String email;
    public final String firstName;
    public final Boolean isBlocked;
    public final String language;
    public final String lastName;
    /**
     * The reference is final but the list is not. The constructor keeps the caller's own
     * ArrayList, as it does for userLanguages, so changing that list after construction changes
     * this seller, its hash and its equality.
     */
    public final ArrayList<Media> media;
    public final String mobile;
    public final String profilePic;
    public final Double rating;
    public final Long sellerId;
    public final String username;
    public final ArrayList<Language> userLanguages;
    public final Integer userType;

    public Seller() {
        // Every field ends up null, including rating and isBlocked, so readers must null-check
        // even the boxed numbers and flags.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments are assigned with no checks or copies. The parameter order differs from the field
     * order above: it starts with sellerId, then the names, contact data and locale data.
     */
    public Seller(Long sellerId, String firstName, String lastName, String username, String mobile, Integer userType,
            String email, Currency currency, Country country, String language, Boolean isBlocked, String about,
            ArrayList<Language> userLanguages, String profilePic, ArrayList<Media> media, Double rating,
            String chatId) {
        this.sellerId = sellerId;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Seller)) {
            return false;
        }
        Seller seller = (Seller) other;
        // Intrinsics.areEqual is a null-safe equals: two nulls match, but a null and a value do
        // not. Lists compare element by element through ArrayList.equals. rating compares through
        // Double.equals, so two NaN ratings match while 0.0 and -0.0 do not. The chain stops at
        // the first field that differs.
        if (!Intrinsics.areEqual(this.sellerId, seller.sellerId) || !Intrinsics.areEqual(this.firstName, seller.firstName) || !Intrinsics.areEqual(this.lastName, seller.lastName) || !Intrinsics.areEqual(this.username, seller.username) || !Intrinsics.areEqual(this.mobile, seller.mobile) || !Intrinsics.areEqual(this.userType, seller.userType) || !Intrinsics.areEqual(this.email, seller.email) || !Intrinsics.areEqual(this.currency, seller.currency) || !Intrinsics.areEqual(this.country, seller.country) || !Intrinsics.areEqual(this.language, seller.language) || !Intrinsics.areEqual(this.isBlocked, seller.isBlocked) || !Intrinsics.areEqual(this.about, seller.about) || !Intrinsics.areEqual(this.userLanguages, seller.userLanguages) || !Intrinsics.areEqual(this.profilePic, seller.profilePic) || !Intrinsics.areEqual(this.media, seller.media) || !Intrinsics.areEqual(this.rating, seller.rating) || !Intrinsics.areEqual(this.chatId, seller.chatId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Long sellerIdValue = this.sellerId;
        int lastHash = 0;
        // Each step adds a field's hash, or 0 for null, to the running total and multiplies by 31,
        // and int arithmetic wraps silently on overflow. Field order matters: swapping two fields
        // changes the result.
        int iHashCode = (sellerIdValue == null ? 0 : sellerIdValue.hashCode()) * 31;
        String str = this.firstName;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.lastName;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.username;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.mobile;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num = this.userType;
        int iHashCode6 = (iHashCode5 + (num == null ? 0 : num.hashCode())) * 31;
        String str5 = this.email;
        int iHashCode7 = (iHashCode6 + (str5 == null ? 0 : str5.hashCode())) * 31;
        Currency currency = this.currency;
        int iHashCode8 = (iHashCode7 + (currency == null ? 0 : currency.hashCode())) * 31;
        Country country = this.country;
        int iHashCode9 = (iHashCode8 + (country == null ? 0 : country.hashCode())) * 31;
        String str6 = this.language;
        int iHashCode10 = (iHashCode9 + (str6 == null ? 0 : str6.hashCode())) * 31;
        Boolean bool = this.isBlocked;
        int iHashCode11 = (iHashCode10 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str7 = this.about;
        int iHashCode12 = (iHashCode11 + (str7 == null ? 0 : str7.hashCode())) * 31;
        ArrayList<Language> arrayList = this.userLanguages;
        int iHashCode13 = (iHashCode12 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        String str8 = this.profilePic;
        int iHashCode14 = (iHashCode13 + (str8 == null ? 0 : str8.hashCode())) * 31;
        ArrayList<Media> arrayList2 = this.media;
        int iHashCode15 = (iHashCode14 + (arrayList2 == null ? 0 : arrayList2.hashCode())) * 31;
        Double ratingValue = this.rating;
        int iHashCode16 = (iHashCode15 + (ratingValue == null ? 0 : ratingValue.hashCode())) * 31;
        String str9 = this.chatId;
        // chatId is added last, with no further multiply. For example, a seller whose only
        // non-null field is chatId "a" hashes to 97, because every earlier term is 0. A seller
        // with all fields null hashes to 0.
        if (str9 != null) {
            lastHash = str9.hashCode();
        }
        return iHashCode16 + lastHash;
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        // The label says id although the field is sellerId. Null fields print as null, lists print
        // through their own toString, and email and mobile appear in full.
        sb2.append("Seller(id=");
        sb2.append(this.sellerId);
        sb2.append(", firstName=");
        sb2.append(this.firstName);
        sb2.append(", lastName=");
        sb2.append(this.lastName);
        sb2.append(", username=");
        sb2.append(this.username);
        sb2.append(", mobile=");
        sb2.append(this.mobile);
        sb2.append(", userType=");
        sb2.append(this.userType);
        sb2.append(", email=");
        sb2.append(this.email);
        sb2.append(", currency=");
        sb2.append(this.currency);
        sb2.append(", country=");
        sb2.append(this.country);
        sb2.append(", language=");
        sb2.append(this.language);
        sb2.append(", isBlocked=");
        sb2.append(this.isBlocked);
        sb2.append(", about=");
        sb2.append(this.about);
        sb2.append(", userLanguages=");
        sb2.append(this.userLanguages);
        sb2.append(", profilePic=");
        sb2.append(this.profilePic);
        sb2.append(", media=");
        sb2.append(this.media);
        sb2.append(", rating=");
        sb2.append(this.rating);
        sb2.append(", chatId=");
        sb2.append(this.chatId);
        sb2.append(')');
        return sb2.toString();
    }
}
