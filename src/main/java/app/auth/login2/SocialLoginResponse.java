/*
 * Holds an email, a Firebase uid and access token, and a first and last name as one mutable value
 * object. Equality, hashing and the text form all walk the same five fields in the same order. Two
 * instances whose fields match, nulls included, therefore compare equal and hash alike.
 */
package app.auth.login2;

import kotlin.jvm.internal.Intrinsics;
public final class SocialLoginResponse {
    /**
     * Fields are public and non-final, so changing one after the object is put in a hash-based
     * collection changes its hash and can make it unfindable there.
     */
    public String email;
    public String firebaseUid;
    public String firebaseAccessToken;
    public String firstName;
    public String lastName;

    public SocialLoginResponse(String email, String firebaseUid, String firebaseAccessToken, String firstName, String lastName) {
        this.email = email;
        this.firebaseUid = firebaseUid;
        this.firebaseAccessToken = firebaseAccessToken;
        this.firstName = firstName;
        this.lastName = lastName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SocialLoginResponse)) {
            return false;
        }
        SocialLoginResponse other = (SocialLoginResponse) o;
        // Intrinsics.areEqual treats two nulls as equal and null versus non-null as unequal, so
        // any field may be null without throwing.
        if (!Intrinsics.areEqual(email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(firebaseUid, other.firebaseUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(firebaseAccessToken, other.firebaseAccessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(firstName, other.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(lastName, other.lastName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String email = this.email;
        // Each field's hash, or 0 for null, is added and then multiplied by 31 before the next
        // field: with only email set and its hash 1, the steps give 31, 961, 29791, 923521, and
        // the null lastName leaves 923521.
        int i = (email == null ? 0 : email.hashCode()) * 31;
        int withUid = (i + (firebaseUid == null ? 0 : firebaseUid.hashCode())) * 31;
        int withToken = (withUid + (firebaseAccessToken == null ? 0 : firebaseAccessToken.hashCode())) * 31;
        String firstName = this.firstName;
        int withFirstName = (withToken + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        return withFirstName + (lastName != null ? lastName.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fields are printed as the word null rather than skipped.
        return new StringBuilder("SocialLoginResponse(email=").append((Object) email).append(", firebaseUid=")
                .append(firebaseUid).append(", firebaseAccessToken=").append(firebaseAccessToken).append(", firstName=").append((Object) firstName)
                .append(", lastName=").append((Object) lastName).append(')').toString();
    }
}
