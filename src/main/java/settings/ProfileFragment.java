/*
 * Builds and runs the account settings screen. It inflates the settings layout, checks that every
 * view the screen needs is present and packs them into a ProfileBinding, then fills the personal
 * details from SessionState and connects the rows, buttons and switch to their handlers. Control
 * follows the fragment lifecycle. onCreateView must run first, because it stores the binding and
 * hands the modal's nested binding to modalDialogController. onViewCreated then reads that binding
 * through getBinding, registers LiveData observers on AppSettings and AppConfig, starts the
 * presenter and configures the modal panel. Coroutines for the add-photo tap and modal dismissal
 * share one supervisor job that onDestroyView cancels.
 */
package settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.bravoria.client.R;

import app.pref.SocialLoginState;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.checkout.FragmentHelper;
import common.NotificationToggleListener;
import app.binding.ProfileBinding;
import app.overlay.PanelController;
import app.core.AppConfig;
import app.model2.Media;
import app.paging.OverlayBinding;
import profile.ProfilePresenter;
import app.pref2.AppSettings;
import app.pref2.SessionState;
import app.ui2.ImageLoader;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.client.settings.BackClickListener;
import app.client.settings.ClearProfileImageClick;
import app.client.settings.CurrencyPickerClick;
import app.client.settings.ImageCropResultHandler;
import app.client.settings.LanguagePickerClick;
import app.client.settings.ProfilePicPermissionSuspendKt;
import app.client.settings.SettingsObserver;
import app.client.settings.ShowCurrencyDialogClick;
import app.client.settings.ShowLanguageDialogClick;
import app.client.settings.ViewCreatedSuspendKt;

import java.util.Arrays;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * One instance can outlive several views. The presenter, the observer fields, the modal
 * controller, the job and the scope are created once per fragment object. The binding and the
 * profile strings are rewritten each time onCreateView and onViewCreated run for a new view.
 */
