package com.bravoria.base.models

import androidx.annotation.Keep
import java.util.HashMap

/**
 * Coordinates and timestamp are nullable Strings, not numbers; melsaVo and job are flat
 * String-to-String maps.
 */
@Keep
data class Message(
        var conversationId: String? = null,
        var fromId: String? = null,
        var id: String? = null,
        var latitude: String? = null,
        var longitude: String? = null,
        var message: String? = null,
        var messageType: String? = null,
        var pathUrl: String? = null,
        var melsaVo: HashMap<String, String>? = null,
        var job: HashMap<String, String>? = null,
        var timestamp: String? = null,
        var toId: String? = null,
)
