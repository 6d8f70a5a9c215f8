package notification

/**
 * The push notification that opened the app, kept until MainActivity routes it: the item id,
 * the notification type and its payload (the conversation id of a chat push).
 */
object PNotificationDelegate {
    var notificationId: String? = null
    var notificationType: String? = null
    var notificationPayload: String? = null
}