public final class ProfileFragment extends BaseFragment
{
    /**
     * Holds one property reference, describing a read-only property called parentActivity on this
     * class whose getter yields a BaseActivity. BindingDelegate.getValue also passes
     * BaseActivity.class on.
     */
    public static final KProperty[] $$delegatedProperties =
    {
        new PropertyReference1Impl(ProfileFragment.class, "parentActivity", "getParentActivity$client_productionRelease()Lcom/example/base/app/BaseActivity;", 0)
    };
    /**
     * Always the single shared BindingDelegate.INSTANCE, which holds no fields, so every fragment
     * instance uses the same delegate object.
     */
    public final ReadOnlyProperty bindingDelegate = BindingDelegate.INSTANCE;
    /**
     * Null until onCreateView assigns it, and read through getBinding, which throws instead of
     * returning null. Nothing in this class clears it when the view is destroyed, so it keeps the
     * old views until the next onCreateView replaces it.
     */
    public ProfileBinding binding;
    /**
     * Filled by bindProfileData from SessionState.username, not from SessionState.email. After
     * that call it is never null, since a missing value becomes an empty string.
     */
    public String email;
    /**
     * Set only by bindProfileData and, like lastName, replaced by an empty string when
     * SessionState has no value, so the full-name format never prints the word null.
     */
    public String firstName;
    /**
     * Passed both to the image loader and to the outline helper for ivProfileImage, so the loaded
     * picture and the view's outline use the same value. The surrounding border gets 25 in the
     * same argument position, two more than this.
     */
    public final int imageRadius = 23;
    /**
     * Null until onViewCreated registers it, and replaced with a new launcher each time a new view
     * is created.
     */
    public ActivityResultLauncher<Intent> imagePickerLauncher;
    public String lastName;
    /**
     * Created once with the fragment. Its binding field is overwritten in every onCreateView with
     * the current view's modal binding, so it always points at the newest view's overlay.
     */
    public final PanelController modalDialogController = new PanelController();
    /**
     * Built with this fragment while fields are initialized, before any view exists. onViewCreated
     * calls start on this same instance every time a view is created, so start can run more than
     * once per presenter.
     */
    public ProfilePresenter presenter = new ProfilePresenter(this);
    /**
     * An empty string when the session has no picture. bindProfileData uses emptiness to choose
     * between showing the delete button and showing the add-photo button.
     */
    public String profileImageUrl;
    /**
     * Set once the picture has been cleared on this screen. Clearing is local only; nothing is sent
     * to the server for it.
     */
    public boolean profileChanged;
    public Media uiState = new Media(null, null, null, null, null, 31);
    /**
     * These observer objects are created once and reused. onViewCreated registers them against the
     * view lifecycle owner, and LiveData removes them when that view is destroyed. The next
     * onViewCreated can therefore register the same objects again without LiveData rejecting them
     * for being attached to a different owner. Each gets a distinct integer; the window-insets
     * observer built in onViewCreated gets 0.
     */
    public final Observer<Integer> languageLiveData = new SettingsObserver(this, 1);
    public final Observer<Integer> currencyLiveData = new SettingsObserver(this, 2);
    public final Observer<Boolean> notificationLiveData = new SettingsObserver(this, 3);
    /**
     * A supervisor job with no parent, so no other job cancels it, and a failing child coroutine
     * does not cancel its siblings or the job itself.
     */
    public final CompletableJob job = SupervisorKt.SupervisorJob(null);
    /**
     * Coroutines launched here start on the main dispatcher, so they can touch views directly. The
     * scope lives as long as this fragment object; its coroutines are cancelled when the view is
     * destroyed.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(job));

    /**
     * Mirrors a notification on/off value onto the switch and the two status labels. Exactly one
     * of the on and off labels ends up visible.
     */
    public final void updateNotificationStatus(boolean notificationEnabled)
    {
        ProfileBinding binding = getBinding();
        // CompoundButton.setChecked runs the switch's change listener only when the checked state
        // actually changes. Once onViewCreated has installed NotificationToggleListener, a call
        // here that flips the switch also reaches that listener; setting the value it already has
        // does not.
        binding.swhNotifications.setChecked(notificationEnabled);
        // Copies the argument unchanged; it is boxed below only to feed the visibility step.
        boolean enabled = notificationEnabled ? true : false;
        View view = binding.tvNotificationStatusOn;
        Boolean bool = enabled;
        // The boxed value comes from a primitive and so is never null, which means the visibility
        // is always set: VISIBLE (0) when enabled and GONE (8) otherwise.
        if (bool != null)
        {
            view.setVisibility(bool.booleanValue() ? 0 : 8);
        }

        // XOR with true inverts the flag, so the off label gets the opposite visibility. For
        // enabled true the on label becomes VISIBLE and the off label GONE; for false it is the
        // reverse.
        enabled = enabled ^ true ? true : false;
        view = binding.tvNotificationStatusOff;
        bool = enabled;
        if (bool != null)
        {
            view.setVisibility(bool.booleanValue() ? 0 : 8);
        }
    }

    /**
     * Shows or hides the add-photo button and attaches its click handler. The handler is attached
     * whether or not the button is visible, and the binding is returned to the caller.
     */
    public final ProfileBinding setPhotoButtonVisible(boolean isPhotoButtonVisible)
    {
        ProfileBinding binding = getBinding();
        AppCompatImageView appCompatImageView = binding.btnAddPic;

        Boolean bool = isPhotoButtonVisible;
        // As in updateNotificationStatus, the boxed flag is never null, so the visibility is
        // always applied. 0 is View.VISIBLE and 8 is View.GONE, so a hidden button takes no layout
        // space.
        if (bool != null)
        {
            appCompatImageView.setVisibility(bool.booleanValue() ? 0 : 8);
        }

        // Click action for the add-photo button. It reaches the enclosing fragment through
        // ProfileFragment.this to get its scope.
        final class AddPhotoClickAction extends Lambda implements Function1
        {
            public AddPhotoClickAction()
            {
                super(1);
            }

            @Override
            public Object invoke(Object clickedView)
            {
                ProfileFragment fragment = ProfileFragment.this;
                // The permission request is a suspend function, so it is launched on the
                // fragment's main-thread scope instead of being called directly. With
                // CoroutineStart.DEFAULT it is dispatched right away, and onDestroyView cancels it
                // if it is still suspended when the view goes.
                BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProfilePicPermissionSuspendKt.requestProfilePicPermission(fragment, continuation));
                return Unit.INSTANCE;
            }
        }

