/*
 * Receives Firebase Cloud Messaging pushes and device token refreshes for the client app.
 * onMessageReceived reads the data key "type" and picks a SplashActivity intent with extras, a
 * title and body, and a channel. It hands these to showNotification, which posts a notification
 * that opens the intent when tapped. onNewToken runs on the class's own coroutine scope and sends
 * the device token to the backend and to Firestore, each only when SessionState holds the matching
 * user or chat id.
 */
package com.bravoria.client.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import api.FirestoreUtils
import api.updateDeviceToken
import app.core.AppConfig
import app.pref2.AppSettings
import app.pref2.SessionState
import com.bravoria.client.R
import com.bravoria.client.ui.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ClientFCMService : FirebaseMessagingService() {

    /**
     * SupervisorJob lets one failed coroutine end without cancelling the scope, so later
     * onNewToken launches still run.
     */
    val job : CompletableJob = SupervisorJob()
    /**
     * Coroutines start on the main thread, so blocking calls must switch to Dispatchers.IO, as
     * onNewToken does.
     */
    val scope = CoroutineScope(Dispatchers.Main + job)

    override fun onMessageReceived(message: RemoteMessage) {
        Log.d("ClientFCMService","onMessageReceived")
        // Null when the push has no data type, which falls through to the general branch below.
        val type = message.getData()["type"]
        // When notifications are turned off, the message is dropped and nothing is stored for
        // later. Before the settings are loaded, the stored setting decides.
        if(AppSettings.notificationEnabled.value ?: AppConfig.getAppPreferences().getBoolean("notification", false)){
            var intent : Intent? = null
            var title : String? = null
            var message_body : String? = null
            var channelId: String? = null
            var channelName: String? = null
            // Every branch sets intent and both channel values, so the !! checks at the call below
            // always pass. Job offers and orders take title and body from the notification payload
            // and pass item_id as "id", while new_message reads them from the data map. Example:
            // type "order_submission" with item_id "42" opens SplashActivity with type and id "42"
            // on the orders channel.
            when(type){
                "receive_job_offer" ->{
                    intent = Intent(this,SplashActivity::class.java)
                    intent.putExtra("type", type)
                    intent.putExtra("id", message.getData()["item_id"])
                    title = message.notification?.title
                    message_body = message.notification?.body
                    channelId = getString(R.string.jobs_notification_channel_id)
                    channelName = getString(R.string.jobs_notification_channel_name)
                }
                "new_message" ->{
                    intent = Intent(this,SplashActivity::class.java)
                    intent.putExtra("type", "new_message")
                    title = message.getData()["title"]
                    message_body = message.getData()["body"]
                    channelId = getString(R.string.message_notification_channel_id)
                    channelName = getString(R.string.message_notification_channel_name)
                }
                "order_submission" ->{
                    intent = Intent(this,SplashActivity::class.java)
                    intent.putExtra("type", type)
                    intent.putExtra("id", message.getData()["item_id"])
                    title = message.notification?.title
                    message_body = message.notification?.body
                    channelId = getString(R.string.orders_notification_channel_id)
                    channelName = getString(R.string.orders_notification_channel_name)
                }
                else ->{
                    intent = Intent(this,SplashActivity::class.java)
                    title = message.notification?.title
                    message_body = message.notification?.body
                    channelId = getString(R.string.general_notification_channel_id)
                    channelName = getString(R.string.general_notification_channel_name)
                }
            }
            showNotification(this,intent!!,title,message_body,channelId!!,channelName!!)

        }

    }

    fun showNotification(context: Context, notificationIntent: Intent, title : String?, msg : String?,channelId : String,channelName : String) {
        // Only the low 32 bits of the time are kept. The value is both the notification id and the
        // PendingIntent request code, so pushes in different milliseconds get separate
        // notifications and intents, while two in the same millisecond share an id and the later
        // replaces the earlier.
        val id = System.currentTimeMillis().toInt()
        // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with this request code
        // already exists, and FLAG_IMMUTABLE keeps the receiver from changing them.
        val pendingNotificationIntent = PendingIntent.getActivity(context, id, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val mBuilder = NotificationCompat.Builder(context,channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setColor(ContextCompat.getColor(context,R.color.notification_color))
            .setContentTitle(title)
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setAutoCancel(true)
            .setContentIntent(pendingNotificationIntent)
            .setContentText(msg)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        mBuilder.setChannelId(channelId)
        val notificationManager = context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O, and creating one with an id that is already
        // registered keeps the user's settings for it, so this may run for every message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.enableVibration(true)
            channel.setShowBadge(true)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(  id, mBuilder.build())

        }

    override fun onNewToken(token: String) {
        // The backend update runs on Dispatchers.IO and the Firestore update stays on the main
        // dispatcher. An exception from the first skips the second and is only printed.
        scope.launch {
            try {
                if (SessionState.userId != null){
                    withContext(Dispatchers.IO){
                        updateDeviceToken()
                    }
                }
                if (SessionState.chatId != null){
                    FirestoreUtils.updateDeviceToken()
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
        }
    }
}
