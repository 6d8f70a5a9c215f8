/*
 * Rounds a view's outline by a dip radius taken from the first element of dimensions, converted to
 * pixels with the app's display metrics. On API 28 and above, it also tints the stored view's
 * ambient and spot shadows, falling back to lavender when the color cannot be resolved.
 */
package app.ui2

import android.content.Context
import android.graphics.Outline
import android.graphics.Rect
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import app.core.AppConfig
import app.core.RequestHeaders
import com.bravoria.client.R

class RoundedOutlineProvider2(
    @JvmField val dimensions: Any?,
    @JvmField val view: View,
    @JvmField val colorRes: Int
) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        val rect = Rect(0, 0, view.width, view.height)

        // dimensions must be an array whose first element is an Int, or the cast throws. For
        // example, 8 dp at density 2.0 gives a 16 px radius.
        val d = (dimensions as Array<*>)[0] as Int
        val r = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, d.toFloat(), AppConfig.getDisplayMetrics()
        ).toInt()
        outline.setRoundRect(rect, r.toFloat())

        if (Build.VERSION.SDK_INT >= 28) {
            this.view.outlineAmbientShadowColor =
                this.view.context.colorOrNull(colorRes) ?: androidx.core.content.ContextCompat.getColor(this.view.context, R.color.lavender)
            this.view.outlineSpotShadowColor =
                this.view.context.colorOrNull(colorRes) ?: androidx.core.content.ContextCompat.getColor(this.view.context, R.color.lavender)
        }
    }

    // Resolves the color against the context's theme, or null when app resources are unavailable
    private fun Context.colorOrNull(colorRes: Int): Int? {
        val resources = RequestHeaders.getCurrentResources() ?: return null
        val theme = theme
        return if (Build.VERSION.SDK_INT >= 23) resources.getColor(colorRes, theme)
        else resources.getColor(colorRes)
    }
}
