package app.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.dratevio.DrateVioFragment
import app.filters.HomeFragment
import app.gig.list.GigsListFragment
import app.ordersummary.OrderSummaryFragment
import com.bravoria.client.dev.Backend
import com.bravoria.client.dev.Screens
import gig.detail.GigDetailFragment
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

/** Steps the area's tests share: the signed-in start, finding shown fragments and rows, asking the server. */
object Ui {
    lateinit var token: String

    /** The launcher with a saved session: MainActivity with the home feed. */
    fun start(): Activity {
        token = Backend.saveSession().getString("access_token")
        return Screens.launch("com.bravoria.client.ui.splash.SplashActivity", 1500, 30000)
    }

    fun settle(a: Activity, quietMs: Long = 1200): Activity = Screens.follow(a, quietMs, 15000)

    inline fun <reified T : Fragment> shown(a: Activity): T =
        all((a as FragmentActivity).supportFragmentManager).filterIsInstance<T>().lastOrNull { it.isAdded && !it.isHidden }
            ?: throw AssertionError(T::class.java.simpleName + " not shown: " + Screens.fragments(a))

    fun all(m: FragmentManager): List<Fragment> = m.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /** Row [pos] of a list, laid out. */
    fun row(list: RecyclerView, pos: Int): View {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(pos)?.let { return it.itemView }
        // a list the pager has not laid out: the row as its adapter binds it
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }

    /** The first view under [root] showing [text]. */
    fun withText(root: View, text: String): TextView? {
        if (root is TextView && root.text.toString().trim() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) withText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    fun texts(a: Activity): Set<String> = Screens.texts(a)

    /** The first list under [v]. */
    fun firstRecycler(v: View): RecyclerView? {
        if (v is RecyclerView) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) firstRecycler(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Signed in, Home → all gigs → search [keyword] → the first gig's detail. */
    fun openGig(keyword: String): Pair<Activity, GigDetailFragment> {
        val a = start()
        shown<HomeFragment>(a).binding.tvMyPortfolio.performClick()
        settle(a)
        val list = shown<GigsListFragment>(a)
        list.getBinding().svSearch.setQuery(keyword, true)
        settle(a)
        row(list.getBinding().rvCategoryItems, 0).performClick()
        settle(a)
        return a to shown(a)
    }

    /** From a gig's detail: its first package → choose → the first date's first slot → submit: the order summary. */
    fun orderFirstSlot(a: Activity, detail: GigDetailFragment): OrderSummaryFragment {
        row(detail.binding.rvGigPackages, 0).performClick()
        settle(a)
        detail.binding.btnChooseGig.performClick()
        settle(a)
        val slots = shown<DrateVioFragment>(a)
        val date = row(slots.binding.rvTimeSlots, 0)
        date.performClick()
        settle(a)
        row(firstRecycler(date)!!, 0).performClick()
        slots.binding.btnSubmit.performClick()
        settle(a)
        return shown(a)
    }

    /** A signed-in form POST on the stand-in server, as the app sends it: response. */
    fun post(path: String, form: Map<String, String>): JSONObject {
        val c = URL(Backend.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer $token")
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.write(form.entries.joinToString("&") { it.key + "=" + java.net.URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        val body = (if (c.responseCode < 400) c.inputStream else c.errorStream).reader().readText()
        return JSONObject(body).getJSONObject("response")
    }

    /** A signed-in GET on the stand-in server: response.data. */
    fun get(path: String): JSONObject {
        val c = URL(Backend.server.baseUrl() + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer $token")
        return JSONObject(c.inputStream.reader().readText()).getJSONObject("response").getJSONObject("data")
    }
}
