// Stand-in for Firestore's FirebaseFirestoreSettings: host, SSL, persistence and cache size (kept, not acted on:
// the stand-in store is in memory).
package com.google.firebase.firestore;

public final class FirebaseFirestoreSettings {
    public static final long CACHE_SIZE_UNLIMITED = -1L;
    public static final String DEFAULT_HOST = "firestore.googleapis.com";

    public static final class Builder {
        private String host = DEFAULT_HOST;
        private boolean sslEnabled = true;
        private boolean persistenceEnabled = true;
        private long cacheSizeBytes = 100L * 1024L * 1024L;

        public Builder() {
        }

        public Builder(FirebaseFirestoreSettings settings) {
            this.host = settings.host;
            this.sslEnabled = settings.sslEnabled;
            this.persistenceEnabled = settings.persistenceEnabled;
            this.cacheSizeBytes = settings.cacheSizeBytes;
        }

        /**
         * A null host is stored as given in this stub, unlike Firestore, which throws a
         * NullPointerException for a null host.
         */
        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setSslEnabled(boolean enabled) {
            this.sslEnabled = enabled;
            return this;
        }

        public Builder setPersistenceEnabled(boolean enabled) {
            this.persistenceEnabled = enabled;
            return this;
        }

        public Builder setCacheSizeBytes(long bytes) {
            if (bytes != CACHE_SIZE_UNLIMITED && bytes < 1024L * 1024L) {
                throw new IllegalArgumentException("Cache size must be set to at least 1048576 bytes");
            }
            this.cacheSizeBytes = bytes;
            return this;
        }

        public FirebaseFirestoreSettings build() {
            return new FirebaseFirestoreSettings(this);
        }
    }

    private final String host;
    private final boolean sslEnabled;
    private final boolean persistenceEnabled;
    private final long cacheSizeBytes;

    private FirebaseFirestoreSettings(Builder b) {
        this.host = b.host;
        this.sslEnabled = b.sslEnabled;
        this.persistenceEnabled = b.persistenceEnabled;
        this.cacheSizeBytes = b.cacheSizeBytes;
    }

    public String getHost() {
        return host;
    }

    public boolean isSslEnabled() {
        return sslEnabled;
    }

    public boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public long getCacheSizeBytes() {
        return cacheSizeBytes;
    }
}
