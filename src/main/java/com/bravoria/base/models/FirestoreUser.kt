/*
 * Holds a user's profile, presence and push details as Strings; os and notify_me default to
 * "android" and "0".
 */
package com.bravoria.base.models

import androidx.annotation.Keep

@Keep
data class FirestoreUser(
        var email: String? = null,
        var first_name: String? = null,
        var last_name: String? = null,
        var id: String? = null,
        @JvmField var isOnline: String? = null,
        var profile_pic: String? = null,
        var pushToken: String? = null,
        var user_id: String? = null,
        var user_type: String? = null,
        var os: String = "android",
        var notify_me: String = "0"
)
