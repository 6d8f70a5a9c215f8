/*
 * Re-applies localized texts, typefaces and layout direction to 28 screens whenever
 * AppConfig.localeLiveData delivers a value. Each public constructor fixes a kind number for one
 * screen type. register() then subscribes the binder to the locale LiveData, using that screen
 * (or, for kind 20, its view) as the lifecycle owner. onChanged routes each delivered value by
 * kind, either to applyLocale, which calls one private method per screen, or to applyStaticTexts.
 * The only mutable state is windowInsetsOwner, which limits the window-insets observers added by
 * kinds 5, 6, 7 and 9 to one per view lifecycle.
 */
package app.auth

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Html
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.changepassword2.ChangePasswordSheet as ChangePasswordSheet2
import app.changepassword.ChangePasswordSheet
import chat.details.ChatDetailsFragment
import app.ui.tabs.ChatsFragment
import app.client.profile.ClientProfileFragment
import com.bravoria.client.R
import com.bravoria.client.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import app.core.AppConfig
import app.core.RequestHeaders
import app.contactus.ContactUsFragment
import melsavo.CreateMelsaVoFragment
import chat.customorder.CustomOrderSummaryFragment
import gig.detail.GigDetailFragment
import app.dratevio.DrateVioFragment
import app.filters.HomeFragment
import ui.jobposts.JobPostsFragment
import app.overlay.ClickListener
import app.chat.locationpicker.LocationPickerFragment
import app.auth.login.LoginFragment
import app.filepicker.MediaPickerFragment
import app.dialog.DispatchingObserver
import app.orderdetails.OrderDetailsFragment
import app.ordersummary.OrderSummaryFragment
import packagedetails.PackageDetailsFragment
import payment.OrderPaymentFragment as PaymentFragment
import app.profile.details.ChangePersonalDetailsSheet
import app.pref2.AppSettings
import app.pref2.SessionState
import app.offers.ui.ProposalsFragment
import app.questionnaire.QuestionnaireHomeFragment
import app.authentication.ResendEmailFragment
import app.belvavo.BelvaVoFragment
import app.binding.ChangePasswordBinding
import app.ui.layout.GuidelinesBinding
import app.checkout.SellerProfileFragment
import app.terms.TermsAndConditionsFragment
import ui.touch.ViewTouchListener
import app.base.TypefaceLoader
import app.ui2.ImageLoader
import app.ui2.ScreenHelper
import app.ui2.TextHelper
import app.util.ApiHelpers

/**
 * Observes the app locale and re-applies texts, fonts and layout direction
 * to the screen it was created for. [kind] tells which screen [target] is.
 */
