/*
 * Loads a seller profile into the fragment's views while a loading dialog is shown. The fragment's
 * type picks the request: 2 fetches another user's profile by id, 3 fetches one through a chat id,
 * and any other value loads the signed-in user's own profile. A successful response is parsed into
 * a user that fills the name, picture, rating, about text, languages and media pager. For type 1
 * the user JSON is also saved as authorization and written to Firestore with the messaging token.
 * Failures show a toast, and the dialog is dismissed on both the early return and the normal end.
 */
package app.checkout

import android.view.View
import api.AuthRepository
import api.GetProfileRequest
import api.OtherChatProfileRequest
import api.OtherProfileRequest
import app.core.RequestHeaders
import app.pref2.AppSettings
import app.pref2.saveAuthorization
import app.pref2.SessionState
import app.ui2.ImageLoader
import app.ui2.TextHelper
import app.util.AppUtils.parseUser
import app.ui.list.LanguageAdapter
import app.util.DataHelpers.toFirestoreUser
import com.bravoria.client.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import net.sydalor.ResponseWrapper

suspend fun SellerProfileFragment.sellerProfileLoad() {
    showLoadingDialog()
    try {
        val response = when (type) {
            2 -> withContext(Dispatchers.IO) { OtherProfileRequest(profileId, null).invoke(this, null) as ResponseWrapper }
            3 -> withContext(Dispatchers.IO) { OtherChatProfileRequest(profileChatId, "2", null).invoke(this, null) as ResponseWrapper }
            else -> {
                // Shows the session's cached name before the request runs; it is replaced by the
                // server's name once a user is parsed.
                TextHelper.bindText(TextHelper.INSTANCE,
                    binding.tvName,
                    "${SessionState.firstName} ${SessionState.lastName}",
                    4, null, false, false, 0
                )
                withContext(Dispatchers.IO) { GetProfileRequest(null).invoke(this, null) as ResponseWrapper }

            }
        }

        val json = response.jsonBody
        // Success needs response.status to be exactly true; a null body or a missing field counts
        // as failure.
        val success = json?.optJSONObject("response")?.optBoolean("status") == true
        if (!success) {
            // Prefers the server's message; an empty or missing one falls back to the localized
            // generic error, or to an empty string if no resources are available.
            val msg = json?.optJSONObject("response")?.optString("message")?.takeIf { it.isNotEmpty() }
                ?: RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: ""
            showToast(msg)
            // The early return skips the final dismissLoadingDialog call, so it is made here
            // instead.
            dismissLoadingDialog()
            return
        }

        // json is non-null here, because a null body would have made success false.
        val userJson = json.optJSONObject("response")?.optJSONObject("data")?.optJSONObject("user")
        val user = userJson?.let { parseUser(it) }


        // profileId becomes -1 when the response holds no parseable user.
        profileId = user?.id ?: -1

        if (user != null) TextHelper.bindText(TextHelper.INSTANCE, binding.tvName, "${user.firstName} ${user.lastName}", 4, null, false, false, 0)
        ImageLoader.`loadImage$default`(ImageLoader.INSTANCE,
            binding.ivProfileImage,
            user?.profilePic,
            24,
            false,
            R.drawable.ic_placeholder_seller,
            null,
            null,
            null,
            0
        )
        // Without a rating the text is blank and the bar shows zero stars.
        binding.tvRating.text = user?.rating?.toString() ?: ""
        binding.ratingBar.rating = user?.rating?.toFloat() ?: 0f

        val about = user?.about
        // The label and the text are hidden together when the about text is null or empty.
        if (about.isNullOrEmpty()) {
            binding.tvAboutLabel.visibility = View.GONE
            binding.tvAbout.visibility = View.GONE
        } else {
            binding.tvAboutLabel.visibility = View.VISIBLE
            binding.tvAbout.visibility = View.VISIBLE
            binding.tvAbout.text = about
        }

        val languages = user?.userLanguages
        if (languages.isNullOrEmpty()) {
            binding.tvLanguagesLabel.visibility = View.GONE
            binding.rvLanguages.visibility = View.GONE
        } else {
            binding.tvLanguagesLabel.visibility = View.VISIBLE
            binding.rvLanguages.visibility = View.VISIBLE
            // A new adapter is built on each load, so repeated loads replace the list instead of
            // appending to it.
            binding.rvLanguages.adapter = LanguageAdapter().apply { items.addAll(languages) }
        }

        // The pager always receives a list, which is empty when the user or its media is missing.
        SellerProfileFragment.setupPager(this, user?.media ?: arrayListOf<Any?>())

        // Only type 1 is persisted; the else branch also serves other types besides 2 and 3, but
        // they are only displayed.
        if (type == 1 && userJson != null) {
            withContext(Dispatchers.IO) { saveAuthorization(userJson!!, 3) }

            val authRepo = AuthRepository(FirebaseAuth.getInstance())
            // Suspends until Firebase returns the messaging token; a failed task throws into the
            // catch below.
            val fcmToken = FirebaseMessaging.getInstance().token.await()
            // The non-null assertion throws when the notification setting has no value, which also
            // ends in the catch.
            val notifyMe = AppSettings.notificationEnabled.value!!
            authRepo.saveUser(toFirestoreUser(userJson!!, "1", fcmToken, notifyMe))
        }
    } catch (e: Exception) {
        showToast(RequestHeaders.getCurrentResources()?.getString(R.string.something_went_wrong) ?: "")
        e.printStackTrace()
    }
    dismissLoadingDialog()
}
