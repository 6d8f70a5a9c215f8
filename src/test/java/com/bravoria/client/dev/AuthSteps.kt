package com.bravoria.client.dev

import android.app.Activity
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Steps the start-chain and sign-in tests share: the screens from the launcher and the server's HTTP API. */
object AuthSteps {
    const val SPLASH = "com.bravoria.client.ui.splash.SplashActivity"

    fun loginScreen(): Activity {
        Backend.start()
        return until(Screens.launch(SPLASH, 500, 20000), "AuthenticationActivity")
    }

    /** Keeps following the app's screens until one whose class is named so shows (the splash waits 2 s of clock). */
    fun until(start: Activity, simpleName: String, timeoutMs: Long = 30000): Activity {
        var a = start
        val end = System.currentTimeMillis() + timeoutMs
        while (a.javaClass.simpleName != simpleName && System.currentTimeMillis() < end) {
            a = Screens.follow(a, 300, end - System.currentTimeMillis())
        }
        return Screens.follow(a, 1500, 10000)
    }

    fun type(a: Activity, id: Int, text: String) = a.findViewById<EditText>(id).setText(text)

    fun click(a: Activity, id: Int, quietMs: Long = 1500): Activity {
        a.findViewById<View>(id).performClick()
        return Screens.follow(a, quietMs, 20000)
    }

    fun login(email: String, password: String): Activity {
        val a = loginScreen()
        type(a, com.bravoria.client.R.id.email_et, email)
        type(a, com.bravoria.client.R.id.password_et, password)
        return until(click(a, com.bravoria.client.R.id.login_btn, 500), "MainActivity")
    }

    /** The shown dialog fragment of a type, searched through every fragment manager of the activity. */
    fun <T : DialogFragment> sheet(a: Activity, type: Class<T>): T? {
        fun find(fs: List<Fragment>): T? = fs.firstNotNullOfOrNull {
            if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager.fragments)
        }
        return find((a as FragmentActivity).supportFragmentManager.fragments)
    }

    /** Taps the row at position of a list, after laying it out. */
    fun tapRow(list: RecyclerView, position: Int) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    fun api(method: String, path: String, form: Map<String, String> = emptyMap(), token: String? = null): JSONObject {
        val c = URL(Backend.server.baseUrl() + "/api/" + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Accept", "application/json")
        token?.let { c.setRequestProperty("Authorization", "Bearer $it") }
        if (method == "POST") {
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.write(form.entries.joinToString("&") {
                URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value, "UTF-8")
            }.toByteArray())
        }
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JSONObject(stream.bufferedReader().readText()).getJSONObject("response")
    }

    fun serverLogin(email: String, password: String): JSONObject =
        api("POST", "login", mapOf("email" to email, "password" to password, "user_type" to "3"))

    /** Registers a user as the app's sign-up does and opens the mailed verification link unless told not to. */
    fun register(email: String, password: String, verify: Boolean = true): JSONObject {
        val user = api("POST", "register", mapOf("first_name" to "New", "last_name" to "User",
            "username" to email.substringBefore('@'), "email" to email, "password" to password, "user_type" to "3",
            "country_id" to "1", "user_languages" to "[{\"language_id\":1}]"))
        if (verify) URL(Backend.server.lastLink(email)).readText()
        return user
    }

    fun mailsTo(email: String) = Backend.server.mails().count { it.optString("to").equals(email, true) }
}
