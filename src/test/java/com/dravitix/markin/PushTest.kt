/*
 * Checks the app's two Firebase services and the login path that registers the push token.
 * Incoming messages are fed straight into FirebaseMessagingService, and the posted notifications
 * are read from the shadow NotificationManager. Token delivery is checked through
 * backend.pushToken, which the notificationRegistration endpoint sets on the account whose
 * apiToken sent the request.
 */
package com.dravitix.markin

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.dravitix.markin.firebaseNotification.FirebaseInstanceIDService
import com.dravitix.markin.firebaseNotification.FirebaseMessagingService
import com.dravitix.markin.view.HomeActivity
import com.dravitix.markin.view.LoginActivity
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest : AppTest() {

    @Test
    fun aPushMessageShowsItsTitleAndBody() {
        val service = Robolectric.buildService(FirebaseMessagingService::class.java).create().get()
        // The four messages cover data with a notification, a notification without data, a
        // notification without a body, and data with no notification at all.
        service.onMessageReceived(RemoteMessage(mapOf("companyId" to "1"), RemoteMessage.Notification("New rating", "Najd Tech was rated")))
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Offer", "A special offer")))
        service.onMessageReceived(RemoteMessage(emptyMap(), RemoteMessage.Notification("Offer ended", null)))
        service.onMessageReceived(RemoteMessage(mapOf("companyId" to "2"), null))
        val shown = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
                .map { it.extras.getString(Notification.EXTRA_TITLE) to it.extras.getString(Notification.EXTRA_TEXT) }
        // The comparison uses a set, so the order of allNotifications does not matter. The
        // data-only message still posts a notification, with neither a title nor a text.
        assertEquals(setOf("New rating" to "Najd Tech was rated", "Offer" to "A special offer", "Offer ended" to null, null to null), shown.toSet())
    }

    @Test
    fun theInstallsTokenIsSentAfterALoginOnly() {
        val login = launch<LoginActivity>()
        login.findViewById<EditText>(R.id.phone).setText(DEMO_PHONE)
        login.findViewById<EditText>(R.id.password).setText("wrong-password")
        login.findViewById<View>(R.id.login).performClick()
        // A wrong password makes the login endpoint answer 410 and the app show a toast. Waiting
        // for that toast lets the failed request finish before the test checks that no token was
        // stored.
        waitForToast()
        assertNull(backend.pushToken(DEMO_PHONE))

        login.findViewById<EditText>(R.id.password).setText(DEMO_PASSWORD)
        login.findViewById<View>(R.id.login).performClick()
        follow<HomeActivity>(login)
        // The token arrives only after home opens, so the test polls for it.
        waitFor("the token") { backend.pushToken(DEMO_PHONE) != null }
        assertEquals(FirebaseInstanceId.getInstance().token, backend.pushToken(DEMO_PHONE))
    }

    @Test
    fun aRefreshedTokenIsSentForTheSavedMember() {
        signInDemo()
        // onTokenRefresh is called directly; with a member signed in, it must send the current
        // token for that member.
        Robolectric.buildService(FirebaseInstanceIDService::class.java).create().get().onTokenRefresh()
        waitFor("the token") { backend.pushToken(DEMO_PHONE) != null }
        assertEquals(FirebaseInstanceId.getInstance().token, backend.pushToken(DEMO_PHONE))
    }
}
