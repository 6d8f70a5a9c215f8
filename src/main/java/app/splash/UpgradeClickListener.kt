package app.splash

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import com.bravoria.client.R
import com.bravoria.client.ui.splash.SplashActivity

/**
 * Upgrade button of the version-check dialog: opens the store page the server named and closes
 * the splash screen, since this version may not be used.
 */
class UpgradeClickListener(
    private val uri: Uri,
    private val resources: Resources,
    private val activity: SplashActivity
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, resources.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
        activity.finish()
    }
}
