package chat.customorder

import app.core.RequestHeaders
import app.base.BaseActivity
import app.util.ParserHelpers.parseGigPackage
import app.ui2.TextHelper
import api.request.ViewGigRequest
import com.bravoria.client.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

class GigDetailsCoroutine(
    private val fragment: CustomOrderSummaryFragment
) {
    /**
     * Loads the gig named in melsaVo and fills the summary from its first package.
     */
    suspend fun run() {
        (fragment.activity as? BaseActivity)?.showLoadingDialog()
        // melsaVo must hold "gig_id" as a String. Otherwise this throws a NullPointerException
        // or ClassCastException.
        val gigId = fragment.melsaVo["gig_id"]!! as String
        val response = withContext(Dispatchers.IO) {
            ViewGigRequest(gigId, null).invoke(this, null) as ResponseWrapper

        }
        val json = response.jsonBody?.optJSONObject("response")
        val status = json?.optBoolean("status")

        if (status == true) {
            val data = response.jsonBody?.optJSONObject("response")?.optJSONObject("data")
            val gig = data?.optJSONObject("gig")
            // Only the first package is shown.
            val pkg = gig?.optJSONArray("packages")?.optJSONObject(0)
            val pkgModel = if (gig != null && pkg != null) parseGigPackage(pkg)
 else null

            with(fragment.getBinding()) {
                if (gig != null && pkgModel != null) {
                    TextHelper.bindText(TextHelper.INSTANCE, tvDescription, pkgModel?.description, 2, null, false, false, 28)
                    // Interpolating a null gives the text "null", so these fields are bound only
                    // when a package exists.
                    TextHelper.bindText(TextHelper.INSTANCE, tvDeliveryTime, "${pkgModel?.deadlineTime} ${pkgModel?.deadlineUnit}", 4, null, false, false, 28)
                    TextHelper.bindText(TextHelper.INSTANCE, tvPrice, "${pkgModel?.currency?.symbol} ${pkgModel?.amount}", 4, null, false, false, 28)
                    tvFee.text = "${pkgModel?.currency?.symbol} ${pkgModel?.serviceFeeAmount}"
                    tvTotal.text = "${pkgModel?.currency?.symbol} ${pkgModel?.totalAmount}"
                }
            }

        } else if (status == false) {
            // optString yields an empty string for a missing "message" key, so an empty
            // message also falls back to the default text.
            val message = json?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(message)
        } else {
            val message = response.stringBody
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            fragment.showToast(message)
        }
        (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
    }
}