        // Each call to this method creates a fresh action object and attaches it through the
        // throttled-click helper, so bindProfileData re-attaches it every time it runs.
        ViewClickExtensionsKt.setOnThrottledClickListener(appCompatImageView, new AddPhotoClickAction());
        return binding;
    }

    /**
     * Copies the signed-in user's details from SessionState into the string fields and writes them
     * into the text views. It then picks which picture button to show and loads the picture. Every
     * missing SessionState value turns into an empty string, so no view receives null text.
     */
    public final ProfileBinding bindProfileData()
    {
        ProfileBinding binding = getBinding();
        String str = SessionState.profilePicUrl;
        // Uses an empty string instead of null because both emptiness checks below depend on this
        // field, and the loader receives it as the image URL.
        this.profileImageUrl = str != null ? str : "";
        str = SessionState.firstName;
        if ( str == null )
        {
            str = "";
        }
        this.firstName = str;
        str = SessionState.lastName;
        if ( str == null )
        {
            str = "";
        }
        this.lastName = str;
        str = SessionState.username;
        this.email = str != null ? str : "";
        // Joins first and last name with one space. With firstName "Ana" and an empty lastName the
        // result is "Ana " with a trailing space, and with both empty it is a single space.
        // Arrays.copyOf with length 2 just copies the two-element argument array.
        binding.tvFullName.setText(String.format("%s %s", Arrays.copyOf(new Object[]
                                       {
                                           this.firstName, this.lastName
                                       }, 2)));
        // tvUsername shows the email field, which holds SessionState.username. The null guard
        // never triggers, because the field was set to a non-null string just above.
        binding.tvUsername.setText(this.email != null ? this.email : "");
        TextView textView = binding.tvEmail;
        str = SessionState.email;
        // str2 starts as the empty fallback for both the email text and the country text. It is
        // overwritten only by the country name, and only when that name is present.
        String str2 = "";

        if ( str == null )
        {
            // str2 is still empty at this point, so a missing email shows as empty text.
            str = str2;
        }

        textView.setText( str );
        textView = binding.tvCountry;
        str = SessionState.countryName;
        if ( str != null )
        {
            // str2 serves as the output here, so the country view gets either the session's
            // country name or the empty fallback.
            str2 = str;
        }

        textView.setText( str2 );
        str = this.profileImageUrl;
        // z2 is true when there is no picture URL. Because profileImageUrl was set non-null above,
        // the test reduces to whether the string is empty: for "" z2 is true, and for any
        // non-empty URL it is false.
        boolean z2 = str != null && str.length() != 0 ? false : true;

        // Only a present picture makes the delete button visible and gives it a clear-image
        // handler. With an empty URL this method leaves the delete button's visibility and handler
        // as they were.
        if ( ! z2 )
        {
            // Fetched through getBinding again instead of the local binding; both refer to the
            // same object.
            ImageView imageView = getBinding().btnDeletePic;
            imageView.setVisibility( 0 );
            // ClearProfileImageClick receives the whole fragment, whose fields and
            // setProfileChanged are public.
            ViewClickExtensionsKt.setOnThrottledClickListener(imageView, new ClearProfileImageClick(this));
        }

        // Recomputes the same emptiness flag. Nothing between the two checks changes
        // profileImageUrl, so z2 ends up with the value it had before.
        str = this.profileImageUrl;
        if ( str != null && str.length() != 0)
        {
            z2 = false;
        }
        else
        {
            z2 = true;
        }

        // The add-photo button is visible only when there is no picture, the opposite of the
        // delete button's case above. For example, URL "" shows add-photo, while a non-empty URL
        // hides it and makes delete visible.
        setPhotoButtonVisible(z2);
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        AppCompatImageView profileImage = binding.ivProfileImage;
        // Loads profileImageUrl into ivProfileImage through the shared ImageLoader with
        // R.drawable.ic_placeholder_client as the placeholder. It uses imageRadius, the same value
        // the outline helper receives for this view in onViewCreated.
        ImageLoader.loadImage$default(imageLoader, profileImage, this.profileImageUrl, imageRadius, false, R.drawable.ic_placeholder_client, null, null, null, 116);
        return binding;
    }

    /**
     * Inflates the settings layout and checks every view the binding needs, in a fixed order,
     * before building the ProfileBinding. The first missing view ends the search, and the method
     * throws instead of returning a partial binding.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup rootView, Bundle savedInstanceState)
    {
        // With a null parent and attachToRoot false, the inflated root comes back unattached; the
        // fragment's container adds it after this method returns.
        View view = layoutInflater.inflate(R.layout.fragment_settings, null, false);
        // Each lookup records its id first, so a missing view is reported by name below.
        int i = R.id.abl_client_profile;

        // Each lookup searches the inflated tree for the id and returns null if it is absent. A
        // null at any step skips every nested block and drops straight to the throw at the end, so
        // later ids are never checked.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.abl_client_profile);
        if (appBarLayout != null)
        {
            i = R.id.bPersonalDetails;

            Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.bPersonalDetails);
            if (barrier!= null)
            {
                i = R.id.bottom_arc;

                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottom_arc);
                if (appCompatImageView != null)
                {
                    i = R.id.btnAddPic;

                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnAddPic);
                    if (appCompatImageView2 != null)
                    {
                        i = R.id.btn_back;

                        AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btn_back);
                        if (appCompatImageView3 != null)
                        {
                            i = R.id.btnChangePassword;

                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnChangePassword);
                            if (textView != null)
                            {
                                i = R.id.btnDeletePic;

                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.btnDeletePic);
                                if (appCompatImageView4 != null)
                                {
                                    i = R.id.btnEditPersonalDetails;

                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.btnEditPersonalDetails);
                                    if (textView2 != null)
                                    {
                                        i = R.id.clAccountSettings;

                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clAccountSettings);
                                        if (constraintLayout != null)
                                        {
                                            i = R.id.cl_header;

                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_header);
                                            if (constraintLayout2 != null)
                                            {
                                                i = R.id.clPersonalDetails;

                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clPersonalDetails);
                                                if (constraintLayout3 != null)
                                                {
                                                    i = R.id.clSettings;

                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.clSettings);
                                                    if (constraintLayout4 != null)
                                                    {
                                                        i = R.id.cl_settings_change_password;

                                                        ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_change_password);
                                                        if (constraintLayout5 != null)
                                                        {
                                                            i = R.id.cl_settings_currency;

                                                            ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_currency);
                                                            if (constraintLayout6 != null)
                                                            {
                                                                // The inflated root is cast rather than looked up,
                                                                // so the layout's root must be a ConstraintLayout or
                                                                // this cast fails with ClassCastException. The same
                                                                // object is later passed twice to the ProfileBinding
                                                                // constructor.
                                                                ConstraintLayout constraintLayout7 = (ConstraintLayout) view;

                                                                i = R.id.cl_settings_inner;

                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_inner);
                                                                if (constraintLayout8 != null)
                                                                {
                                                                    i = R.id.cl_settings_language;

                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_language);
                                                                    if (constraintLayout9 != null)
                                                                    {
                                                                        i = R.id.cl_settings_notifications;

                                                                        ConstraintLayout constraintLayout10 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_settings_notifications);
                                                                        if (constraintLayout10 != null)
                                                                        {
                                                                            i = R.id.container;

                                                                            FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.container);
                                                                            if (fragmentContainerView != null)
                                                                            {
                                                                                i = R.id.coordinator;

                                                                                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.coordinator);
                                                                                if (coordinatorLayout != null)
                                                                                {
                                                                                    i = R.id.ctl_client_profile;

                                                                                    CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, R.id.ctl_client_profile);
                                                                                    if (collapsingToolbarLayout != null)
                                                                                    {
                                                                                        i = R.id.iv_currency;

                                                                                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_currency);
                                                                                        if (imageView != null)
                                                                                        {
                                                                                            i = R.id.iv_language;

                                                                                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_language);
                                                                                            if (imageView2 != null)
                                                                                            {
                                                                                                i = R.id.ivProfileImage;

                                                                                                AppCompatImageView appCompatImageView5 = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.ivProfileImage);
                                                                                                if (appCompatImageView5 != null)
                                                                                                {
                                                                                                    i = R.id.modal_dialog;

                                                                                                    // Looked up as a plain View because it is wrapped in
                                                                                                    // its own OverlayBinding. That overlay binding is
                                                                                                    // stored in ProfileBinding and later handed to the
                                                                                                    // panel controller.
                                                                                                    View bindChildView = ViewBindings.findChildViewById(view, R.id.modal_dialog);
                                                                                                    if (bindChildView != null)
                                                                                                    {
                                                                                                        OverlayBinding overlayBinding = OverlayBinding.bind(bindChildView);
                                                                                                        i = R.id.modal_dialog_container;

                                                                                                        // The modal container is a separate FrameLayout from
                                                                                                        // the modal view itself, and both go into the
                                                                                                        // binding.
                                                                                                        FrameLayout modalDialog = (FrameLayout) ViewBindings.findChildViewById(view, R.id.modal_dialog_container);
                                                                                                        if (modalDialog != null)
                                                                                                        {
                                                                                                            i = R.id.nsvSettings;

                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nsvSettings);
                                                                                                            if (nestedScrollView != null)
                                                                                                            {
                                                                                                                i = R.id.sgb_client_profile;

                                                                                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.sgb_client_profile);
                                                                                                                if (guideline != null)
                                                                                                                {
                                                                                                                    i = R.id.sge_client_profile;

                                                                                                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.sge_client_profile);
                                                                                                                    if (guideline2 != null)
                                                                                                                    {
                                                                                                                        i = R.id.sgs_client_profile;

                                                                                                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.sgs_client_profile);
                                                                                                                        if (guideline3 != null)
                                                                                                                        {
                                                                                                                            i = R.id.sgt_client_profile;

                                                                                                                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.sgt_client_profile);
                                                                                                                            if (guideline4 != null)
                                                                                                                            {
                                                                                                                                i = R.id.swh_notifications;

                                                                                                                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, R.id.swh_notifications);
                                                                                                                                if (switchCompat != null)
                                                                                                                                {
                                                                                                                                    i = R.id.toolbar;

                                                                                                                                    Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                                                                                                                                    if (toolbar != null)
                                                                                                                                    {
                                                                                                                                        i = R.id.tvAccountSettingsTitle;

                                                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvAccountSettingsTitle);
                                                                                                                                        if (textView3 != null)
                                                                                                                                        {
                                                                                                                                            i = R.id.tvChangePasswordLbl;

                                                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvChangePasswordLbl);
                                                                                                                                            if (textView4 != null)
                                                                                                                                            {
                                                                                                                                                i = R.id.tvCountry;

                                                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountry);
                                                                                                                                                if (textView5 != null)
                                                                                                                                                {
                                                                                                                                                    i = R.id.tvCountryLbl;

                                                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvCountryLbl);
                                                                                                                                                    if (textView6 != null)
                                                                                                                                                    {
                                                                                                                                                        i = R.id.tv_currency_value;

                                                                                                                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_currency_value);
                                                                                                                                                        if (textView7 != null)
                                                                                                                                                        {
                                                                                                                                                            i = R.id.tvEmail;

                                                                                                                                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmail);
                                                                                                                                                            if (textView8 != null)
                                                                                                                                                            {
                                                                                                                                                                i = R.id.tvEmailLbl;

                                                                                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmailLbl);
                                                                                                                                                                if (textView9 != null)
                                                                                                                                                                {
                                                                                                                                                                    i = R.id.tvFullName;

                                                                                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFullName);
                                                                                                                                                                    if (textView10 != null)
                                                                                                                                                                    {
                                                                                                                                                                        i = R.id.tvFullNameLbl;

                                                                                                                                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tvFullNameLbl);
                                                                                                                                                                        if (textView11 != null)
                                                                                                                                                                        {
                                                                                                                                                                            i = R.id.tv_header;

                                                                                                                                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                                                                                                                                                                            if (textView12 != null)
                                                                                                                                                                            {
                                                                                                                                                                                i = R.id.tv_label_currency;

                                                                                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_currency);
                                                                                                                                                                                if (textView13 != null)
                                                                                                                                                                                {
                                                                                                                                                                                    i = R.id.tv_label_language;

                                                                                                                                                                                    TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_language);
                                                                                                                                                                                    if (textView14 != null)
                                                                                                                                                                                    {
                                                                                                                                                                                        i = R.id.tv_label_notifications;

                                                                                                                                                                                        TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_notifications);
                                                                                                                                                                                        if (textView15 != null)
                                                                                                                                                                                        {
                                                                                                                                                                                            i = R.id.tv_language_value;

                                                                                                                                                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_language_value);
                                                                                                                                                                                            if (textView16 != null)
                                                                                                                                                                                            {
                                                                                                                                                                                                i = R.id.tv_notification_status_off;

                                                                                                                                                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notification_status_off);
                                                                                                                                                                                                if (textView17 != null)
                                                                                                                                                                                                {
                                                                                                                                                                                                    i = R.id.tv_notification_status_on;

                                                                                                                                                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_notification_status_on);
                                                                                                                                                                                                    if (textView18 != null)
                                                                                                                                                                                                    {
                                                                                                                                                                                                        i = R.id.tvPersonalDetailsTitle;

                                                                                                                                                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.tvPersonalDetailsTitle);
                                                                                                                                                                                                        if (textView19 != null)
                                                                                                                                                                                                        {
                                                                                                                                                                                                            i = R.id.tvUsername;

                                                                                                                                                                                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.tvUsername);
                                                                                                                                                                                                            if (textView20 != null)
                                                                                                                                                                                                            {
                                                                                                                                                                                                                i = R.id.tvUsernameLbl;

                                                                                                                                                                                                                TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.tvUsernameLbl);
                                                                                                                                                                                                                if (textView21 != null)
                                                                                                                                                                                                                {
                                                                                                                                                                                                                    i = R.id.vAccountSettingsLine;

                                                                                                                                                                                                                    View bindChildView2 = ViewBindings.findChildViewById(view, R.id.vAccountSettingsLine);
                                                                                                                                                                                                                    if (bindChildView2 != null)
                                                                                                                                                                                                                    {
                                                                                                                                                                                                                        i = R.id.v_change_password;

                                                                                                                                                                                                                        View bindChildView3 = ViewBindings.findChildViewById(view, R.id.v_change_password);
                                                                                                                                                                                                                        if (bindChildView3 != null)
                                                                                                                                                                                                                        {
                                                                                                                                                                                                                            i = R.id.v_currency;

                                                                                                                                                                                                                            View bindChildView4 = ViewBindings.findChildViewById(view, R.id.v_currency);
                                                                                                                                                                                                                            if (bindChildView4 != null)
                                                                                                                                                                                                                            {
                                                                                                                                                                                                                                i = R.id.v_language;

                                                                                                                                                                                                                                View bindChildView5 = ViewBindings.findChildViewById(view, R.id.v_language);
                                                                                                                                                                                                                                if (bindChildView5 != null)
                                                                                                                                                                                                                                {
                                                                                                                                                                                                                                    i = R.id.vPersonalDetailsLine;

                                                                                                                                                                                                                                    View bindChildView6 = ViewBindings.findChildViewById(view, R.id.vPersonalDetailsLine);
                                                                                                                                                                                                                                    if (bindChildView6 != null)
                                                                                                                                                                                                                                    {
                                                                                                                                                                                                                                        i = R.id.vProfilePicBorder;

                                                                                                                                                                                                                                        View border = ViewBindings.findChildViewById(view, R.id.vProfilePicBorder);
                                                                                                                                                                                                                                        if (border!= null)
                                                                                                                                                                                                                                        {
                                                                                                                                                                                                                                            i = R.id.vSettingsDivider;

                                                                                                                                                                                                                                            View bindChildView7 = ViewBindings.findChildViewById(view, R.id.vSettingsDivider);
                                                                                                                                                                                                                                            if (bindChildView7 != null)
                                                                                                                                                                                                                                            {
                                                                                                                                                                                                                                                // Arguments are positional and must line up with
                                                                                                                                                                                                                                                // ProfileBinding's constructor parameters. Adding a
                                                                                                                                                                                                                                                // view to this binding means adding a lookup step
                                                                                                                                                                                                                                                // above and an argument in the matching slot here.
                                                                                                                                                                                                                                                ProfileBinding profileBinding = new ProfileBinding(constraintLayout7, appBarLayout, barrier, appCompatImageView, appCompatImageView2, appCompatImageView3, textView, appCompatImageView4, textView2, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, constraintLayout10, fragmentContainerView, coordinatorLayout, collapsingToolbarLayout, imageView, imageView2, appCompatImageView5, overlayBinding, modalDialog, nestedScrollView, guideline, guideline2, guideline3, guideline4, switchCompat, toolbar, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, bindChildView2, bindChildView3, bindChildView4, bindChildView5, bindChildView6, border, bindChildView7);
                                                                                                                                                                                                                                                // Stored before the next lines because they go
                                                                                                                                                                                                                                                // through getBinding, which throws while binding is
                                                                                                                                                                                                                                                // null.
                                                                                                                                                                                                                                                this.binding = profileBinding;
                                                                                                                                                                                                                                                PanelController panelController = this.modalDialogController;
                                                                                                                                                                                                                                                overlayBinding = getBinding().modalDialog;
                                                                                                                                                                                                                                                // Gives modalDialogController the current view's
                                                                                                                                                                                                                                                // overlay binding. onViewCreated later calls
                                                                                                                                                                                                                                                // configureViews on that controller, and
                                                                                                                                                                                                                                                // onCreateView always runs before it, so the
                                                                                                                                                                                                                                                // assignment is already in place.
                                                                                                                                                                                                                                                panelController.binding = overlayBinding;
                                                                                                                                                                                                                                                // Returned as the fragment's view; the fragment
                                                                                                                                                                                                                                                // machinery then calls onViewCreated with it.
                                                                                                                                                                                                                                                ConstraintLayout root = getBinding().root;
                                                                                                                                                                                                                                                return root;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                }
                                                                                                                                                                                                                            }
                                                                                                                                                                                                                        }
                                                                                                                                                                                                                    }
                                                                                                                                                                                                                }
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. i holds the id of that first missing view, and
        // getResourceName turns it into a package:type/entry name for the message.
        String str = view.getResources().getResourceName(i);
        // Throwing here means the fragment never gets a binding, so getBinding never hands out one
        // built from an incomplete layout.
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Runs after onCreateView, so getBinding is available. It registers observers, fills the
     * profile data, wires every click and result handler and configures the modal panel. All
     * LiveData observers and the fragment result listener are tied to the view lifecycle owner, so
     * they stop with this view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        AppConfig appConfig = AppConfig.INSTANCE;
        // Window insets are observed with a new observer object on each view creation, tagged 0.
        // The three settings observers below differ: they are fields reused across views.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new SettingsObserver(this, 0));
        // The presenter is started before the settings observers are added and before the profile
        // text is bound.
        this.presenter.start();

        AppSettings appSettings = AppSettings.INSTANCE;
        // The three settings observers are attached to the view lifecycle owner. LiveData delivers
        // the current value once the view is at least started and stops delivering when it is
        // destroyed.
        AppSettings.languageId.observe(getViewLifecycleOwner(), this.languageLiveData);
        AppSettings.currencyId.observe(getViewLifecycleOwner(), this.currencyLiveData);
        AppSettings.notificationEnabled.observe(getViewLifecycleOwner(), this.notificationLiveData);
        ProfileBinding binding = getBinding();
        AppCompatImageView appCompatImageView = binding.btnBack;
        ViewClickExtensionsKt.setOnThrottledClickListener(appCompatImageView, new BackClickListener(this));
        // Fills the texts and picture from SessionState and sets up the two picture buttons. It
        // has to follow onCreateView because it reads getBinding.
        bindProfileData();
        // The result of this launcher goes to ImageCropResultHandler with tag 0. The new launcher
        // replaces any earlier one in imagePickerLauncher.
        this.imagePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ImageCropResultHandler( this, 0 ));

        TextHelper textHelper = TextHelper.INSTANCE;
        // The border is outlined with 25 and the picture with imageRadius in the same argument
        // position, so the border's value stays two larger than the image's.
        TextHelper.applyOutline(textHelper, binding.vProfilePicBorder, 25, 0, false, 6);
        TextHelper.applyOutline(textHelper, binding.ivProfileImage, this.imageRadius, 0, false, 6);

        TextView textView = binding.btnEditPersonalDetails;
        // Handlers are paired with views exactly as written here. The edit-details button gets
        // ShowCurrencyDialogClick and the change-password button gets ShowLanguageDialogClick,
        // while the language and currency rows get the picker clicks. Changing which action a view
        // triggers means changing the class passed at that call.
        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new ShowCurrencyDialogClick(this));
        ConstraintLayout constraintLayout = binding.clSettingsChangePassword;
        // Read once per view creation; a later change to SocialLoginState.isSocialLogin does not
        // update the row until onViewCreated runs again.
        boolean bool = SocialLoginState.isSocialLogin;

        // setVisibleOrGone receives the negation of the social-login flag for the change-password
        // row.
        textHelper.setVisibleOrGone(constraintLayout, ! bool);
        textView = binding.btnChangePassword;

        ViewClickExtensionsKt.setOnThrottledClickListener(textView, new ShowLanguageDialogClick(this));
        constraintLayout = binding.clSettingsLanguage;
        ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout, new LanguagePickerClick(this));
        constraintLayout = binding.clSettingsCurrency;
        // The currency picker click also receives the binding, while the language picker gets only
        // the fragment.
        ViewClickExtensionsKt.setOnThrottledClickListener(constraintLayout, new CurrencyPickerClick(this, binding));
        // The toggle listener gets both the binding and the fragment. updateNotificationStatus
        // calls setChecked on this same switch, which runs this listener whenever the checked
        // state changes.
        binding.swhNotifications.setOnCheckedChangeListener(new NotificationToggleListener(binding, this));
        // Listens on the child fragment manager under the key "crop_image", so only results set on
        // that same manager with that exact key arrive here. Results are delivered once the view
        // owner is at least started, and the listener is removed when the view is destroyed.
        getChildFragmentManager().setFragmentResultListener("crop_image", getViewLifecycleOwner(), new ImageCropResultHandler( this, 1 ));
        PanelController panelController = this.modalDialogController;
        // configureViews runs on the controller after onCreateView has given it this view's
        // overlay binding.
        panelController.configureViews();

        // Dismiss action for the modal panel. It captures the controller and launches a coroutine
        // on the fragment's scope.
        final class ModalDismissAction extends Lambda implements Function0
        {
            public ModalDismissAction()
            {
                super(0);
            }

            @Override
            public Object invoke()
            {
                ProfileFragment fragment = ProfileFragment.this;
                // The suspend handler receives both the fragment and the panel controller. Because
                // it is launched on scope, onDestroyView cancels it if it is still running.
                BuildersKt.launch(fragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ViewCreatedSuspendKt.onViewCreated(fragment, panelController, continuation));
                return Unit.INSTANCE;
            }
        }

        // Replaces any earlier dismiss action, so a controller that survives a view recreation
        // holds only the action from the newest view.
        panelController.onDismiss = new ModalDismissAction();
    }

    /**
     * Only coroutines are cancelled here. The binding field is left as it is, and the observers
     * are removed by LiveData through the view lifecycle owner.
     */
    @Override
    public void onDestroyView()
    {
        // Cancels only the running children, so the job stays usable for the next view.
        JobKt.cancelChildren(this.job, (CancellationException) null);
        // cancelChildren with a null cause cancels them with a default CancellationException,
        // before the base class handles the view's destruction.
        super.onDestroyView();
    }

    /**
     * A read-only property delegate with no fields. It forwards each read to
     * FragmentHelper.getViewModel with the owning fragment, the property and BaseActivity.class.
     */
    public static final class BindingDelegate<T, V> implements ReadOnlyProperty
    {
        /**
         * A single shared instance; since the delegate holds no fields, one object serves every
         * fragment.
         */
        public static final BindingDelegate INSTANCE = new BindingDelegate<>();

        @Override
        public Object getValue(Object thisRef, KProperty property)
        {
            // thisRef is cast to Fragment, so using this delegate on an object that is not a
            // Fragment throws ClassCastException. The strings "thisRef" and "property" are passed
            // alongside their values as the helper's arguments.
            return FragmentHelper.getViewModel((Fragment) thisRef, "thisRef", property, "property", BaseActivity.class);
        }
    }

    /**
     * A plain setter; it changes no view and sends nothing anywhere.
     */
    public final void setProfileChanged(boolean profileChanged)
    {
        this.profileChanged = profileChanged;
    }

    /**
     * Returns the binding created by onCreateView, or throws UninitializedPropertyAccessException
     * naming "binding" when called before then.
     */
    public final ProfileBinding getBinding() {
        ProfileBinding profileBinding = this.binding;
        if (profileBinding != null) {
            return profileBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // throwUninitializedPropertyAccessException always throws, so this line is never reached;
        // it only lets the method end without a return value.
        throw null;
    }
}
