package com.bravoria.client.dev

import api2.LoginUserCoroutine
import app.pref2.saveAuthorization
import bravoria.server.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper
import org.json.JSONObject
import session.isUserLoggedIn

/** stubs/server in-process, with the app pointed at it through the bravoria.api setting. */
object Backend {
    const val CLIENT_EMAIL = "client@example.test"
    const val PASSWORD = "secret123"

    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("bravoria.api", "http://127.0.0.1:${it.port()}") }
    }

    fun start(): StubServer = server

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
