/*
 * Runs runtime permission requests one at a time through a coroutine-friendly queue and ties
 * fragments into the host activity's back-navigation delegate. A caller suspends in
 * requestPermissions, which enqueues a request and starts processPermissionRequestQueue if it is
 * idle. The processor handles the head of the queue. It either answers at once when everything is
 * already granted, or records pendingRequest and waits for onRequestPermissionsResult, which
 * answers and continues the queue. onStart subscribes the fragment to the delegate and onDestroy
 * unsubscribes it, cancelling the fragment's coroutines first.
 */
package app.base

import android.content.pm.PackageManager
import android.util.Log
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.orderdetails.OrderDetailsFragment
import app.questionnaire.QuestionnaireHomeFragment
import image.registry.ImageHeaderParserList
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

open class BaseFragment : Fragment(), BackNavigationAware {

    /**
     * Set in onStart only when back navigation is enabled and the host is a BaseActivity, so
     * onDestroy unsubscribes only what was subscribed.
     */
    private var backDelegate: ImageHeaderParserList? = null

    private val activeJobs = ArrayList<Job>()

    private val parentJob = SupervisorJob();

    /**
     * All queue processing runs on the main thread, so the queue and flags are touched from one
     * thread.
     */
    private val coroutineScope =
        CoroutineScope(Dispatchers.Main + parentJob)

    /**
     * FIFO queue; its head is the request being handled, and it is removed only after its callback
     * has run.
     */
    private val permissionQueue = ArrayList<PermissionRequest>()

    private var isProcessingRequests = false

    /**
     * The request shown in the system dialog. onRequestPermissionsResult matches on it, so results
     * for any other request code are ignored.
     */
    private var pendingRequest: PermissionRequest? = null

    class PermissionRequest(
        var requestCode: Int,
        var permissions: Array<String>,
        var callback: (PermissionResult) -> Unit
    )

    class PermissionResult(val granted: Boolean)

    /**
     * Every request uses code 100. With one request in flight at a time, that shared code still
     * maps back to the right request.
     */
    suspend fun requestPermissions(
        permissions: Array<String>,
    ) = suspendCoroutine<PermissionResult> { continuation ->
        permissionQueue.add(
            PermissionRequest(
                requestCode = 100, permissions
            ) { result ->
                continuation.resume(result)
            }
        )
        /**
         * Guards against a second processing loop. If one is already running, the new request
         * simply waits its turn in the queue.
         */
        if (!isProcessingRequests) {
            isProcessingRequests = true
            processPermissionRequestQueue()
        }
    }

    override fun isEnabledForFragment(): Boolean {
        // QuestionnaireHomeFragment opts out; every other subclass reports enabled.
        return when (this) {
            is QuestionnaireHomeFragment -> false
            else -> true
        }
    }

    override fun onDestroy() {
        // Cancelling the supervisor job stops any queue-processing coroutine still launched in
        // coroutineScope.
        parentJob.cancel()

        for (job in activeJobs) {
            try {
                job.cancel()
                Log.d("BaseFragment", "Job $job cancelled successfully")
            } catch (e: Exception) {
                Log.e("BaseFragment", "Failed to cancel job $job. Stack trace below.")
                e.printStackTrace()
            }
        }

        if (backDelegate !== null) {
            // Removing this fragment from the delegate's parser list mirrors the add in onStart.
            backDelegate!!.getParsers().remove(this)
            Log.d("BackNavigationDelegate", "Unsubscribed ${javaClass.name} from BackNavigationDelegate")
        }

        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        val request = pendingRequest
        if (request != null && requestCode == request.requestCode) {
            pendingRequest = null
            // An empty result means the request was cancelled
            val result = PermissionResult(
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            )
            request.callback(result)
            permissionQueue.remove(request)
            // Moves on to the next queued request, or clears isProcessingRequests if the queue is
            // now empty.
            processPermissionRequestQueue()
        }
    }

    override fun onStart() {
        super.onStart()

        val activity = activity

        if (isBackNavigationEnabled()) {
            if (activity is BaseActivity) {
                backDelegate = activity.getBackNavigationDelegate()

                if (backDelegate !== null) {
                    backDelegate!!.getParsers().add(this)

                    Log.d("BackNavigationDelegate", "Subscribed ${javaClass.name} to BackNavigationDelegate")
                }
            }
        }
    }

    private fun processPermissionRequestQueue() {
        coroutineScope.launch {
            val request = permissionQueue.firstOrNull()
            if (request != null) {
                isProcessingRequests = true;

                // requireContext() is called inside the launched coroutine, so it depends on the
                // fragment still being attached when this runs.
                val results = request.permissions.map {
                    ContextCompat.checkSelfPermission(requireContext(), it)
                }

                val allPermissionsGranted = results.all { it == PackageManager.PERMISSION_GRANTED }

                if (!allPermissionsGranted) {
                    pendingRequest = request;

                    // The two-argument call resolves to Fragment.requestPermissions, which shows
                    // the system dialog; the answer arrives later in onRequestPermissionsResult.
                    requestPermissions(request.permissions, request.requestCode)
                } else {
                    val result = PermissionResult(allPermissionsGranted)

                    request.callback(result)
                    permissionQueue.remove(request)
                    // The recursive call launches a new coroutine, so several already-granted
                    // requests drain one after another without waiting on the system.
                    processPermissionRequestQueue()
                }
            } else {
                isProcessingRequests = false
            }
        }
    }

    open fun isBackNavigationEnabled(): Boolean {
        // Only OrderDetailsFragment is excluded by default; subclasses can override this.
        return this !is OrderDetailsFragment
    }

    fun showLoadingDialog() {
        val activity = activity

        if (activity is BaseActivity) {
            activity.showLoadingDialog()
        }
    }

    fun dismissLoadingDialog() {
        val activity = activity

        if (activity is BaseActivity) {
            activity.dismissLoadingDialog()
        }
    }

    fun showToast(message: String?) {
        val context = context

        if (message !== null && context !== null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

}
