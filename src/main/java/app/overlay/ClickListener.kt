/*
 * Lets one View.OnClickListener class serve many screens: each constructor stores its argument in
 * obj and fixes a code in clickTypes, and onClick branches on that code, casts obj back to the
 * matching type and runs one action. The actions range from one-line back navigation or callback
 * calls to validating input and launching a suspend call. Both fields are set once and never
 * change, so the pairing of code and target type set by the constructor is what keeps every cast
 * in onClick valid. The reset-password and questionnaire branches store the launched Job and skip
 * new launches while it is still active.
 */
package app.overlay

import android.media.MediaMetadataRetriever
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.category.CategoryFragment
import app.ui.tabs.ChatsFragment
import com.bravoria.base.ui.resetpassword.ResetPasswordActivity
import com.bravoria.client.R
import com.theartofdev.edmodo.cropper.CropImageView
import app.core.AppConfig
import country.HomeCountry
import app.crop.CropFragment
import databinding.ProposalItemBinding
import androidx.lifecycle.lifecycleScope
import app.orderdetails.files.FileListAdapter
import app.forgotpassword.forgotPasswordContinuation
import app.forgotpassword.ForgotPasswordFragment
import app.filters.HomeFragment
import ui.jobposts.JobPostsFragment
import kotlinx.coroutines.launch
import app.ui.MyOrdersFragment
import app.chat.AudioMessageViewHolder
import app.client.profile.clearAndExit
import app.client.profile.ClientProfileFragment
import app.offers.ui.ProposalsFragment
import app.questionnaire.MultipleChoiceQuestion
import app.questionnaire.QuestionnaireHomeFragment
import app.questionnaire.SingleChoiceQuestion
import app.questionnaire.submitAnswersCoroutine
import app.questionnaire.VerbalQuestion
import app.ui.callbacks.OnResetPasswordSubmitClicked
import app.belvavo.BelvaVoFragment
import app.category.subcategory.SubCategoryFragment
import app.json.Converter
import app.json.StringFieldConverter
import app.ui2.EmailValidator

// Handle onClick of certain views
class ClickListener : View.OnClickListener {
    /**
     * Code set by the constructor and never changed, so one instance always performs exactly one
     * action. Every constructor uses a distinct value from 0 to 18 (6, the video-trimmer view of a
     * library, is taken out).
     */
    val clickTypes: Int
    /**
     * The constructor argument, typed as Any; onClick casts it to the type its code's branch
     * expects, so an instance whose obj and clickTypes disagree would throw ClassCastException on
     * click.
     */
    val obj: Any

