/*
 * Turns Firebase Cloud Messaging pushes into system notifications and reports refreshed push
 * tokens to the backend. The "json" entry of an incoming message is decoded on a background scope
 * into a NotificationTypePushDto. showNotification then builds a high-priority notification that
 * opens MainActivity at the notifications deep link. A new token is sent only when the user has a
 * JWT and a stored device id. On Android 8 and later the notification channel is created the first
 * time a notification is shown, if no channels exist yet.
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import ru.prilatia.quality.mobile.R
import ru.prilatia.quality.mobile.app.ui.MainActivity
import kotlinx.coroutines.flow.first
import ru.prilatia.quality.mobile.core.data.datastore.UserDataStore
import ru.prilatia.quality.mobile.core.domain.authorization.UserRepository
import ru.prilatia.quality.mobile.core.domain.notifications.NotificationsRepository
import ru.prilatia.quality.mobile.features.dashboard.notifications.dto.NotificationTypePushDto
import ru.prilatia.quality.mobile.features.dashboard.notifications.navigation.NOTIFICATIONS_DEEPLINK

@AndroidEntryPoint
internal class QCheckMessagingService : Hilt_QCheckMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var userDataStore: UserDataStore

    @Inject
    lateinit var notificationsRepository: NotificationsRepository

    /**
     * Resolved on first use, once the service has a context; the non-null assertion throws if the
     * system returns no manager.
     */
    private val notificationManager by lazy {
        getSystemService(NotificationManager::class.java)!!
    }

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope, so later messages and
     * token updates still run.
     */
    private val serviceScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Lets the payload carry fields the DTO does not declare without failing decoding.
     */
    private val jsonFormat = Json { ignoreUnknownKeys = true }


    override fun onMessageReceived(message: RemoteMessage) {
        val json = message.data["json"]
        message.data.toString()

        // Messages without a "json" data entry are ignored.
        if (json != null) {
            serviceScope.launch {
                // Malformed JSON makes the decoder throw an IllegalArgumentException subtype, so
                // the message is dropped without a notification.
                val dto = try {
                    jsonFormat.decodeFromString<NotificationTypePushDto>(json)
                } catch (e: IllegalArgumentException) {
                    return@launch
                }
                showNotification(dto)
            }
        }
    }

    override fun onNewToken(token: String) {
        serviceScope.launch {
            // With no JWT or no stored device id, the new token is not uploaded.
            fetchAuthToken() ?: return@launch
            val deviceId = userDataStore.deviceId.first() ?: return@launch
            userRepository.sendPushToken(token, deviceId)
        }
    }

    // Returns the current auth token.
    suspend fun fetchAuthToken(): String? {
        return userRepository.getJwt().token
    }

    fun showNotification(notification: NotificationTypePushDto) {
        val title = notification.payload.title
        val body = notification.payload.body
        // A payload is dropped only when both title and body are empty; one non-empty field is
        // enough to show it.
        if (body.isEmpty() && title.isEmpty()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager.notificationChannels.isEmpty()) {
                createNotificationChannel()
            }
        }

        val url = NOTIFICATIONS_DEEPLINK
        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            data = Uri.parse(url)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
        // PendingIntent, which is updated in place.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

        // This channel id must match the one registered in createNotificationChannel, or Android 8
        // and later will not post the notification.
        val builtNotification = NotificationCompat.Builder(this, "qcheck_default_channel")
            .apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(title)
                setContentText(body)
                setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setDefaults(Notification.DEFAULT_ALL)
                setVisibility(Notification.VISIBILITY_PUBLIC)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }.build()

        // The DTO's hashCode is used as the notification id, so a push with the same hash replaces
        // the shown notification instead of adding another.
        notificationManager.notify(notification.hashCode(), builtNotification)
    }

    /**
     * Only called under the API 26 check in showNotification, so the NewApi lint warning is
     * suppressed; IMPORTANCE_HIGH plays the role that setPriority plays below API 26.
     */
    @SuppressLint("NewApi")
    private fun createNotificationChannel() {
        val channelName = "Messages"
        val channel = NotificationChannel("qcheck_default_channel", channelName, NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }

        notificationManager.createNotificationChannel(channel)
    }
}