class ScreenUiBinder private constructor(val kind: Int, val target: Any) :
    Observer<Any?> {

    /**
     * Each constructor pins one kind number, 0 through 27, to one screen type, and the private
     * primary constructor stops callers from pairing a kind with the wrong target. That number is
     * what applyLocale, onChanged, register and applyStaticTexts switch on. Changing or reusing a
     * number sends a screen into another screen's branch, where the cast of target throws
     * ClassCastException.
     */
    constructor(owner: GotEmailFragment) : this(0, owner)
    constructor(owner: TermsAndConditionsFragment) : this(1, owner)
    constructor(owner: OrderDetailsFragment) : this(2, owner)
    constructor(owner: PackageDetailsFragment) : this(3, owner)
    constructor(owner: PaymentFragment) : this(4, owner)
    constructor(owner: SellerProfileFragment) : this(5, owner)
    constructor(owner: ChatDetailsFragment) : this(6, owner)
    constructor(owner: ChatsFragment) : this(7, owner)
    constructor(owner: CreateMelsaVoFragment) : this(8, owner)
    constructor(owner: CustomOrderSummaryFragment) : this(9, owner)
    constructor(owner: LocationPickerFragment) : this(10, owner)
    constructor(owner: MediaPickerFragment) : this(11, owner)
    constructor(owner: LoginFragment) : this(12, owner)
    constructor(owner: ResendEmailFragment) : this(13, owner)
    constructor(owner: ContactUsFragment) : this(14, owner)
    constructor(owner: MainActivity) : this(15, owner)
    constructor(owner: HomeFragment) : this(16, owner)
    constructor(owner: GigDetailFragment) : this(17, owner)
    constructor(owner: DrateVioFragment) : this(18, owner)
    constructor(owner: OrderSummaryFragment) : this(19, owner)
    constructor(owner: QuestionnaireHomeFragment) : this(20, owner)
    constructor(owner: JobPostsFragment) : this(21, owner)
    constructor(owner: ProposalsFragment) : this(22, owner)
    constructor(owner: ChangePasswordSheet) : this(23, owner)
    constructor(owner: ChangePersonalDetailsSheet) : this(24, owner)
    constructor(owner: ClientProfileFragment) : this(25, owner)
    constructor(owner: ChangePasswordSheet2) : this(26, owner)
    constructor(owner: BelvaVoFragment) : this(27, owner)

    /**
     * The lifecycle owner for which a window-insets observer was last added; it is null until the
     * first one. Only isNewWindowInsetsOwner reads or writes it, and each binder has its own copy.
     */
    private var windowInsetsOwner: LifecycleOwner? = null

    /**
     * Returns true, and remembers owner, only when owner is not the same object as the one
     * remembered last. Example: the first locale delivery for a view returns true and the caller
     * adds its observer. Later deliveries for the same viewLifecycleOwner return false. After the
     * view is recreated, its new viewLifecycleOwner is a different object, so the next call
     * returns true again and one fresh observer is added for the new view.
     */
    private fun isNewWindowInsetsOwner(owner: LifecycleOwner): Boolean {
        if (owner === windowInsetsOwner) return false
        windowInsetsOwner = owner
        return true
    }

    /**
     * GotEmail screen: sets the direction of the action row, then sets the title, the description
     * and the resend label through TextHelper.bindText. It sets no typeface directly.
     */
    private fun applyLocaleGotEmail(locale: String?) {
        // The cast also smart-casts the val target to GotEmailFragment for the rest of the method,
        // which is how target.email is read below without a second cast.
        val binding = (target as GotEmailFragment).getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.actionRow as ConstraintLayout, locale)

        TextHelper.bindText(TextHelper.INSTANCE, binding.accentBar as TextView, R.string.resend_email_title, 4, null, false, false, 28)

        // The description is HTML when the fragment has one, else the default text
        val emailText = target.email?.let {
            // fromHtml with a mode flag exists only from API 24 (N). Older devices take the
            // single-argument form, which is deprecated on newer ones, hence the suppression.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(it)
            }
        } ?: R.string.resend_email_description
        // emailText is either the parsed Spanned or the Int id R.string.resend_email_description,
        // so bindText receives either kind of value here. Example: a null email gives the resource
        // id. This call passes 0 and 30 where the title and button calls pass 4 and 28; the values
        // are forwarded as given.
        TextHelper.bindText(TextHelper.INSTANCE, binding.badge as TextView, emailText, 0, null, false, false, 30)

        TextHelper.bindText(TextHelper.INSTANCE, binding.subtitleView as TextView, R.string.btn_resend_email, 4, null, false, false, 28)
    }

    /**
     * Terms screen: sets the root's direction and the title text, then picks a bold face by exact
     * locale code instead of going through getLightFont.
     */
    private fun applyTerms(locale: String?) {
        val binding = (target as TermsAndConditionsFragment).getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.mRoot as ConstraintLayout, locale)

        // The text is set before the bold face is chosen. For a locale other than "ar", "en" or
        // "tr", null included, the title already shows the new text when error() throws
        // IllegalStateException. Nothing in this method catches it, so the exception leaves
        // onChanged.
        TextHelper.INSTANCE.setTextFromResource(binding.mMfaEnrollmentId as TextView, R.string.sm_terms_and_conditions, 2)

        (binding.mMfaEnrollmentId as TextView).typeface = when (locale) {
            "ar" -> TypefaceLoader.arabicBoldFont
            "en", "tr" -> TypefaceLoader.englishBoldFont
            else -> error("TypefaceLoader.lightFont: Illegal locale $locale")
        }
    }

    /**
     * Order details: sets direction on clRoot and the header text, and gives the light face to
     * every other text view, the two buttons and the job tabs. Only the header and the chat button
     * get new text.
     */
    private fun applyOrderDetails(locale: String?) {
        val binding = (target as OrderDetailsFragment).getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.clRoot, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvHeader, R.string.order_details, 2)
        binding.tvHeader.typeface = TypefaceLoader.getLightFont(locale)

        binding.tvSubHeader.typeface = TypefaceLoader.getLightFont(locale)

        // If getCurrentResources() returns null, the safe call yields null and orEmpty() turns it
        // into "", so the button is blanked rather than keeping its old label.
        binding.btnChat.text = RequestHeaders.getCurrentResources()?.getString(R.string.chat).orEmpty()
        binding.btnChat.typeface = TypefaceLoader.getLightFont(locale)

        binding.tvOrderStatus.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvOrderDate.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvOrderPrice.typeface = TypefaceLoader.getLightFont(locale)
        binding.btnPrimary.typeface = TypefaceLoader.getLightFont(locale)

        binding.btnSecondary.typeface = TypefaceLoader.getLightFont(locale)

        // The tab labels get the face through ApiHelpers.applyTypeface, which receives the whole
        // TabLayout rather than the individual tab views.
        ApiHelpers.applyTypeface(binding.tlJobs, TypefaceLoader.getLightFont(locale))
    }

    /**
     * Package details: each label gets its resource text and then a face. Value views such as
     * tvPackage, tvDeliveryTime and tvPrice only get a face, so the content in them is left as the
     * fragment set it.
     */
    private fun applyOrderDetails2(locale: String?) {
        val binding = (target as PackageDetailsFragment).getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.nsvRoot as NestedScrollView, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvPackageSelected as TextView, R.string.package_selected, 2)
        (binding.tvPackageSelected as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.tvPackage as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.tvPackageDescription as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvDeliveryTimeLabel as TextView, R.string.delivery_time, 2)
        (binding.tvDeliveryTimeLabel as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.tvDeliveryTime as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvPriceLabel as TextView, R.string.price, 2)
        (binding.tvPriceLabel as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.tvPrice as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvDeliveryDateLabel as TextView, R.string.delivery_date, 2)
        (binding.tvDeliveryDateLabel as TextView).typeface = TypefaceLoader.getLightFont(locale)

        binding.tvDeliveryDate.typeface = TypefaceLoader.getLightFont(locale)
    }

    /**
     * Payment screen: reads the Resources and layout direction for the given locale straight from
     * AppConfig instead of going through TextHelper. The whole body runs inside try, so any
     * failure is printed and swallowed and the steps after it are skipped. Such a failure can be a
     * cast, a bad binding view or an unsupported locale.
     */
    private fun applyPaymentLayout(locale: String?) {
        try {
            val binding = (target as PaymentFragment).getBinding()
            val resources = AppConfig.getLocalizedResources(locale)
            val direction = AppConfig.getLayoutDirection(locale)
            (binding.button as CoordinatorLayout).layoutDirection = direction
            with(binding.bottomGuide as AppCompatTextView) {
                text = resources.getString(R.string.payment)
                // Example: locale "fr" sets the coordinator's direction and the "payment" text,
                // then error() throws while the face is being chosen. The catch prints the stack
                // trace and the title keeps its previous face.
                typeface = when (locale) {
                    "ar" -> TypefaceLoader.arabicBoldFont
                    "en", "tr" -> TypefaceLoader.englishBoldFont
                    else -> error("TypefaceLoader.lightFont: Illegal locale $locale")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Seller profile: besides texts and faces, it subscribes a guideline binding to
     * AppConfig.windowInsets once per view. It also sets the switch's minimum width from a
     * dimension and pushes the stored notification setting into the fragment.
     */
    private fun applySellerProfile(locale: String?) {
        val fragment = target as SellerProfileFragment
        val binding = fragment.getBinding()

        // This runs on every locale change, but a DispatchingObserver is registered on
        // refreshLiveData only once per view, bound to the view lifecycle, and LiveData removes it when that view is
        // destroyed. viewLifecycleOwner throws IllegalStateException if the fragment has no view.
        if (isNewWindowInsetsOwner(fragment.viewLifecycleOwner)) AppConfig.windowInsets.observe(fragment.viewLifecycleOwner, DispatchingObserver(GuidelinesBinding(binding.root, binding.sgbProfile, binding.sgeProfile, binding.sgsProfile, binding.sgtProfile)))

        // Header, portfolio and edit labels are set only when the fragment's type is 1. For any
        // other type these three views keep whatever text they already have, while tvHeader's face
        // below is set either way.
        if (fragment.type == 1) {
            TextHelper.bindText(TextHelper.INSTANCE, binding.tvHeader as TextView, R.string.sm_my_profile, 4, null, false, false, 28)
            TextHelper.bindText(TextHelper.INSTANCE, binding.tvMyPortfolio as TextView, R.string.my_portfolio, 4, null, false, false, 28)
            TextHelper.bindText(TextHelper.INSTANCE, binding.btnEdit as TextView, R.string.edit, 4, null, false, false, 28)
        }

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.btnBack, null)

        (binding.tvHeader as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvAboutMeLbl as TextView, R.string.about_me, 4)
        TextHelper.INSTANCE.setTextFromResource(binding.tvLanguagesLbl as TextView, R.string.languages, 4)
        (binding.tvAboutMe as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        // clipToOutline makes the avatar draw only inside its view outline. Setting it again on
        // later locale changes has no further effect.
        binding.ivAvatar.clipToOutline = true

        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelSettings as TextView, R.string.sm_settings, 4)

        // The settings row's own label; tvLanguagesLbl above keeps R.string.languages.
        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelLanguage as TextView, R.string.label_language, 4)
        (binding.tvLanguage as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelCurrency as TextView, R.string.label_currency, 4)
        (binding.tvCurrency as TextView).typeface = TypefaceLoader.getLightFont(locale)

        // tvLabelNotifications gets its text twice: here through setTextFromResource and three
        // lines down through bindText with the same string. The bindText call runs last, so its
        // result is what stays.
        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelNotifications as TextView, R.string.label_notifications, 4)
        (binding.tvLabelNotifications as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.bindText(TextHelper.INSTANCE, binding.tvLabelNotifications as TextView, R.string.label_notifications, 4, null, false, false, 28)
        TextHelper.bindText(TextHelper.INSTANCE, binding.tvNotificationStatusOn as TextView, R.string.label_on, 4, null, false, false, 28)
        TextHelper.bindText(TextHelper.INSTANCE, binding.tvNotificationStatusOff as TextView, R.string.label_off, 4, null, false, false, 28)
        (binding.swNotifications as SwitchCompat).switchMinWidth = RequestHeaders.getCurrentResources()?.getDimensionPixelSize(R.dimen.switch_min_width)!!.toInt()
        // A LiveData that has never been set reports null. That case counts as disabled, so the
        // fragment is told false.
        val enableNotifications = AppSettings.notificationEnabled.value ?: false
        fragment.setNotificationsEnabled(enableNotifications)

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.ivLanguage as ImageView, null)
        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.ivCurrency as ImageView, null)
    }

    /**
     * Chat details: adds one insets observer per view, then sets direction, faces, the message
     * hint, the share warning and a user-type-dependent menu button.
     */
    private fun applyChatDetails(locale: String?) {
        val fragment = target as ChatDetailsFragment
        // Returns before touching anything when the fragment has no activity or the activity has
        // no window. The insets observer and all texts therefore wait for a delivery that finds
        // both present.
        val activity = fragment.activity ?: return
        activity.window ?: return
        val binding = fragment.binding

        // Like the seller profile screen, this adds one refresh observer per view, bound to the
        // view lifecycle.
        if (isNewWindowInsetsOwner(fragment.viewLifecycleOwner)) AppConfig.windowInsets.observe(fragment.viewLifecycleOwner, DispatchingObserver(GuidelinesBinding(binding.root, binding.sgbChatDetails, binding.sgeChatDetails, binding.sgsChatDetails, binding.sgtChatDetails)))

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.clRoot, locale)

        binding.tvName.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvDesc.typeface = TypefaceLoader.getMediumFont(locale)

        // When no current resources exist, the hint becomes null and the input shows no hint.
        binding.etMsg.hint = RequestHeaders.getCurrentResources()?.getString(R.string.et_msg_hint)
        binding.etMsg.typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvShareWarning, R.string.chat_share_warning, 2)
        binding.tvShareWarning.typeface = TypefaceLoader.getMediumFont(locale)
        // User type 2 shows the custom-offer label and user type 3 shows active orders. Any other
        // type hides the button with INVISIBLE, which keeps its space in the layout. Neither
        // labelled branch sets visibility, so a button hidden here stays hidden if the type
        // later becomes 2 or 3.
        when (SessionState.userType) {
            2 -> {
                TextHelper.INSTANCE.setTextFromResource(binding.btnMenu, R.string.send_custom_offer, 2)
            }

            3 -> {
                TextHelper.INSTANCE.setTextFromResource(binding.btnMenu, R.string.active_orders, 2)
            }

            else -> {
                binding.btnMenu.visibility = View.INVISIBLE
            }
        }
        // The face is set whatever the user type, so a button hidden above still receives it.
        binding.btnMenu.typeface = TypefaceLoader.getMediumFont(locale)

        binding.tvTimestamp.typeface = TypefaceLoader.getLightFont(locale)
    }

    /**
     * Chats list: adds one insets observer per view, built directly from the binding. It then sets
     * direction, the hamburger icon, the bold header and the labels of the first two tabs.
     */
    private fun applyChats(locale: String?) {
        val fragment = target as ChatsFragment
        val binding = fragment.binding

        if (isNewWindowInsetsOwner(fragment.viewLifecycleOwner)) AppConfig.windowInsets.observe(fragment.viewLifecycleOwner, DispatchingObserver(binding))

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.clRoot, locale)

        // Mask 62 keeps the given image and autoMirrored; the rest take their defaults.
        ImageLoader.`loadImage$default`(
            ImageLoader.INSTANCE,
            binding.btnAppbarMenu as AppCompatImageView,
            R.drawable.ic_hamburger,
            null, false, null, null, null,
            true,
            62
        )

        // The header text is set before the bold face is chosen by exact locale code. A code other
        // than "ar", "en" or "tr" makes error() throw IllegalStateException after the text is set.
        // Nothing here catches it, so the two tab labels below keep their old text.
        TextHelper.INSTANCE.setTextFromResource(binding.tvHeader, R.string.chats, 2)

        binding.tvHeader.typeface = when (locale) {
            "ar" -> TypefaceLoader.arabicBoldFont
            "en", "tr" -> TypefaceLoader.englishBoldFont
            else -> error("TypefaceLoader.lightFont: Illegal locale $locale")
        }

        // getTabAt returns null when there is no tab at index 0. The chain then yields null and !!
        // throws NullPointerException, so both tabs have to exist in the layout when a locale
        // arrives.
        val firstTab = (binding.tabLayout as TabLayout).getTabAt(0)
        val tabChildCount1 = firstTab?.view?.childCount!!

        // Only children that are MaterialTextView are relabelled, and each such child in the tab
        // gets the same "active" string. Icons and any other child views are left alone.
        for (j in 0 until tabChildCount1) {
            if (firstTab.view.getChildAt(j) is MaterialTextView) {
                TextHelper.INSTANCE.setAppCompatTextFromResource(firstTab.view.getChildAt(j) as MaterialTextView, R.string.active, 4)
            }
        }

        // The same walk runs for the tab at index 1 with the "archived" label. With only one tab,
        // this throws after the first tab has already been relabelled.
        val tab2 = (binding.tabLayout as TabLayout).getTabAt(1)
        val tabChildCount2 = tab2?.view?.childCount!!

        for (j in 0 until tabChildCount2) {
            if (tab2.view.getChildAt(j) is MaterialTextView) {
                TextHelper.INSTANCE.setAppCompatTextFromResource(tab2.view.getChildAt(j) as MaterialTextView, R.string.archived, 4)
            }
        }
    }

    /**
     * Custom gig creation: labels get resource text and faces, the currency view shows the current
     * symbol, and the three inputs reuse their label strings as hints. No layout direction is set
     * and no insets observer is added.
     */
    private fun applyMelsaVo(locale: String?) {
        val fragment = target as CreateMelsaVoFragment
        val binding = fragment.binding

        TextHelper.INSTANCE.setTextFromResource(binding.tvCcgTitle, R.string.label_create_custom_gig, 2)
        binding.tvCcgTitle.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelCcgBudget, R.string.label_ccg_budget, 2)
        binding.tvLabelCcgBudget.typeface = TypefaceLoader.getLightFont(locale)

        binding.tvCcgCurrency.typeface = TypefaceLoader.getLightFont(locale)
        // The symbol is copied in only when a locale value arrives. A later change to
        // AppSettings.currencySymbol reaches this view through this method only on the next
        // delivery.
        binding.tvCcgCurrency.text = AppSettings.currencySymbol

        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelCcgDeadline, R.string.label_ccg_deadline, 2)
        binding.tvLabelCcgDeadline.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvLabelCcgDescription, R.string.label_ccg_description, 2)
        binding.tvLabelCcgDescription.typeface = TypefaceLoader.getLightFont(locale)

        binding.etCcgBudget.typeface = TypefaceLoader.getLightFont(locale)
        binding.etCcgDeadline.typeface = TypefaceLoader.getLightFont(locale)
        binding.etCcgDescription.typeface = TypefaceLoader.getLightFont(locale)

        // The hints come from RequestHeaders' current resources. When those are null, each hint
        // becomes null and the inputs show none.
        binding.etCcgBudget.hint = RequestHeaders.getCurrentResources()?.getString(R.string.label_ccg_budget)
        binding.etCcgDeadline.hint = RequestHeaders.getCurrentResources()?.getString(R.string.label_ccg_deadline)
        binding.etCcgDescription.hint = RequestHeaders.getCurrentResources()?.getString(R.string.label_ccg_description)

        TextHelper.INSTANCE.setTextFromResource(binding.btnCcgCreateGig, R.string.label_create_custom_gig, 2)
        binding.btnCcgCreateGig.typeface = TypefaceLoader.getLightFont(locale)

        binding.tvCcgBudgetError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvCcgDeadlineError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvCcgDescriptionError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvCcgHint.typeface = TypefaceLoader.getMediumFont(locale)
    }

    /**
     * Custom order summary: adds the insets observer once per view, then sets the label texts.
     * AppCompat labels go through setAppCompatTextFromResource. The value views get only a light
     * face, and no layout direction is applied.
     */
    private fun applyCustomOrderSummary(locale: String?) {
        val fragment = target as CustomOrderSummaryFragment
        val binding = fragment.getBinding()

        if (isNewWindowInsetsOwner(fragment.viewLifecycleOwner)) AppConfig.windowInsets.observe(fragment.viewLifecycleOwner, DispatchingObserver(binding))

        TextHelper.INSTANCE.setTextFromResource(binding.tvSummary, R.string.order_summary, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvDescriptionLbl, R.string.label_ccg_description, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvDeliveryTimeLbl, R.string.label_delivery_time, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvPriceLbl, R.string.price, 4)

        TextHelper.INSTANCE.setAppCompatTextFromResource(binding.lblServiceFeeTitle as AppCompatTextView, R.string.service_fee, 4)

        TextHelper.INSTANCE.setAppCompatTextFromResource(binding.lblTotalTitle as AppCompatTextView, R.string.total_amount, 4)

        TextHelper.INSTANCE.setAppCompatTextFromResource(binding.lblPaymentMethodsTitle as AppCompatTextView, R.string.payment_methods, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.btnPay, R.string.pay, 4)

        TextHelper.INSTANCE.setAppCompatTextFromResource(binding.optionTextCard as AppCompatTextView, R.string.credit_debit_card, 4)

        TextHelper.INSTANCE.setAppCompatTextFromResource(binding.optionTextPaypal as AppCompatTextView, R.string.paypal, 4)

        binding.tvDescription.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvDeliveryTime.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvPrice.typeface = TypefaceLoader.getLightFont(locale)
        (binding.lblServiceFee as AppCompatTextView).typeface = TypefaceLoader.getLightFont(locale)
        (binding.lblTotal as AppCompatTextView).typeface = TypefaceLoader.getLightFont(locale)
    }

    /**
     * Location picker: only changes faces. The button text and location text stay as the fragment
     * set them.
     */
    private fun applyLocationPicker(locale: String?) {
        val fragment = target as LocationPickerFragment
        val binding = fragment.getBinding()

        (binding.btnPick as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.locationTv as TextView).typeface = TypefaceLoader.getLightFont(locale)
    }

    /**
     * Login: sets direction on clRoot. Each label and input then gets its text or hint followed by
     * a face. The two error views get only a medium face, so their message comes from elsewhere.
     */
    private fun applyLogin(locale: String?) {

        val fragment = target as LoginFragment
        val binding = fragment.getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.clRoot, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.loginHeaderTv, R.string.login_header, 2)
        binding.loginHeaderTv.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.loginSubHeaderTv, R.string.login_sub_header, 2)
        binding.loginSubHeaderTv.typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.emailTv, R.string.email_address, 2)
        binding.emailTv.typeface = TypefaceLoader.getLightFont(locale)

        // The email and password inputs take the same resource as the label above them, through
        // the AppCompat variant of the hint-or-error helper.
        TextHelper.INSTANCE.setAppCompatEditTextHintOrError(binding.emailEt, R.string.email_address, true, 2)
        binding.emailEt.typeface = TypefaceLoader.getLightFont(locale)

        binding.emailErrorTv.typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.passwordTv, R.string.password, 2)
        binding.passwordTv.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setAppCompatEditTextHintOrError(binding.passwordEt, R.string.password, true, 2)
        binding.passwordEt.typeface = TypefaceLoader.getLightFont(locale)

        binding.passwordErrorTv.typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.forgotPasswordTv, R.string.forgot_password, 2)
        binding.forgotPasswordTv.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.loginBtn, R.string.sign_in_text, 2)
        binding.loginBtn.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.registerBtn, R.string.need_account, 2)
        binding.registerBtn.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.loginSubHeader2Tv, R.string.login_sub_header_2, 2)
        binding.loginSubHeader2Tv.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.facebookTv, R.string.facebook, 2)
        binding.facebookTv.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.googleTv, R.string.google, 2)
        binding.googleTv.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.loginSubHeader3Tv, R.string.login_sub_header_3, 2)
        binding.loginSubHeader3Tv.typeface = TypefaceLoader.getMediumFont(locale)
    }

    /**
     * Resend email: uses the same binding names as the GotEmail screen, but every text is a plain
     * resource followed by an explicit face, and titleView gets the continue label. The
     * description here is always the resource string; there is no HTML path.
     */
    private fun applyResendEmail(locale: String?) {
        val fragment = target as ResendEmailFragment
        val binding = fragment.getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.actionRow as ConstraintLayout, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.accentBar as TextView, R.string.resend_email_title, 2)
        (binding.accentBar as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.badge as TextView, R.string.resend_email_description, 2)
        (binding.badge as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.titleView as TextView, R.string.label_continue, 2)
        (binding.titleView as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.subtitleView as TextView, R.string.btn_resend_email, 2)
        (binding.subtitleView as TextView).typeface = TypefaceLoader.getLightFont(locale)
    }

    /**
     * Contact us: fills the form top to bottom with labels, input hints and the two empty-field
     * error texts, each followed by a face. It then attaches a touch listener to contentLayout.
     */
    private fun applyContactUs(locale: String?) {
        val fragment = target as ContactUsFragment
        val binding = fragment.getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.rootLayout, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.dateView as TextView, R.string.contact_us, 2)
        (binding.dateView as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.statusView as TextView, R.string.contact_us, 2)
        (binding.statusView as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.rateView as TextView, R.string.contact_us_hint, 2)
        (binding.rateView as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.valueView as TextView, R.string.subject, 2)
        (binding.valueView as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setEditTextHintOrError(binding.secondInputField as EditText, R.string.subject_hint, true, 2)
        (binding.secondInputField as EditText).typeface = TypefaceLoader.getLightFont(locale)

        // amountView gets the empty-subject message here, not a label; subtitleView below gets the
        // empty-message text in the same way.
        TextHelper.INSTANCE.setTextFromResource(binding.amountView as TextView, R.string.subject_err_empty, 2)
        (binding.amountView as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.labelView as TextView, R.string.message, 2)
        (binding.labelView as TextView).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setEditTextHintOrError(binding.inputField as EditText, R.string.message_hint, true, 2)
        (binding.inputField as EditText).typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.subtitleView as TextView, R.string.message_err_empty, 2)
        (binding.subtitleView as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.titleView as TextView, R.string.send, 2)
        (binding.titleView as TextView).typeface = TypefaceLoader.getLightFont(locale)

        // A view keeps one OnTouchListener, so the new ViewTouchListener replaces the one set on
        // the previous locale change rather than adding a second.
        binding.contentLayout.setOnTouchListener(ViewTouchListener(fragment))
    }

    // Main menu internals
    private fun applyMainMenu(locale: String?) {
        // Main menu: every row gets a direction, an icon, a medium face and a text computed from
        // the delivered locale. Texts and icons come from AppConfig.getLocalizedResources(locale),
        // not from activity.resources.
        val resources = AppConfig.getLocalizedResources(locale)
        val direction = AppConfig.getLayoutDirection(locale)
        val binding = (target as MainActivity).binding
        binding.drawerLayout.layoutDirection = direction
        binding.navContent.layoutDirection = direction
        binding.tvUserName.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvGreeting.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvUserEmail.typeface = TypefaceLoader.getMediumFont(locale)
        binding.menuContainer.layoutDirection = direction
        binding.menuProfile.layoutDirection = direction
        // The companion getDrawable loads each icon from the localized Resources with no theme
        // applied.
        binding.ivProfile.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_profile))
        binding.tvProfile.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvProfile.text = resources.getString(R.string.my_profile)
        binding.menuMyOrders.layoutDirection = direction
        binding.ivMyOrders.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_my_orders))
        binding.tvMyOrders.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvMyOrders.text = resources.getString(R.string.sm_my_orders)
        binding.menuMyJobPosts.layoutDirection = direction
        binding.ivMyJobPosts.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_my_job_posts))
        binding.tvMyJobPosts.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvMyJobPosts.text = resources.getString(R.string.sm_my_job_posts)
        binding.textMyJobPostsCount.typeface = TypefaceLoader.getMediumFont(locale)
        binding.menuSavedGigs.layoutDirection = direction
        binding.ivSavedGigs.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_saved_gigs))
        binding.tvSavedGigs.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvSavedGigs.text = resources.getString(R.string.sm_saved_gigs)
        binding.menuContactUs.layoutDirection = direction
        binding.ivContactUs.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_contact_us))
        binding.tvContactUs.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvContactUs.text = resources.getString(R.string.sm_contact_us)
        binding.menuTerms.layoutDirection = direction
        binding.ivTerms.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_terms_and_conditions))
        binding.tvTerms.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvTerms.text = resources.getString(R.string.sm_terms_and_conditions)
        binding.menuSettings.layoutDirection = direction
        binding.ivSettings.setImageDrawable(getDrawable(resources, R.drawable.ic_sm_settings))
        binding.tvSettings.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvSettings.text = resources.getString(R.string.sm_settings)
        binding.menuSignOut.layoutDirection = direction
        binding.ivSignOut.setImageDrawable(getDrawable(resources, R.drawable.ic_sign_out))
        binding.tvSignOut.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvSignOut.text = resources.getString(R.string.sm_sign_out)
        binding.menuFooter.layoutDirection = direction

        // The item backgrounds use the direction of AppConfig.localeLiveData.value, read again
        // here, rather than the locale parameter, and they are loaded from activity.resources.
        // When called from onChanged both normally name the same locale. A direct applyLocale call
        // with another locale would give the rows and their backgrounds different directions.
        val activity = (target as MainActivity)
        val direction1 = AppConfig.getLayoutDirection(AppConfig.localeLiveData.value)
        activity.menuItemViews.forEach {
            it.setBackground(
                when (direction1) {
                    // LTR takes main_menu_item_default_bg and RTL takes the _rtl variant. Any
                    // other value from getLayoutDirection throws IllegalStateException, and
                    // nothing in this method catches it.
                    View.LAYOUT_DIRECTION_LTR -> activity.resources.getDrawable(R
                        .drawable.main_menu_item_default_bg,
                        null)
                    View.LAYOUT_DIRECTION_RTL -> activity.resources.getDrawable(R.drawable
                        .main_menu_item_default_bg_rtl, null)

                    else -> throw IllegalStateException("Invalid layout direction $direction1")
                }
            )
        }
    }

    /**
     * Home: chooses a slide animation by locale, sets texts and faces, gives the same animation to
     * both lists, and finally calls the fragment's onNotifierInvoked. Everything sits in one try,
     * so a failure at any step is printed and the rest is skipped, onNotifierInvoked included.
     */
    private fun applyHomeLayout(locale: String?) {
        try {
            val binding = (target as HomeFragment).getBinding()

            // Only exactly "ar" gets the left-to-right slide. Every other code, null included,
            // gets right-to-left. The smart cast above lets target.context be read without another
            // cast.
            val animController = AnimationUtils.loadLayoutAnimation(
                target.context, if (locale == "ar") R
                    .anim.anim_layout_slide_from_left_to_right else R.anim
                    .anim_layout_slide_from_right_to_left
            )

            TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.crdFragmentHome, null)

            (binding.tvLanguagesLblTitle as AppCompatTextView).typeface = TypefaceLoader.getLightFont(locale)

            TextHelper.bindText(TextHelper.INSTANCE, binding.tvNotificationStatusOn as AppCompatTextView, R.string.home_sub_title, 0, null, false, false, 30)

            TextHelper.bindText(TextHelper.INSTANCE, binding.tvNotificationStatusOff as AppCompatTextView, R.string.home_onsite, 4, null, false, false, 28)

            TextHelper.bindText(TextHelper.INSTANCE, binding.lblOnlineTitle as AppCompatTextView, R.string.home_online, 4, null, false, false, 28)

            TextHelper.INSTANCE.setAppCompatEditTextHintOrError(binding.ivLanguage as AppCompatEditText, R.string.home_search_by_hint, true, 2)

            (binding.ivLanguage as AppCompatEditText).typeface = TypefaceLoader.getMediumFont(locale)

            TextHelper.bindText(TextHelper.INSTANCE, binding.tvLanguagesLbl as AppCompatTextView, R.string.home_featured, 4, null, false, false, 28)

            TextHelper.bindText(TextHelper.INSTANCE, binding.tvMyPortfolio as AppCompatTextView, R.string.home_see_all, 4, null, false, false, 28)
            // rvFeatured and rvCategories are given the same LayoutAnimationController instance.
            binding.rvFeatured.layoutAnimation = animController
            TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.rvFeatured, null)

            TextHelper.bindText(TextHelper.INSTANCE, binding.tvLabelSettings as AppCompatTextView, R.string.home_see_all, 4, null, false, false, 28)

            TextHelper.bindText(TextHelper.INSTANCE, binding.lblRecommended as AppCompatTextView, R.string.label_category, 4, null, false, false, 28)

            (binding.tvLanguage as AppCompatTextView).typeface = TypefaceLoader.getLightFont(locale)

            (binding.rvCategories as RecyclerView).layoutAnimation = animController
            TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.rvCategories as RecyclerView, null)

            // Runs only when every earlier step in the try succeeded.
            target.onNotifierInvoked()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Gig details: reads the localized Resources and direction from AppConfig, sets header, chat
     * and label texts, and gives every text view a face. Both lists then get the direction and are
     * told to rebind. Exceptions are printed and swallowed.
     */
    private fun applyGigDetailsLayout(locale: String?) {
        try {
            val binding = (target as GigDetailFragment).getBinding()
            val resources = AppConfig.getLocalizedResources(locale)
            val direction = AppConfig.getLayoutDirection(locale)
            binding.clRoot.layoutDirection = direction
            with(binding.tvHeader) {
                text = resources.getString(R.string.gig_details_title)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.tvGigTitle.typeface = TypefaceLoader.getLightFont(locale)
            with(binding.btnChat) {
                text = resources.getString(R.string.gig_details_chat)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.tvSellerName.typeface = TypefaceLoader.getLightFont(locale)
            binding.tvPrice.typeface = TypefaceLoader.getLightFont(locale)
            binding.tvDescription.typeface = TypefaceLoader.getMediumFont(locale)
            binding.tvAboutLbl.typeface = TypefaceLoader.getLightFont(locale)
            binding.tvAbout.typeface = TypefaceLoader.getMediumFont(locale)
            with(binding.tvCountryLbl) {
                text = resources.getString(R.string.country)
                typeface = TypefaceLoader.getMediumFont(locale)
            }
            binding.tvCountry.typeface = TypefaceLoader.getMediumFont(locale)
            with(binding.tvCityLbl) {
                text = resources.getString(R.string.label_city)
                typeface = TypefaceLoader.getMediumFont(locale)
            }
            binding.tvCity.typeface = TypefaceLoader.getMediumFont(locale)
            with(binding.tvDeliveryDaysLbl) {
                text = resources.getString(R.string.delivery_days)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.tvDeliveryDays.typeface = TypefaceLoader.getLightFont(locale)
            binding.btnContinue.typeface = TypefaceLoader.getLightFont(locale)
            binding.rvImages.layoutDirection = direction
            // notifyDataSetChanged makes the adapter bind every visible item again after the
            // direction change. A list with no adapter is skipped by the safe call.
            binding.rvImages.adapter?.notifyDataSetChanged()
            binding.rvPackages.layoutDirection = direction
            binding.rvPackages.adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Time slot screen: sets direction, the header text and two faces, all inside try, so a
     * failure is printed and the remaining steps are skipped.
     */
    private fun applyDrateVioLayout(locale: String?) {
        try {
            val binding = (target as DrateVioFragment).binding
            val resources = AppConfig.getLocalizedResources(locale)
            val direction = AppConfig.getLayoutDirection(locale)
            binding.clRoot.layoutDirection = direction
            with(binding.tvHeader as AppCompatTextView) {
                text = resources.getString(R.string.gig_choose_time_slot)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            (binding.btnConfirm as AppCompatTextView).typeface = TypefaceLoader.getLightFont(locale)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order summary: sets direction on summaryLayout, then gives texts and light or medium faces
     * inside one try. Which string each view shows is fixed only here, not by its field name. For
     * example, taxView gets R.string.order_summary and cardNumberInput gets R.string.total_amount.
     */
    private fun applyOrderSummaryLayout(locale: String?) {
        try {
            val binding = (target as OrderSummaryFragment).getBinding()
            val resources = AppConfig.getLocalizedResources(locale)
            val direction = AppConfig.getLayoutDirection(locale)
            binding.summaryLayout.layoutDirection = direction
            with(binding.taxView) {
                text = resources.getString(R.string.order_summary)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.shippingView.typeface = TypefaceLoader.getLightFont(locale)
            binding.totalView.typeface = TypefaceLoader.getLightFont(locale)
            binding.discountView.typeface = TypefaceLoader.getLightFont(locale)
            with(binding.quantityView) {
                text = resources.getString(R.string.delivery_date)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.priceView.typeface = TypefaceLoader.getLightFont(locale)
            with(binding.referenceView) {
                text = resources.getString(R.string.package_selected)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.noteView.typeface = TypefaceLoader.getLightFont(locale)
            binding.dateView.typeface = TypefaceLoader.getMediumFont(locale)
            with(binding.grandTotalView) {
                text = resources.getString(R.string.delivery_days)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.subtotalView.typeface = TypefaceLoader.getLightFont(locale)
            with(binding.statusView) {
                text = resources.getString(R.string.price)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.timeView.typeface = TypefaceLoader.getLightFont(locale)
            with(binding.titleView) {
                text = resources.getString(R.string.pay)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            with(binding.footerView) {
                text = resources.getString(R.string.service_fee)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            binding.paymentLabel.typeface = TypefaceLoader.getLightFont(locale)
            with(binding.cardNumberInput as AppCompatTextView) {
                text = resources.getString(R.string.total_amount)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            (binding.emailInput as AppCompatTextView).typeface = TypefaceLoader.getLightFont(locale)
            with(binding.paymentView) {
                text = resources.getString(R.string.payment_methods)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            with(binding.endGuideline as AppCompatTextView) {
                text = resources.getString(R.string.credit_debit_card)
                typeface = TypefaceLoader.getLightFont(locale)
            }
            with(binding.cityInput as AppCompatTextView) {
                text = resources.getString(R.string.paypal)
                typeface = TypefaceLoader.getLightFont(locale)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Questionnaire: has no try, so any failure propagates out of onChanged. Its binder is the
     * only one registered on the view lifecycle rather than the fragment's.
     */
    private fun applyQuestionnaireLayout(locale: String?) {
        val resources = AppConfig.getLocalizedResources(locale)
        val direction = AppConfig.getLayoutDirection(locale)
        val binding = (target as QuestionnaireHomeFragment).getBinding()
        binding.root.layoutDirection = direction
        with(binding.tvTitle as AppCompatTextView) {
            typeface = TypefaceLoader.getLightFont(locale)
            text = resources.getString(R.string.questionnaire)
        }
        with(binding.btnSubmit as AppCompatTextView) {
            typeface = TypefaceLoader.getLightFont(locale)
            text = resources.getString(R.string.btn_submit)
        }
        // clRoot is used as a RecyclerView here. It gets the direction and its adapter, if any,
        // rebinds every visible item.
        with(binding.clRoot as RecyclerView) {
            layoutDirection = direction
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Job posts: sets direction on the coordinator, the title text and face, and the light face
     * for the whole tab layout.
     */
    private fun applyJobPostsLayout(locale: String?) {
        val binding = (target as JobPostsFragment).getBinding()

        val layout = binding.mMfaPendingCredential as CoordinatorLayout
        TextHelper.INSTANCE.applyLayoutDirectionForLocale(layout, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.mMfaEnrollmentId as TextView, R.string.sm_my_job_posts, 2)

        (binding.mMfaEnrollmentId as TextView).typeface = TypefaceLoader.getLightFont(locale)

        val tabLayout = binding.mSafetyNetToken as TabLayout
        ApiHelpers.applyTypeface(tabLayout, TypefaceLoader.getLightFont(locale))
    }

    /**
     * Proposals: resets the back handler, sets direction and a few texts, and gives the remaining
     * views light or medium faces. The header text R.string.proposals goes on btnPay.
     */
    private fun applyProposalsLayout(locale: String?) {
        val fragment = target as ProposalsFragment
        // setOnClickListener replaces the previous listener, so each locale change leaves one
        // ClickListener (back) on ivBack.
        fragment.getBinding().ivBack.setOnClickListener(
            ClickListener(fragment))

        val binding = fragment.getBinding()

        val layout = binding.clRoot as ConstraintLayout
        TextHelper.INSTANCE.applyLayoutDirectionForLocale(layout, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.btnPay, R.string.proposals, 2)

        binding.btnPay.typeface = TypefaceLoader.getLightFont(locale)

        (binding.optionTextPaypal as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        (binding.optionTextCard as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.lblServiceFee as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        (binding.lblTotal as TextView).typeface = TypefaceLoader.getMediumFont(locale)

        (binding.lblServiceFeeTitle as TextView).typeface = TypefaceLoader.getLightFont(locale)

        (binding.lblTotalTitle as TextView).typeface = TypefaceLoader.getLightFont(locale)

        binding.tvDescription.typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvDescriptionLbl, R.string.job_description, 2)
        binding.tvDescriptionLbl.typeface = TypefaceLoader.getLightFont(locale)

        // lblPaymentMethodsTitle shows R.string.offers on this screen.
        TextHelper.INSTANCE.setTextFromResource(binding.lblPaymentMethodsTitle as TextView, R.string.offers, 2)
        (binding.lblPaymentMethodsTitle as TextView).typeface = TypefaceLoader.getLightFont(locale)
    }

    /**
     * Personal details sheet: sets the title, and each field's label and input hint from the same
     * resource. Only the read-only email and country values get a face, which is the only place
     * the locale parameter is used.
     */
    private fun applyPersonalDetailsLayout(locale: String?) {
        val binding = (target as ChangePersonalDetailsSheet).getBinding()

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.root, null)

        TextHelper.INSTANCE.setTextFromResource(binding.tvSubHeader, R.string.title_personal_details, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitleFirstName, R.string.label_first_name, 4)
        TextHelper.INSTANCE.setEditTextHintOrError(binding.etFirstName, R.string.label_first_name, true, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitleLastName, R.string.label_last_name, 4)
        TextHelper.INSTANCE.setEditTextHintOrError(binding.etLastName, R.string.label_last_name, true, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitleUsername, R.string.username, 4)
        TextHelper.INSTANCE.setEditTextHintOrError(binding.etUsername, R.string.username, true, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitleEmail, R.string.label_email, 4)
        binding.tvEmail.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitleCountry, R.string.label_country, 4)
        binding.tvCountry.typeface = TypefaceLoader.getLightFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.btnChangePersonalDetails, R.string.save, 4)
    }

    /**
     * Client profile: sets the header and buttons through TextHelper and the form labels and hints
     * through ScreenHelper.getStringOrEmpty. Error views get only a medium face. The photo
     * picker's dialog texts are updated as well, so fragment.photoPicker's binding is read on
     * every delivery.
     */
    private fun applyMyProfileLayout(locale: String?) {
        val fragment = target as ClientProfileFragment
        val binding = fragment.getBinding()

        TextHelper.INSTANCE.setTextFromResource(binding.tvHeader, R.string.my_profile, 4)
        TextHelper.INSTANCE.setTextFromResource(binding.btnSave, R.string.save, 4)

        binding.tvFirstNameLbl.typeface = TypefaceLoader.getLightFont(locale)
        // Each label and the hint of its matching input use the same string, e.g.
        // R.string.first_name on tvFirstNameLbl and etFirstName.
        binding.tvFirstNameLbl.text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.first_name)

        binding.tvLastNameLbl.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvLastNameLbl.text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.last_name)

        binding.tvUsernameLbl.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvUsernameLbl.text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.username)

        binding.tvEmailLbl.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvEmailLbl.text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.email_address)

        binding.tvCountryLbl.typeface = TypefaceLoader.getLightFont(locale)
        binding.tvCountryLbl.text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.country)

        with(binding.etFirstName) {
            typeface = TypefaceLoader.getLightFont(locale)
            hint = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.first_name)
        }

        with(binding.etLastName) {
            typeface = TypefaceLoader.getLightFont(locale)
            hint = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.last_name)
        }

        with(binding.etUsername) {
            typeface = TypefaceLoader.getLightFont(locale)
            hint = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.username)
        }

        with(binding.etEmail) {
            typeface = TypefaceLoader.getLightFont(locale)
            hint = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.email_address)
        }

        with(binding.etCountry) {
            typeface = TypefaceLoader.getLightFont(locale)
            hint = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.country)
        }

        binding.tvFirstNameError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvLastNameError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvUsernameError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvEmailError.typeface = TypefaceLoader.getMediumFont(locale)
        binding.tvCountryError.typeface = TypefaceLoader.getMediumFont(locale)

        TextHelper.INSTANCE.setTextFromResource(binding.btnChangePassword, R.string.change_password, 4)

        binding.ivAvatar.clipToOutline = true

        with(fragment.photoPicker.getBinding().tvOkay as AppCompatTextView) {
            text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.okay)
            typeface = TypefaceLoader.getLightFont(locale)
        }

        with(fragment.photoPicker.getBinding().tvMessage as AppCompatTextView) {
            text = ScreenHelper.INSTANCE.getStringOrEmpty(R.string.profile_save_success)
            // tvMessage alone gets the regular face; every other text in this method is light or
            // medium.
            typeface = TypefaceLoader.getRegularFont(locale)
        }
    }

    /**
     * Saved gigs: sets direction, the bold title chosen by exact locale, and the search hint, then
     * starts a saved-gigs request. LiveData delivers its current value when the owner first
     * becomes active, so the request runs on that first delivery as well as on each later locale
     * change.
     */
    private fun applySavedGigsLayout(locale: String?) {
        val fragment = target as BelvaVoFragment
        val binding = fragment.binding

        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.mRoot as ConstraintLayout, locale)

        TextHelper.INSTANCE.setTextFromResource(binding.mMfaEnrollmentId as TextView, R.string.saved_gigs, 2)
        with(binding.mMfaEnrollmentId as TextView) {
            // A locale other than "ar", "en" or "tr" throws IllegalStateException from this choice
            // after the title text is set. Neither the search hint nor the request below then
            // runs.
            typeface = when (locale) {
                "ar" -> TypefaceLoader.arabicBoldFont
                "en", "tr" -> TypefaceLoader.englishBoldFont
                else -> error("TypefaceLoader.lightFont: Illegal locale $locale")
            }
        }

        TextHelper.INSTANCE.setSearchHint(binding.mSafetyNetToken as SearchView, R.string.hint_search)

        fragment.callSavedGigsApi(true)
    }

    /**
     * Dispatches on kind. Kinds 11, 23 and 26 have no branch here; onChanged sends them to
     * applyStaticTexts instead. Any kind without its own branch, those three included, falls into
     * the else branch, which casts target to BelvaVoFragment. A new screen therefore needs its
     * number in a constructor, a branch here and a branch in register, plus a branch in onChanged
     * if it ignores the locale value.
     */
    fun applyLocale(locale: String?) {
        when (kind) {
            0 -> applyLocaleGotEmail(locale)
            1 -> applyTerms(locale)
            2 -> applyOrderDetails(locale)
            3 -> applyOrderDetails2(locale)
            4 -> applyPaymentLayout(locale)
            5 -> applySellerProfile(locale)
            6 -> applyChatDetails(locale)
            7 -> applyChats(locale)
            8 -> applyMelsaVo(locale)
            9 -> applyCustomOrderSummary(locale)
            10 -> applyLocationPicker(locale)
            12 -> applyLogin(locale)
            13 -> applyResendEmail(locale)
            14 -> applyContactUs(locale)
            15 -> applyMainMenu(locale)
            16 -> applyHomeLayout(locale)
            17 -> applyGigDetailsLayout(locale)
            18 -> applyDrateVioLayout(locale)
            19 -> applyOrderSummaryLayout(locale)
            20 -> applyQuestionnaireLayout(locale)
            21 -> applyJobPostsLayout(locale)
            22 -> applyProposalsLayout(locale)
            24 -> applyPersonalDetailsLayout(locale)
            25 -> applyMyProfileLayout(locale)
            else -> applySavedGigsLayout(locale)
        }
    }

    /**
     * Kinds 11, 23 and 26 ignore the delivered value. All other kinds cast it to String?, so a
     * non-string value in localeLiveData throws ClassCastException before any screen code runs. A
     * null value passes the cast and reaches the screen methods as null.
     */
    override fun onChanged(o: Any?) {
        when (kind) {
            11 -> applyStaticTexts()
            23 -> applyStaticTexts()
            26 -> applyStaticTexts()
            else -> applyLocale(o as String?)
        }
    }

    /**
     * Nothing is applied until this is called. LiveData then calls onChanged only while the owner
     * is at least STARTED, and removes the observer when the owner is destroyed. When an owner
     * becomes active again, LiveData redelivers only a value this observer has not yet seen.
     * Repeating the call with the same owner is ignored, while observing this binder with a
     * different owner throws IllegalArgumentException.
     */
    fun register() {
        when (kind) {
            0 -> AppConfig.localeLiveData.observe((target as GotEmailFragment), this)
            1 -> AppConfig.localeLiveData.observe((target as TermsAndConditionsFragment), this)
            2 -> AppConfig.localeLiveData.observe((target as OrderDetailsFragment), this)
            3 -> AppConfig.localeLiveData.observe((target as PackageDetailsFragment), this)
            4 -> AppConfig.localeLiveData.observe((target as PaymentFragment), this)
            5 -> AppConfig.localeLiveData.observe((target as SellerProfileFragment), this)
            6 -> AppConfig.localeLiveData.observe((target as ChatDetailsFragment), this)
            7 -> AppConfig.localeLiveData.observe((target as ChatsFragment), this)
            8 -> AppConfig.localeLiveData.observe((target as CreateMelsaVoFragment), this)
            9 -> AppConfig.localeLiveData.observe((target as CustomOrderSummaryFragment), this)
            10 -> AppConfig.localeLiveData.observe((target as LocationPickerFragment), this)
            11 -> AppConfig.localeLiveData.observe((target as MediaPickerFragment), this)
            12 -> AppConfig.localeLiveData.observe((target as LoginFragment), this)
            13 -> AppConfig.localeLiveData.observe((target as ResendEmailFragment), this)
            14 -> AppConfig.localeLiveData.observe((target as ContactUsFragment), this)
            15 -> AppConfig.localeLiveData.observe((target as MainActivity), this)
            16 -> AppConfig.localeLiveData.observe((target as HomeFragment), this)
            17 -> AppConfig.localeLiveData.observe((target as GigDetailFragment), this)
            18 -> AppConfig.localeLiveData.observe((target as DrateVioFragment), this)
            19 -> AppConfig.localeLiveData.observe((target as OrderSummaryFragment), this)
            // Kind 20 observes the view's lifecycle, so the observation ends with that view and a
            // new view needs a new register call. viewLifecycleOwner throws IllegalStateException
            // if the fragment has no view at this point.
            20 -> AppConfig.localeLiveData.observe((target as QuestionnaireHomeFragment).viewLifecycleOwner, this)
            21 -> AppConfig.localeLiveData.observe((target as JobPostsFragment), this)
            22 -> AppConfig.localeLiveData.observe((target as ProposalsFragment), this)
            23 -> AppConfig.localeLiveData.observe((target as ChangePasswordSheet), this)
            24 -> AppConfig.localeLiveData.observe((target as ChangePersonalDetailsSheet), this)
            25 -> AppConfig.localeLiveData.observe((target as ClientProfileFragment), this)
            26 -> AppConfig.localeLiveData.observe((target as ChangePasswordSheet2), this)
            else -> AppConfig.localeLiveData.observe((target as BelvaVoFragment), this)
        }
    }

    // Screens whose texts do not depend on the new locale value
    fun applyStaticTexts() {
        // Kind 11 relabels the media picker and kind 23 uses ChangePasswordSheet. Every other kind
        // is cast to ChangePasswordSheet2, so calling this public method on a binder for any other
        // screen throws ClassCastException.
        when (kind) {
            11 -> {
                val binding = (target as MediaPickerFragment).getBinding()
                // The four picker labels are set through bindText and get no typeface from this
                // method.
                TextHelper.bindText(TextHelper.INSTANCE, binding.mSafetyNetToken as TextView, R.string.max_file_size_msg, 1, null, false, false, 28)
                TextHelper.bindText(TextHelper.INSTANCE, binding.mSessionInfo as TextView, R.string.gallery, 3, null, false, false, 28)
                TextHelper.bindText(TextHelper.INSTANCE, binding.mMfaEnrollmentId as TextView, R.string.file, 3, null, false, false, 28)
                TextHelper.bindText(TextHelper.INSTANCE, binding.mMfaPendingCredential as TextView, R.string.location, 3, null, false, false, 28)
            }
            23 -> applyPasswordLayout((target as ChangePasswordSheet).getBinding())
            else -> applyPasswordLayout((target as ChangePasswordSheet2).getBinding())
        }
    }

    /**
     * Shared by both password sheets, whose bindings have the same ChangePasswordBinding type. It
     * takes no locale and passes null to the direction helper. Each field's label and its input's
     * hint come from the same string.
     */
    private fun applyPasswordLayout(binding: ChangePasswordBinding) {
        TextHelper.INSTANCE.applyLayoutDirectionForLocale(binding.root, null)

        TextHelper.INSTANCE.setTextFromResource(binding.tvSubHeader as TextView, R.string.change_password, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitlePasswordOld as TextView, R.string.label_old_password, 4)
        TextHelper.INSTANCE.setEditTextHintOrError(binding.etPasswordOld as EditText, R.string.label_old_password, true, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitlePasswordNew as TextView, R.string.label_new_password, 4)
        TextHelper.INSTANCE.setEditTextHintOrError(binding.etPasswordNew as EditText, R.string.label_new_password, true, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.tvTitlePasswordNewConfirm as TextView, R.string.label_confirm_new_password, 4)
        TextHelper.INSTANCE.setEditTextHintOrError(binding.etPasswordNewConfirm as EditText, R.string.label_confirm_new_password, true, 4)

        TextHelper.INSTANCE.setTextFromResource(binding.btnChangePassword, R.string.save, 4)
    }

    companion object {
        /**
         * Resources.getDrawable with a null theme loads the drawable without theme attributes
         * resolved, and throws Resources.NotFoundException for an unknown id. applyMainMenu passes
         * the localized Resources, so each icon is looked up in that object.
         */
        @JvmStatic
        fun getDrawable(resources: Resources, @DrawableRes drawableId: Int):
                Drawable {
            return resources.getDrawable(drawableId, null)
        }
    }
}
