package com.bravoria.client.dev

import androidx.lifecycle.LiveData
import api2.LoginUserCoroutine
import app.core.AppConfig
import app.pref2.AppSettings
import app.pref2.saveAuthorization
import bravoria.server.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import org.json.JSONObject
import java.lang.reflect.Modifier
import session.isUserLoggedIn

/** stubs/server in-process, with the app pointed at it through the bravoria.api setting. */
object Backend {
    const val CLIENT_EMAIL = "client@example.test"
    const val PASSWORD = "secret123"

    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("bravoria.api", "http://127.0.0.1:${it.port()}") }
    }

    /** Starts the server once, and repairs the app's static LiveData for this test (see flushDroppedPosts). */
    fun start(): StubServer {
        flushDroppedPosts()
        return server
    }

    /**
     * Robolectric empties the main looper after each test, dropping posts still queued; a static LiveData whose
     * postValue was dropped keeps a pending value and never posts again. Runs those posts for the app's statics.
     */
    private fun flushDroppedPosts() {
        // Posts still queued in this test (the Application's own) run first; only dropped ones stay pending.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).runToEndOfTasks()
        val type = LiveData::class.java
        val pending = type.getDeclaredField("mPendingData").apply { isAccessible = true }
        val notSet = type.getDeclaredField("NOT_SET").apply { isAccessible = true }.get(null)
        val post = type.getDeclaredField("mPostValueRunnable").apply { isAccessible = true }
        for (holder in listOf(AppConfig::class.java, AppSettings::class.java)) {
            for (field in holder.declaredFields) {
                if (!Modifier.isStatic(field.modifiers) || !type.isAssignableFrom(field.type)) continue
                field.isAccessible = true
                val data = field.get(null) ?: continue
                if (pending.get(data) !== notSet) (post.get(data) as Runnable).run()
            }
        }
    }

    /**
     * Signs the seeded client in with the app's login request and saves the session as a login does, after the
     * session check that every start runs first (on a fresh install it writes the install marker).
     */
    fun saveSession(): JSONObject = runBlocking {
        start()
        withContext(Dispatchers.IO) { isUserLoggedIn() }
        val response = withContext(Dispatchers.IO) {
            LoginUserCoroutine(CLIENT_EMAIL, PASSWORD, "udid-test", "token-test", "en", null).invoke(this, null)
                as ResponseWrapper
        }
        val user = response.jsonBody!!.getJSONObject("response").getJSONObject("data").getJSONObject("user")
        saveAuthorization(user, 3)
        user
    }
}
