// Stand-in for the Facebook SDK's AccessToken: the token of a Facebook login (here the local test account's),
// with the current-token slot the login sets.
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {
    private static volatile AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;
    private final Set<String> declinedPermissions;
    private final Set<String> expiredPermissions;
    private final Date expires;
    private final Date lastRefresh;
    private final Date dataAccessExpirationTime;

    public AccessToken(String accessToken, String applicationId, String userId, Collection<String> permissions,
                       Collection<String> declinedPermissions, Collection<String> expiredPermissions,
                       Date expirationTime, Date lastRefreshTime, Date dataAccessExpirationTime) {
        if (accessToken == null || accessToken.isEmpty() || applicationId == null || applicationId.isEmpty()
                || userId == null || userId.isEmpty()) {
            throw new IllegalArgumentException("Argument cannot be null or empty");
        }
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = permissions == null ? new HashSet<String>() : new HashSet<>(permissions);
        this.declinedPermissions = declinedPermissions == null ? new HashSet<String>() : new HashSet<>(declinedPermissions);
        this.expiredPermissions = expiredPermissions == null ? new HashSet<String>() : new HashSet<>(expiredPermissions);
        this.expires = expirationTime != null ? expirationTime : new Date(Long.MAX_VALUE);
        this.lastRefresh = lastRefreshTime != null ? lastRefreshTime : new Date();
        this.dataAccessExpirationTime = dataAccessExpirationTime != null ? dataAccessExpirationTime : this.expires;
    }

    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    /**
     * Here the token is only held in this static field and is lost when the process ends; the
     * SDK's setCurrentAccessToken goes through AccessTokenManager, which also caches the token in
     * shared preferences and broadcasts the change.
     */
    public static void setCurrentAccessToken(AccessToken token) {
        currentAccessToken = token;
    }

    public static boolean isCurrentAccessTokenActive() {
        AccessToken t = currentAccessToken;
        return t != null && !t.isExpired();
    }

    public String getToken() {
        return token;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getUserId() {
        return userId;
    }

    public Set<String> getPermissions() {
        return Collections.unmodifiableSet(permissions);
    }

    public Set<String> getDeclinedPermissions() {
        return Collections.unmodifiableSet(declinedPermissions);
    }

    public Set<String> getExpiredPermissions() {
        return Collections.unmodifiableSet(expiredPermissions);
    }

    public Date getExpires() {
        return expires;
    }

    public Date getLastRefresh() {
        return lastRefresh;
    }

    public Date getDataAccessExpirationTime() {
        return dataAccessExpirationTime;
    }

    public boolean isExpired() {
        return new Date().after(expires);
    }

    @Override
    public String toString() {
        return "{AccessToken token:ACCESS_TOKEN_REMOVED permissions:" + permissions + "}";
    }
}
