// Stand-in for the Facebook SDK's CallbackManager: routes onActivityResult to the login callback.
package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
