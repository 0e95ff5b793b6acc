/*
 * Feeds push messages into a QCheckMessagingService created by Robolectric and reads what reached
 * the system NotificationManager through its shadow. Each payload travels as a JSON string under
 * the data key "json".
 */
package ru.prilatia.quality.mobile.features.dashboard.notifications

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.prilatia.quality.mobile.features.dashboard.awaitMain
import ru.prilatia.quality.mobile.features.dashboard.notifications.service.QCheckMessagingService

@RunWith(RobolectricTestRunner::class)
class QCheckMessagingServiceTest {

    @Test
    fun `a push message with a title or body becomes a system notification`() {
        val service = Robolectric.buildService(QCheckMessagingService::class.java).create().get()
        val manager = ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(NotificationManager::class.java)
        // Builds a message addressed to "app" with that single data entry and calls
        // onMessageReceived directly.
        fun push(json: String) = service.onMessageReceived(RemoteMessage.Builder("app").addData("json", json).build())

        // The payload carries an extra field besides id, title and body, and the notification is
        // still shown.
        push("""{"type":"notification","payload":{"id":"n1","title":"New task","body":"Fill in the logbook","extra":1}}""")
        awaitMain { shadowOf(manager).allNotifications.isNotEmpty() }
        val shown = shadowOf(shadowOf(manager).allNotifications.single())
        assertEquals("New task", shown.contentTitle)
        assertEquals("Fill in the logbook", shown.contentText)
        // The notification is posted on the "qcheck_default_channel" channel.
        assertEquals("qcheck_default_channel", shadowOf(manager).allNotifications.single().channelId)

        // A message with neither title nor body shows nothing.
        push("""{"type":"notification","payload":{"id":"n2"}}""")
        // Nothing appears to wait for, so a fixed pause gives the message time to be handled; the
        // count stays at the one notification from the first push.
        Thread.sleep(300)
        assertEquals(1, shadowOf(manager).allNotifications.size)
    }
}
