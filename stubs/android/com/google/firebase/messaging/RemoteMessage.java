// Stand-in for Firebase Messaging's RemoteMessage: a push as a Bundle of extras; plain keys are the data map,
// "gcm.notification.title/body" (or "gcm.n.title/body") make the notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * In this stub a message exposes only its data, notification title and body, sender, recipient,
 * id, type, collapse key and sent time, while the Firebase class also has members such as
 * getSenderId, getTtl and getPriority, and its Builder has more setters.
 */
public class RemoteMessage {
    /** The notification part of a push. */
    public static class Notification {
        /**
         * Only a title and a body are kept here, whereas the Firebase Notification also carries
         * fields such as icon, image URL, channel id and click action.
         */
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /** Builds a message to deliver, e.g. in tests: new RemoteMessage.Builder("to").addData("type", "new_message").build(). */
    public static class Builder {
        private final Bundle bundle = new Bundle();
        private final Map<String, String> data = new LinkedHashMap<>();

        public Builder(String to) {
            bundle.putString("google.to", to);
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public Builder clearData() {
            data.clear();
            return this;
        }

        public Builder setMessageId(String messageId) {
            bundle.putString("google.message_id", messageId);
            return this;
        }

        public RemoteMessage build() {
            Bundle b = new Bundle(bundle);
            for (Map.Entry<String, String> e : data.entrySet()) {
                b.putString(e.getKey(), e.getValue());
            }
            return new RemoteMessage(b);
        }
    }

    private final Bundle bundle;
    private Map<String, String> data;
    private Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            Map<String, String> out = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !isReserved(key)) {
                    out.put(key, (String) value);
                }
            }
            data = out;
        }
        return data;
    }

    public Notification getNotification() {
        if (notification == null) {
            String title = first("gcm.notification.title", "gcm.n.title");
            String body = first("gcm.notification.body", "gcm.n.body");
            if (title != null || body != null || bundle.containsKey("gcm.n.e") || bundle.containsKey("gcm.notification.e")) {
                notification = new Notification(title, body);
            }
        }
        return notification;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    public String getTo() {
        return bundle.getString("google.to");
    }

    public String getMessageId() {
        String id = bundle.getString("google.message_id");
        return id != null ? id : bundle.getString("message_id");
    }

    public String getMessageType() {
        return bundle.getString("message_type");
    }

    public String getCollapseKey() {
        return bundle.getString("collapse_key");
    }

    public long getSentTime() {
        Object v = bundle.get("google.sent_time");
        if (v instanceof Long) {
            return (Long) v;
        }
        if (v instanceof String) {
            try {
                return Long.parseLong((String) v);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
        return 0L;
    }

    private String first(String a, String b) {
        String v = bundle.getString(a);
        return v != null ? v : bundle.getString(b);
    }

    private static boolean isReserved(String key) {
        return key.startsWith("google.") || key.startsWith("gcm.") || key.equals("from")
                || key.equals("message_type") || key.equals("collapse_key");
    }
}