    override fun onClick(v: View?) {
        // Any code not listed falls into the final branch, which assumes a BelvaVoFragment. A new
        // constructor needs both a new code and its own branch.
        when (clickTypes) {
            // onDismiss is nullable, so a click does nothing when no callback is set.
            0 -> (obj as PanelController).onDismiss?.invoke()
            1 -> (obj as FileListAdapter).listener.refresh()
            // Reset password: hide the keyboard, clear old errors, check both fields, then start
            // the submit coroutine unless one is already running.
            2 -> {
                val activity = obj as ResetPasswordActivity
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE, so this is the
                // system InputMethodManager.
                val imm = activity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(activity.binding.rootLayout.windowToken, 0)
                // Both errors are cleared first so a message from an earlier tap does not stay
                // shown after the user corrects the field; at most one error is set again below.
                activity.eventSubscriber.passwordError = null
                activity.eventSubscriber.confirmPasswordError = null

                // Both inputs are trimmed, so " abc1 " and "abc1" count as equal; a null text
                // gives null, which the blank checks below treat as empty.
                val passwordEmpty = activity.binding.passwordInput.text?.toString()?.trim()
                val confirmPasswordEmpty =
                    activity.binding.confirmPasswordInput.text?.toString()?.trim()
                val password: String?
                val confirmPassword: String?
                if (passwordEmpty.isNullOrBlank()) {
                    activity.eventSubscriber.passwordError =
                        StringFieldConverter(R.string.reset_password_err_empty_password) as Converter<out CharSequence>
                    activity.eventSubscriber.refresh()
                    password = null
                    confirmPassword = null
                } else if (confirmPasswordEmpty.isNullOrBlank()) {
                    activity.eventSubscriber.confirmPasswordError =
                        StringFieldConverter(R.string.reset_password_err_confirm_password) as Converter<out CharSequence>
                    activity.eventSubscriber.refresh()
                    password = null
                    confirmPassword = null
                } else if (passwordEmpty != confirmPasswordEmpty) {
                    activity.eventSubscriber.confirmPasswordError =
                        StringFieldConverter(R.string.reset_password_err_match_password) as Converter<out CharSequence>
                    activity.eventSubscriber.refresh()
                    password = null
                    confirmPassword = null
                } else {
                    password = passwordEmpty
                    confirmPassword = confirmPasswordEmpty
                }
                // Each failing branch above set both values to null, so this return ends the click
                // without a request.
                if (password.isNullOrEmpty() || confirmPassword.isNullOrEmpty())
                    return
                // A Job that is null or no longer active allows a new launch; a second tap while
                // the request runs is ignored. lifecycleScope cancels the job when the activity is
                // destroyed.
                if (activity.job == null || activity.job?.isActive == false) {
                    activity.job =
                        activity.lifecycleScope.launch(
                            block = {
                                OnResetPasswordSubmitClicked(activity)()
                            }
                        )
                }
            }
            // player is nullable; with no player the click has no effect.
            3 -> (obj as AudioMessageViewHolder).player?.pause()
            4 -> (obj as ChatsFragment).onBackClick?.invoke()
            // The crop runs asynchronously, so the cropped image arrives later through the view's
            // completion listener rather than from this call.
            5 -> ((obj as CropFragment).binding.cropImageView as CropImageView).getCroppedImageAsync()
            7 -> {
                val forgotPasswordFragment = obj as ForgotPasswordFragment
                // Forgot password: hide the keyboard, then send the email only if it is non-empty
                // and valid.
                val emailAddressView = forgotPasswordFragment.binding.inputField as EditText
                // Any exception from hiding the keyboard is printed and swallowed, so the email
                // check below still runs.
                try {
                    val inputMethodManager = AppConfig.inputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(emailAddressView.windowToken, 0)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
                val email = emailAddressView.text.toString()
                // Empty or invalid input leaves this branch with no message shown and no request.
                if (email.isNotEmpty() && EmailValidator.isValid(email)) {
                    val apiDelegate = forgotPasswordFragment.delegateHolder
                    // Reads the same field again, so text equals email.
                    val text =
                        (forgotPasswordFragment.binding.inputField as EditText).text.toString()
                    // With no delegate set, nothing happens, not even the loading dialog.
                    if (apiDelegate.fragment.delegate != null) {
                        val fragment = apiDelegate.fragment
                        fragment.showLoadingDialog()
                        fragment.scope.launch(
                            block = {
                                forgotPasswordContinuation(
                                    text,
                                    fragment
                                )
                            }
                        )
                    }
                }
            }
            8 -> (obj as CategoryFragment).mainActivity.onBackPressed()
            9 -> (obj as SubCategoryFragment).activity.onBackPressed()
            10 -> {
                val mHomeFragment = obj as HomeFragment
                val mMainActivity = mHomeFragment.mainActivity
                // Passes the opposite of menuVisible; a null value counts as true, so it gives
                // setLoading(false), and false gives setLoading(true).
                mMainActivity.setLoading(!(mMainActivity.viewModel.menuVisible.value ?: true))
            }
            // Questionnaire: marks every question valid or invalid, refreshes the list, then
            // submits only if all are answered.
            11 -> {
                val questionnaireFragment = obj as QuestionnaireHomeFragment
                var valid = true
                // With null items, no question is checked and nothing is submitted.
                val questions = questionnaireFragment.questionAdapter.items
                if (questions != null) {
                    // The loop does not stop at the first invalid question, so every unanswered
                    // one gets its flag set before the list redraws.
                    for (question in questions) {
                        when (question) {
                            // Text question
                            is VerbalQuestion -> {
                                // The answer must be non-null and contain a non-whitespace
                                // character, so "" and "   " are both invalid.
                                question.isValid = !question.answer.isNullOrEmpty()
                                        && question.answer?.isBlank() == false
                                // Once valid is false it stays false for the rest of the loop.
                                if (valid && !question.isValid)
                                    valid = false
                            }
                            // Single Choice question
                            is SingleChoiceQuestion -> {
                                question.isValid = question.answer != null
                                if (valid && !question.isValid)
                                    valid = false
                            }
                            // Multiple Choice question
                            is MultipleChoiceQuestion -> {
                                // An empty selection is invalid; one or more chosen options is
                                // valid.
                                question.isValid = question.answer.isNotEmpty()
                                if (valid && !question.isValid)
                                    valid = false
                            }
                            else -> {
                                // An unknown question type aborts the whole click with an
                                // exception, before the list refresh and the submit.
                                throw IllegalStateException("Illegal question type: $question")
                            }
                        }
                    }
                    // Redraws the whole list so each item can show its new isValid state.
                    questionnaireFragment.questionAdapter.notifyDataSetChanged()

                    // A userId of 0 blocks the submit even when every answer is valid.
                    if(valid && questionnaireFragment.userId != 0) {
                        // Same guard as the reset-password branch: only one submit runs at a time.
                        if (questionnaireFragment.pendingJob == null
                            || questionnaireFragment.pendingJob?.isActive == false
                        ) {
                            questionnaireFragment.pendingJob =
                                questionnaireFragment.scope.launch(
                                    block = { questionnaireFragment.submitAnswersCoroutine() }
                                )
                        }
                    }
                }
            }
            // activity is nullable, so the call is skipped when the fragment has none.
            12 -> (obj as JobPostsFragment).activity?.onBackPressed()
            13 -> (obj as HomeCountry).onItemClick?.invoke()
            14 -> {
                val binding = obj as ProposalItemBinding
                val mProposalToggle: View = binding.expandedProposal
                val rotatedId: View = binding.expandedProposal
                // Both names refer to expandedProposal, so this toggles that view: VISIBLE becomes
                // GONE, and GONE or INVISIBLE becomes VISIBLE.
                mProposalToggle.visibility = if (rotatedId.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
            // requireActivity throws IllegalStateException if the fragment has no activity at
            // click time.
            15 -> (obj as ProposalsFragment).requireActivity().onBackPressed()
            16 -> (obj as MyOrdersFragment).requireActivity().onBackPressed()
            17 -> {
                val profileFragment = obj as ClientProfileFragment
                // Launched on each click with no stored Job, so repeated taps start repeated
                // calls.
                profileFragment.scope.launch(block = { profileFragment.clearAndExit() })
            }
            else -> (obj as BelvaVoFragment).activity?.onBackPressed()
        }
    }

    /**
     * Each constructor below sets the code whose onClick branch casts obj to that constructor's
     * parameter type.
     */
    constructor(panelController: PanelController) {
        clickTypes = 0
        obj = panelController
    }

    constructor(activity: ResetPasswordActivity) {
        clickTypes = 2
        obj = activity
    }

    constructor(cropFragment: CropFragment) {
        clickTypes = 5
        obj = cropFragment
    }

    constructor(questionnaireFragment: QuestionnaireHomeFragment) {
        clickTypes = 11
        obj = questionnaireFragment
    }

    constructor(jobPostsFragment: JobPostsFragment) {
        clickTypes = 12
        obj = jobPostsFragment
    }

    constructor(fileListAdapter: FileListAdapter) {
        clickTypes = 1
        obj = fileListAdapter
    }

    constructor(homeCountry: HomeCountry) {
        clickTypes = 13
        obj = homeCountry
    }

    constructor(proposalsFragment: ProposalsFragment) {
        clickTypes = 15
        obj = proposalsFragment
    }

    constructor(binding: ProposalItemBinding) {
        clickTypes = 14
        obj = binding
    }

    constructor(myOrdersFragment: MyOrdersFragment) {
        clickTypes = 16
        obj = myOrdersFragment
    }

    constructor(forgotPasswordFragment: ForgotPasswordFragment) {
        clickTypes = 7
        obj = forgotPasswordFragment
    }

    constructor(profileFragment: ClientProfileFragment) {
        clickTypes = 17
        obj = profileFragment
    }

    /**
     * Code 18 has no explicit branch and is handled by onClick's final else.
     */
    constructor(belvaVoFragment: BelvaVoFragment) {
        clickTypes = 18
        obj = belvaVoFragment
    }

    constructor(categoryFragment: CategoryFragment) {
        clickTypes = 8
        obj = categoryFragment
    }

    constructor(subCategoryFragment: SubCategoryFragment) {
        clickTypes = 9
        obj = subCategoryFragment
    }

    constructor(homeFragment: HomeFragment) {
        clickTypes = 10
        obj = homeFragment
    }

    /**
     * Code 3 makes a click pause this holder's player.
     */
    constructor(videoPlayerHolder: AudioMessageViewHolder) {
        clickTypes = 3
        obj = videoPlayerHolder
    }

    constructor(chatsFragment: ChatsFragment) {
        clickTypes = 4
        obj = chatsFragment
    }
}
