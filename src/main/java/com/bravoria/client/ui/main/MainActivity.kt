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
import app.client.settings.ClientSettingsFragment
import app.contactus.ContactUsFragment
import app.core.AppConfig
import app.country.BottomSheetPostNewJob
import app.belvavo.BelvaVoFragment
import app.terms.TermsAndConditionsFragment
import app.ui.MyOrdersFragment
import app.ui.observers.DashboardFragment
import app.ui2.ScreenHelper
import app.ui2.TextHelper
import api2.JobsApi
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
import notification.NotificationExtras
import record.RecordIconHolder
import ui.jobposts.JobPostsFragment
import java.lang.ref.WeakReference

class MainActivity : BaseActivity() {
    /**
     * SupervisorJob keeps one failing launch, such as the job count request, from cancelling the
     * others started on this scope.
     */
    private val job = SupervisorJob()
    val scope = CoroutineScope(
        Dispatchers.Main + job
    )
    private val helper = RecordIconHolder (this)
    private val navigator = ScreenUiBinder (this)

    lateinit var binding: MainBinding
    val viewModel: MainViewModel by viewModels()
    private lateinit var menuItemViews: List<View>
    private val badgeCount = MutableLiveData<Int>()

    /**
     * Reads the ratio fields only when a value arrives, so declaring them further down is fine:
     * they are set before onCreate can emit.
     */
    private val loadingObserver = Observer<Boolean> {
        menuVisible ->
        // Move the content panel aside while the menu is shown
        if (menuVisible) {
            binding.sgcVMain.setGuidelinePercent(halfExpandedRatio)
            // Shifts the content down by a fraction of its height, e.g. 2000 px tall × 0.075 = 150
            // px.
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

    private val halfExpandedRatio = 0.65f
    private val expandedRatio = 0.75f
    private val fullRatio = 0.75f
    private val offsetRatio = 0.075f

    companion object {
        const val INITIAL_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Held weakly so the application-wide reference never keeps a finished activity alive;
        // cleared again in onDestroy.
        BravoriaClientApplication.currentMainActivity = WeakReference(this)
        binding = MainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Recreating reloads every string and layout for the new locale.
        AppConfig.localeChanges.observe(this) {
            recreate()
        }
        menuItemViews = listOf(
            binding.btnMyOrders,
            binding.btnMyJobPosts,
            binding.btnSavedGigs,
            binding.btnContactUs,
            binding.btnTermsAndConditions,
            binding.btnSettings
        )
        TextHelper.applyOutline(binding.textMyJobPostsCount)
        binding.ivClientPic.setOnClickListener {
            showFragment(2)
        }
        binding.btnMyOrders.setOnClickListener {
            showFragment(3)
        }
        binding.btnMyJobPosts.setOnClickListener {
            showFragment(4)
        }
        binding.btnSavedGigs.setOnClickListener {
            showFragment(5)
        }
        binding.btnContactUs.setOnClickListener {
            showFragment(6)
        }
        binding.btnTermsAndConditions.setOnClickListener {
            showFragment(7)
        }
        binding.btnSettings.setOnClickListener {
            showFragment(8)
        }
        binding.btnSignOut.setOnClickListener {
            viewModel.signOut()
        }
        // While the menu is open, a touch on the content closes it through the back dispatcher and
        // is consumed; otherwise the touch passes through.
        binding.flMainContent.setOnInterceptListener {
            if (viewModel.menuVisible.value != true) {
                false
            } else {
                onBackPressedDispatcher.onBackPressed()
                true
            }
        }
        setLightSystemBars()
        viewModel.menuVisible.observe(this, loadingObserver)
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_main_content, DashboardFragment(), "DashboardFragment")
            .commit()
        // Open the screen for a pending notification
        val notificationType = NotificationExtras.notificationType
        // Only these two notification types open a screen; any other value, or none, leaves the
        // dashboard showing.
        if (notificationType == "receive_job_offer") {
            scope.launch {
                JobNotificationLauncher(notificationType, this@MainActivity)
            }
        } else if (notificationType == "order_submission") {
            scope.launch {
                DelayedChatLauncher(notificationType, this@MainActivity)
            }
        }
        navigator.register()
        helper.attach()

        callJobs()

        scope.launch {
            DeviceTokenUpdateCoroutine()
        }
    }

    fun setLoading(isVisible: Boolean?) {
        viewModel.menuVisible.value = isVisible
    }


    override fun onDestroy() {
        BravoriaClientApplication.currentMainActivity = null
        super.onDestroy()
    }

    fun callJobs() {
        scope.launch {
            // The count comes from response.data.meta.total, so a total of "12" shows "12". A
            // missing or non-numeric total leaves the badge unchanged, and it is never hidden
            // again here.
            val response = JobsApi.fetchJobs("self", null, 1)
            val jobCount: Int? = response.jsonBody
                ?.optJSONObject("response")
                ?.optJSONObject("data")
                ?.optJSONObject("meta")?.opt("total")?.toString()?.toIntOrNull()
            jobCount?.let {
                val counter = binding.textMyJobPostsCount
                counter.text = it.toString()
                counter.visibility = View.VISIBLE
            }
        }
    }

    fun showFragment(index: Int) {
        // The menu closes on every call, even for the dialog or an unknown index.
        viewModel.menuVisible.value = false
        val fragment: BaseFragment? = when (index) {
            0 -> DashboardFragment() // Dashboard
            1 -> {
                val bottomSheet = BottomSheetPostNewJob()
                // Posting a job from the sheet refreshes the job post count. Returning null skips
                // the fragment replace, so the current screen stays under the dialog.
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
            8 -> ClientSettingsFragment();
            else -> null
        }
        fragment?.let {
            ScreenHelper.replaceFragment(
                it, false, false, supportFragmentManager, binding.flMainContent.id
            )
        }
    }


}
