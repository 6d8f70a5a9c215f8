/*
 * Runs the client's main screen: a content frame that starts on the dashboard, and a side menu
 * whose visibility is the view model's menuVisible flag. onCreate wires the menu buttons and
 * observers, opens a screen for a pending notification, and starts the job-count and device-token
 * coroutines on one main-thread scope. showFragment closes the menu before swapping a screen into
 * the frame, callJobs writes the job-post total into the menu badge, and onDestroy cancels the
 * scope.
 */
package com.bravoria.client.ui.main

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.ScreenUiBinder
import app.base.BaseActivity
import app.base.BaseFragment
import app.binding.MainBinding
import app.client.profile.ClientProfileFragment
import settings.ProfileFragment
import app.contactus.ContactUsFragment
import app.core.AppConfig
import app.country.BottomSheetPostNewJob
import app.belvavo.BelvaVoFragment
import app.terms.TermsAndConditionsFragment
import app.ui.MyOrdersFragment
import app.ui.observers.DashboardFragment
import app.ui2.ScreenHelper
import app.ui2.TextHelper
import api2.JobsFetch

import com.bravoria.base.globals.TouchInterceptingFrameLayout
import com.bravoria.client.BravoriaClientApplication
import com.bravoria.client.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import main.DelayedChatLauncher
import main.DeviceTokenUpdateCoroutine
import main.JobNotificationLauncher
import main.MainViewModel
import main.MainActivityObserver
import main.MainMenuClickListener
import notification.PNotificationDelegate
import record.RecordIconHolder
import ui.jobposts.JobPostsFragment
import java.lang.ref.WeakReference
import net.sydalor.ResponseWrapper
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity() {
    /**
     * SupervisorJob keeps one failed coroutine, such as a job fetch, from cancelling its siblings;
     * onDestroy cancels it to stop them all.
     */
    private val job = SupervisorJob()
    @JvmField val scope = CoroutineScope(
        Dispatchers.Main + job
    )
    val helper = RecordIconHolder (this)
    private val navigator = ScreenUiBinder (this)

    lateinit var binding: MainBinding
    val viewModel: MainViewModel by viewModels()
    lateinit var menuItemViews: List<View>
    private val badgeCount = MutableLiveData<Int>()
    @JvmField val selectedCategoryId = MutableLiveData<Int>()

    /**
     * True narrows the guideline to 0.65, pushes the inner panel down by 7.5% of its height (a
     * 1000 px panel moves 75 px) and fades the backdrop in over 100 ms; false restores 0.75, zero
     * offset and a transparent backdrop.
     */
    private val loadingObserver = Observer<Boolean> {
        menuVisible ->
        // Move the content panel aside while the menu is shown
        if (menuVisible) {
            binding.sgcVMain.setGuidelinePercent(halfExpandedRatio)
            binding.clActivityMainInner.animate()
                .translationY(binding.clActivityMainInner.height * offsetRatio)
                .start()
            binding.vFrameBg.animate().alpha(1f).setDuration(100).start()
        } else {
            binding.sgcVMain.setGuidelinePercent(fullRatio)
            binding.clActivityMainInner.animate()
                .translationY(0f)
                .start()
            binding.vFrameBg.animate().alpha(0f).setDuration(100).start()
        }
    }

    /**
     * The observer above reads these only when it runs, after construction, so declaring them
     * below it does not leave them at zero.
     */
    @JvmField val halfExpandedRatio = 0.65f
    @JvmField val expandedRatio = 0.75f
    @JvmField val fullRatio = 0.75f
    @JvmField val offsetRatio = 0.075f

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A weak reference lets the application reach this screen without keeping a destroyed
        // activity alive; onDestroy clears it.
        BravoriaClientApplication.currentMainActivity = WeakReference(this)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The window insets pad the main panel; the texts follow the locale through navigator.
        AppConfig.windowInsets.observe(this, MainActivityObserver(this, 1))
        // Holds the six menu rows, excluding the profile header and sign-out; it is lateinit, so
        // reading it before this line runs throws.
        menuItemViews = listOf(
            binding.btnMyOrders,
            binding.btnMyJobPosts,
            binding.btnSavedGigs,
            binding.btnContactUs,
            binding.btnTermsAndConditions,
            binding.btnSettings
        )
        TextHelper.applyOutline(TextHelper.INSTANCE, binding.textMyJobPostsCount, AppConfig.getVopCircle(), 0, false, 6)
        // The profile picture and header share index 0, and the rows take 1 to 7 in the order they
        // appear.
        binding.ivClientPic.setOnClickListener(MainMenuClickListener(this, 0))
        binding.menuProfile.setOnClickListener(MainMenuClickListener(this, 0))
        binding.btnMyOrders.setOnClickListener(MainMenuClickListener(this, 1))
        binding.btnMyJobPosts.setOnClickListener(MainMenuClickListener(this, 2))
        binding.btnSavedGigs.setOnClickListener(MainMenuClickListener(this, 3))
        binding.btnContactUs.setOnClickListener(MainMenuClickListener(this, 4))
        binding.btnTermsAndConditions.setOnClickListener(MainMenuClickListener(this, 5))
        binding.btnSettings.setOnClickListener(MainMenuClickListener(this, 6))
        // Any other index asks to confirm the sign-out.
        binding.btnSignOut.setOnClickListener(MainMenuClickListener(this, 7))
        // While the menu is shown, a touch on the content frame is consumed and turned into a back
        // press; with the flag false or still null the touch reaches the content.
        binding.flMainContent.setOnInterceptListener {
            if (viewModel.menuVisible.value != true) {
                false
            } else {
                onBackPressedDispatcher.onBackPressed()
                true
            }
        }
        setLightSystemBars()
        viewModel.menuVisible.observe(this, MainActivityObserver(this, 0))
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_main_content, DashboardFragment(), "DashboardFragment")
            .commit()
        // Open the screen for a pending notification
        val notificationType = PNotificationDelegate.notificationType
        // Only these two types launch a screen, each on the scope so onDestroy can cancel it; any
        // other value, null included, opens nothing.
        if (notificationType == "receive_job_offer") {
            scope.launch {
                JobNotificationLauncher(notificationType, this@MainActivity)()
            }
        } else if (notificationType == "order_submission") {
            scope.launch {
                DelayedChatLauncher(notificationType, this@MainActivity)()
            }
        }
        navigator.register()
        helper.attach()

        // Fills the job-post badge once at start; onMenuOpened repeats it.
        callJobs()

        scope.launch {
            DeviceTokenUpdateCoroutine()()
        }
    }

    /**
     * Runs each time the side menu opens: the job-post badge is read again.
     */
    fun onMenuOpened() {
        callJobs()
    }

    /**
     * Writes the menu-visibility flag, not a separate loading state; null counts as hidden for the
     * touch intercept, which checks for true.
     */
    fun setLoading(isVisible: Boolean?) {
        viewModel.menuVisible.value = isVisible
    }


    override fun onDestroy() {
        BravoriaClientApplication.currentMainActivity = null
        // Cancelling before super.onDestroy stops a late job fetch from writing into the badge of
        // a destroyed screen.
        job.cancel()
        super.onDestroy()
    }

    fun callJobs() {
        scope.launch {
            // The fetch runs on the IO dispatcher; the rest of the block resumes on the main
            // thread.
            val response = withContext(Dispatchers.IO) { JobsFetch("self", null, 1, null, null, null, null, null, null, null, null, null).invoke(this, null) as ResponseWrapper }
            // Any missing level gives null; toString then toIntOrNull accepts a number or numeric
            // string, so a total of 4 or "4" gives 4, while 4.5 gives null.
            val jobCount: Int? = response.jsonBody
                ?.optJSONObject("response")
                ?.optJSONObject("data")
                ?.optJSONObject("meta")?.opt("total")?.toString()?.toIntOrNull()
            // With no count the badge keeps its previous text and visibility, as this code only
            // ever shows it.
            jobCount?.let {
                val counter = binding.textMyJobPostsCount
                counter.text = it.toString()
                counter.visibility = View.VISIBLE
            }
        }
    }

    fun showFragment(index: Int) {
        // The menu closes first, even for the dialog case or an unknown index.
        viewModel.menuVisible.value = false
        val fragment: BaseFragment? = when (index) {
            0 -> DashboardFragment() // Dashboard
            1 -> {
                // Index 1 opens the post-job sheet as a dialog and yields null, so the content
                // frame keeps its current screen.
                val bottomSheet = BottomSheetPostNewJob()
                bottomSheet.callback = ::callJobs
                bottomSheet.show(supportFragmentManager, BottomSheetPostNewJob.TAG)
                null
            } // Post New Job (dialog)
            2 -> ClientProfileFragment()     // Edit Profile
            3 -> MyOrdersFragment()       // My Orders
            4 -> JobPostsFragment()            // My Job Posts
            5 -> BelvaVoFragment()           // Saved Gigs
            6 -> ContactUsFragment()          // Contact Us
            7 -> TermsAndConditionsFragment(); // Terms & Conditions
            // Anything outside 0 to 8 gives null and only closes the menu.
            8 -> ProfileFragment();
            else -> null
        }
        fragment?.let {
            ScreenHelper.INSTANCE.replaceFragment(
                it, false, false, supportFragmentManager, binding.flMainContent.id, true, null
            )
        }
    }


}
