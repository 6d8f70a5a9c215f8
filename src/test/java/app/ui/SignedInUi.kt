/*
 * Helpers for the signed-in screen tests. main saves a session through Backend and launches the
 * app, keeping the access token that api sends as a bearer header, so main must run before api.
 * The finders walk fragment managers and view trees depth-first. row lays a RecyclerView out
 * before searching it, because its rows exist only after a layout pass.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import com.bravoria.client.ui.main.MainActivity
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Small steps the signed-in screen tests share: start signed in, wait, find fragments and views, ask the stand-in server. */
object SignedInUi {
    /**
     * Set by main; reading it before any main call throws UninitializedPropertyAccessException.
     */
    lateinit var token: String

    fun main(): MainActivity {
        token = Backend.saveSession().getString("access_token")
        // The cast throws ClassCastException if the splash leads anywhere but MainActivity.
        return Screens.launch("com.bravoria.client.ui.splash.SplashActivity", 3000, 30000) as MainActivity
    }

    /**
     * Returns the activity that Screens.follow hands back, which may differ from a when the app
     * has moved on to another screen.
     */
    fun settle(a: Activity, ms: Long = 1000): Activity = Screens.follow(a, ms, 20000)

    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> frag(a: FragmentActivity, type: Class<T>): T? = find(a.supportFragmentManager, type)

    /**
     * Each fragment is checked, then its children, before the next sibling. A matching fragment
     * that is not added is skipped, but its children are still searched.
     */
    private fun <T : Fragment> find(fm: FragmentManager, type: Class<T>): T? {
        for (f in fm.fragments) {
            if (type.isInstance(f) && f.isAdded) return type.cast(f)
            find(f.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    fun <T : View> view(root: View, id: Int): T = root.findViewById<T>(id)!!

    /** The first TextView under root whose text is exactly text (or null). */
    fun text(root: View, text: String): TextView? {
        // Text is trimmed before the exact comparison, and visibility is not checked, unlike
        // texts.
        if (root is TextView && root.text.toString().trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) text(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // An INVISIBLE or GONE view hides its whole subtree from the result.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Lays the list out and gives the row that shows text. */
    fun row(rv: RecyclerView, text: String): View {
        // Measuring at a fixed 1080x4000 px makes the list create and bind its rows; only rows
        // that fit in that height are searched.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        for (i in 0 until rv.childCount) {
            if (text(rv.getChildAt(i), text) != null) return rv.getChildAt(i)
        }
        throw AssertionError("no row '$text' in " + texts(rv))
    }

    fun clickRow(rv: RecyclerView, text: String) {
        row(rv, text).performClick()
    }

    /** The text of the app's own toast shown last (ImageLoader.showToast puts it in tv_app_toast). */
    fun toast(): String? = org.robolectric.shadows.ShadowToast.getLatestToast()?.view
        ?.findViewById<TextView>(com.bravoria.client.R.id.tv_app_toast)?.text?.toString()

    /** A call to the stand-in server as the signed-in client; the "response" object of the answer. */
    fun api(path: String, form: Map<String, String>? = null): JSONObject {
        val c = URL(Backend.server.baseUrl() + "/api/" + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Accept", "application/json")
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { out ->
                out.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
            }
        }
        // For status 400 and above the body is read from the error stream, so a refused call still
        // returns its JSON envelope.
        val stream = if (c.responseCode < 400) c.inputStream else c.errorStream
        return JSONObject(stream.bufferedReader().readText()).getJSONObject("response")
    }
}
