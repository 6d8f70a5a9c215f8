package com.bravoria.base.models

import androidx.annotation.Keep
import fe.c_2

/**
 * Only id carries c_2; all-default parameters give a no-argument constructor.
 */
@Keep
data class Notification(
        @c_2 var id: String? = null,
        var message: String? = null,
        var type: String? = null,
        var userIdFrom: String? = null,
        var userIdTo: String? = null,
        var userName: String? = null
)
