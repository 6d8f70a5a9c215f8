// Stand-in for the Facebook SDK's CallbackManagerImpl: request code -> callback table behind CallbackManager
// (per manager, plus static callbacks shared by all managers).
package com.facebook.internal;

import android.content.Intent;

import com.facebook.CallbackManager;

import java.util.HashMap;
import java.util.Map;

public final class CallbackManagerImpl implements CallbackManager {
    /** Base of the request codes the SDK uses (0xface). */
    static final int REQUEST_CODE_BASE = 0xface;

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    /**
     * Only Login is listed here; the SDK's enum also has offsets for sharing, messaging, game
     * requests and other dialogs.
     */
    public enum RequestCodeOffset {
        Login(0);

        private final int offset;

        RequestCodeOffset(int offset) {
            this.offset = offset;
        }

        public int toRequestCode() {
            return REQUEST_CODE_BASE + offset;
        }
    }

    private static final Map<Integer, Callback> STATIC_CALLBACKS = new HashMap<>();

    private final Map<Integer, Callback> callbacks = new HashMap<>();

    public CallbackManagerImpl() {
    }

    public static synchronized void registerStaticCallback(int requestCode, Callback callback) {
        if (!STATIC_CALLBACKS.containsKey(requestCode)) {
            STATIC_CALLBACKS.put(requestCode, callback);
        }
    }

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    public void unregisterCallback(int requestCode) {
        callbacks.remove(requestCode);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        if (callback != null) {
            return callback.onActivityResult(resultCode, data);
        }
        Callback staticCallback;
        synchronized (CallbackManagerImpl.class) {
            staticCallback = STATIC_CALLBACKS.get(requestCode);
        }
        return staticCallback != null && staticCallback.onActivityResult(resultCode, data);
    }
}
