package com.bravoria.base.models

import androidx.annotation.Keep
import com.google.firebase.firestore.DocumentId
/**
 * Only id carries DocumentId; all-default parameters give a no-argument constructor.
 */
@Keep
data class Notification(
        @DocumentId var id: String? = null,
        var message: String? = null,
        var type: String? = null,
        var userIdFrom: String? = null,
        var userIdTo: String? = null,
        var userName: String? = null
)
