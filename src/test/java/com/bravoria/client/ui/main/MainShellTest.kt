/*
 * Exercises the signed-in main screen against the stub backend, comparing what the screen shows
 * with what the server or Firestore holds. Sessions come either from signedIn, which builds the
 * splash with optional extras after Backend.saveSession and follows it on to MainActivity, or from
 * a full AuthSteps.login. token signs in on the server directly and yields the user object whose
 * access_token and chat_id the API and Firestore checks need. After each action that starts
 * background work, Screens.follow or a looper idle runs it before the screen is read.
 */
package com.bravoria.client.ui.main

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.startup.InitializationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.changepassword.ChangePasswordSheet
import app.client.profile.ClientProfileFragment
import app.ui.MyOrdersFragment
import app.offers.ui.ProposalsFragment
import app.orderdetails.OrderDetailsFragment
import com.bravoria.client.R
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.AuthSteps
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.authentication.AuthenticationActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import session.isUserLoggedIn
import settings.ProfileFragment
import java.time.Duration

/** The main shell after sign-in: side menu, job badge, device token, push routing, sign-out, presence, 401. */
@RunWith(RobolectricTestRunner::class)
class MainShellTest {
    /**
     * The extras are copied onto the splash intent, which is how push payload keys reach the app
     * here; the splash is built directly rather than through Screens.launch so that the intent can
     * carry them.
     */
    private fun signedIn(extras: Map<String, String> = emptyMap()): Activity {
        // Runs before the splash is created, so the splash starts with the session this leaves in
        // place.
        Backend.saveSession()
        val intent = Intent().setClassName(RuntimeEnvironment.getApplication(), AuthSteps.SPLASH)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(AuthSteps.SPLASH) as Class<Activity>, intent).setup().get()
        return AuthSteps.until(splash, "MainActivity")
    }

    /**
     * Returns the object under data.user of the login response; callers read access_token and
     * chat_id from it.
     */
    private fun token() = AuthSteps.serverLogin(Backend.CLIENT_EMAIL, Backend.PASSWORD)
        .getJSONObject("data").getJSONObject("user")

    /**
     * Task.getResult throws when the task has not completed, so this relies on the Firestore read
     * having finished by the time it is called.
     */
    private fun usersDoc(chatId: String) = FirebaseFirestore.getInstance().collection("users").document(chatId).get().result

    @Test
    fun mainShellShowsTheJobBadgeOpensMenuScreensAndSendsTheDeviceToken() {
        Backend.start()
        val user = token()
        // The job is created through the API before the app signs in, so the badge shown after
        // login must already count it.
        AuthSteps.api("POST", "jobs/create", mapOf("title" to "Paint a fence", "description" to "Two sides", "amount" to "50",
            "currency_id" to "1", "deadline_time" to "3", "deadline_unit" to "days", "tags[0]" to "1",
            "country_id" to "1", "city_id" to "101", "address" to "Main street"), user.getString("access_token"))
        // The expected badge is the meta.total of the user's own jobs (type=self), not the length
        // of page 1, so it stays right when the jobs fill more than one page.
        val total = AuthSteps.api("GET", "jobs?type=self&page=1", token = user.getString("access_token"))
            .getJSONObject("data").getJSONObject("meta").getInt("total")
        val screen = AuthSteps.login(Backend.CLIENT_EMAIL, Backend.PASSWORD)
        assertTrue(screen.javaClass.name, screen is MainActivity)
        val badge = screen.findViewById<TextView>(R.id.text_my_job_posts_count)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(total.toString(), badge.text.toString())
        // The push token stored in the user's Firestore document, keyed by chat_id, must equal the
        // token FirebaseMessaging hands out, which shows that sign-in uploaded the device token.
        assertEquals(FirebaseMessaging.getInstance().token.result, usersDoc(user.getString("chat_id")).getString("pushToken"))
        AuthSteps.click(screen, R.id.menu_my_orders, 1000)
        assertTrue(Screens.fragments(screen).toString(), Screens.fragments(screen).contains(MyOrdersFragment::class.java.name))
    }

    @Test
    fun pushExtrasOpenTheJobProposalsAndTheOrder() {
        Backend.start()
        val access = token().getString("access_token")
        val job = AuthSteps.api("POST", "jobs/create", mapOf("title" to "Fix a tap", "description" to "Kitchen", "amount" to "20",
            "currency_id" to "1", "deadline_time" to "1", "deadline_unit" to "days", "tags[0]" to "1",
            "country_id" to "1", "city_id" to "101", "address" to "Side street"), access).getJSONObject("data").getJSONObject("job")
        // These extras match a push of type receive_job_offer carrying the job id, which must land
        // on that job's proposals.
        val jobScreen = signedIn(mapOf("type" to "receive_job_offer", "id" to job.get("id").toString()))
        assertTrue(Screens.fragments(jobScreen).toString(), Screens.fragments(jobScreen).contains(ProposalsFragment::class.java.name))

        // The order comes from submitting an order summary; its order_id is then passed the same
        // way, as a push of type order_submission.
        val order = AuthSteps.api("POST", "submit_order_summary", mapOf("gig_id" to "3001", "package_id" to "4001"), access)
            .getJSONObject("data").getJSONObject("order")
        val orderScreen = signedIn(mapOf("type" to "order_submission", "id" to order.get("order_id").toString()))
        assertTrue(Screens.fragments(orderScreen).toString(), Screens.fragments(orderScreen).contains(OrderDetailsFragment::class.java.name))
    }

    @Test
    fun signOutAfterConfirmingReturnsToLoginWithTheSessionCleared() {
        val screen = signedIn()
        screen.findViewById<View>(R.id.menu_sign_out).performClick()
        // A short follow (300 ms quiet, 3 s cap) gives the confirmation dialog time to appear
        // before getLatestDialog reads it.
        Screens.follow(screen, 300, 3000)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
        // The longer window after confirming covers the sign-out request and the start of the
        // login screen.
        val next = Screens.follow(screen, 2000, 20000)
        assertTrue(next.javaClass.name, next is AuthenticationActivity)
        // The check runs off the main thread inside runBlocking so the test waits for it; false
        // shows that the stored session was cleared, not only that the screen changed.
        assertFalse(runBlocking { withContext(Dispatchers.IO) { isUserLoggedIn() } })
    }

    @Test
    fun aStaleTokenClearsTheSessionAndReturnsToLogin() {
        Backend.saveSession()
        // a password reset ends the account's sessions on the server, so the saved token goes stale
        AuthSteps.api("POST", "forgot-password", mapOf("email" to Backend.CLIENT_EMAIL, "user_type" to "3"))
        // segments[2], the third path segment of the link the stub server last recorded for this
        // address, is sent as the reset token.
        val segments = android.net.Uri.parse(Backend.server.lastLink(Backend.CLIENT_EMAIL)).pathSegments
        // The password is reset to the seeded one, so later tests still sign in with
        // Backend.PASSWORD.
        AuthSteps.api("POST", "reset-password", mapOf("email" to Backend.CLIENT_EMAIL, "token" to segments[2],
            "password" to Backend.PASSWORD, "user_type" to "3"))
        // The app starts from the splash with the now stale saved token; ending on the
        // authentication activity shows that a rejected token leads to login rather than to the
        // main screen.
        val screen = AuthSteps.until(Screens.launch(AuthSteps.SPLASH, 500, 30000), "AuthenticationActivity")
        assertTrue(screen.javaClass.name, screen is AuthenticationActivity)
        assertFalse(runBlocking { withContext(Dispatchers.IO) { isUserLoggedIn() } })
    }

    @Test
    fun presenceIsWrittenWhenTheAppGoesToTheBackgroundAndComesBack() {
        // Creating the androidx.startup provider runs the app's registered initializers before
        // login, as they would run at process start.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // the activities the system would stop when the user leaves the app (the host keeps finished ones started)
        val started = mutableSetOf<Activity>()
        // The callbacks keep the set of currently started activities so that the test can stop
        // exactly those, as leaving the app would.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(a: Activity) { started.add(a) }
            override fun onActivityStopped(a: Activity) { started.remove(a) }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) {}
        })
        AuthSteps.login(Backend.CLIENT_EMAIL, Backend.PASSWORD)
        val chatId = token().getString("chat_id")
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Ten rounds of 200 ms looper time, each with a 20 ms real sleep, give 2 s of simulated
        // time for the presence write to reach Firestore.
        fun settle() {
            repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); Thread.sleep(20) }
        }
        // toList copies the set first, because onActivityStopped removes entries from started
        // during the loop; each activity is paused before it is stopped, in lifecycle order.
        started.toList().forEach { instrumentation.callActivityOnPause(it); instrumentation.callActivityOnStop(it) }
        settle()
        // Presence is stored as the strings "0" and "1", not as a boolean.
        assertEquals("0", usersDoc(chatId).get("isOnline"))
        // Launching the splash again brings the app back to the foreground, which must write "1".
        Screens.launch(AuthSteps.SPLASH, 500, 5000)
        settle()
        assertEquals("1", usersDoc(chatId).get("isOnline"))
    }

    @Test
    fun homeMenuIconOpensTheSideMenuWhoseMyProfileRowOpensTheProfile() {
        // The cast throws if signing in did not end on MainActivity.
        val screen = signedIn() as MainActivity
        AuthSteps.click(screen, R.id.btn_home_menu, 1000)
        // The menu state is read from the view model's menuVisible value rather than from a view.
        assertEquals(true, screen.viewModel.menuVisible.value)
        AuthSteps.click(screen, R.id.menu_profile, 1000)
        assertTrue(Screens.fragments(screen).toString(), Screens.fragments(screen).contains(ClientProfileFragment::class.java.name))
    }

    @Test
    fun aPasswordChangedInSettingsSignsInAfterSignOut() {
        val screen = AuthSteps.login(Backend.CLIENT_EMAIL, Backend.PASSWORD)
        // The finally block restores the password even when an assertion fails halfway; without it
        // every later login with Backend.PASSWORD would fail.
        try {
            AuthSteps.click(screen, R.id.menu_settings, 1000)
            AuthSteps.click(screen, R.id.btnChangePassword, 1000)
            // The sheet is found by its class; !! fails the test when it was not shown.
            val sheet = AuthSteps.sheet(screen, ChangePasswordSheet::class.java)!!.requireView()
            sheet.findViewById<EditText>(R.id.et_password_old).setText(Backend.PASSWORD)
            sheet.findViewById<EditText>(R.id.et_password_new).setText("changed123")
            sheet.findViewById<EditText>(R.id.et_password_new_confirm).setText("changed123")
            sheet.findViewById<View>(R.id.btn_change_password).performClick()
            Screens.follow(screen, 2000, 10000)
            // The success message is compared with the string resource, so the check holds
            // whatever locale is active.
            assertTrue(Screens.texts(screen).contains(screen.getString(R.string.password_update_success)))
            screen.findViewById<View>(R.id.menu_sign_out).performClick()
            Screens.follow(screen, 300, 3000)
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
            Screens.follow(screen, 2000, 20000)
            val again = AuthSteps.login(Backend.CLIENT_EMAIL, "changed123")
            assertTrue(again.javaClass.name, again is MainActivity)
        } finally {
            // both sides back to the seeded password for the other tests
            val login = AuthSteps.serverLogin(Backend.CLIENT_EMAIL, "changed123")
            // A server login with the new password only succeeds when the change went through; if
            // status is false the server still has the seeded password and nothing is changed
            // back.
            if (login.optBoolean("status")) {
                AuthSteps.api("POST", "change_password", mapOf("old_password" to "changed123", "new_password" to Backend.PASSWORD,
                    "new_password_confirmation" to Backend.PASSWORD), login.getJSONObject("data").getJSONObject("user").getString("access_token"))
            }
            // Firebase Auth keeps its own password, so it is signed in with the new one and set
            // back; if that sign-in fails, the listener never runs.
            FirebaseAuth.getInstance().signInWithEmailAndPassword(Backend.CLIENT_EMAIL, "changed123").addOnSuccessListener {
                it.user!!.updatePassword(Backend.PASSWORD)
            }
            // Idling the main looper delivers the success listener and lets the update start
            // before the next test.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
