/*
 * Runs an editable client-profile screen: onCreateView inflates the layout, resolves every
 * required child view into one OrderBindings and hands the embedded modal-dialog binding to
 * photoPicker, and onViewCreated then fills the form from SessionState and wires up its listeners.
 * Name, username, email, country and picture values are copied from SessionState both into the
 * widgets and into this fragment's public fields, with null strings turned into "". The shared
 * editedFlags LiveData holds a five-slot boolean array that handlers replace as a whole; the
 * delete-picture action shown here sets slot 2. onCreateView must run before anything calls
 * getBinding, because binding is only assigned there. Coroutines started in scope are cancelled
 * when the view is destroyed, while the scope itself lives as long as the fragment object.
 */
package app.client.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.MutableLiveData;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.bravoria.client.R;
import app.auth.ScreenUiBinder;
import app.base.BaseFragment;
import app.binding.OrderBindings;
import app.core.AppConfig;
import app.model.Country;
import app.model2.Media;
import app.overlay.ClickListener;
import app.overlay.PanelController;
import app.paging.OverlayBinding;
import app.pref2.SessionState;
import app.ui.observers.ObserverDispatcher;
import app.ui2.ImageLoader;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/**
 * The fragment's state lives in public fields, so the listener classes that are built with a
 * reference to this fragment can read and replace them directly.
 */
public final class ClientProfileFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;
    /**
     * Built with this fragment in the constructor; its register() call happens in onViewCreated,
     * after the binding exists.
     */
    public final ScreenUiBinder presenter;
    /**
     * Null until onCreateView succeeds, and reassigned each time a new view is created; read it
     * through getBinding, which throws instead of returning null.
     */
    public OrderBindings binding;
    /**
     * Created in the constructor with no views; onCreateView assigns its binding field, and
     * onViewCreated then calls configureViews on it, so that order must be kept.
     */
    public final PanelController photoPicker;
    /**
     * userName, firstName and lastName are seeded in onViewCreated from SessionState, with null
     * replaced by "", so after that point they are never null.
     */
    public String userName;
    public String firstName;
    public String lastName;
    public Country countryItem;
    /**
     * Holds the current picture URL, or "" when there is none; a non-empty value at view creation
     * is what makes the delete button appear, and the delete action resets it to "".
     */
    public String imageUrl;
    /**
     * Copied from SessionState.countryId with no fallback, so unlike the string fields it can stay
     * null.
     */
    public Integer countryId;
    /**
     * Five flags, all false at construction; handlers publish a fresh array through setValue
     * instead of changing the current one in place, so observers always see a new value.
     */
    public MutableLiveData<boolean[]> editedFlags;
    /**
     * Starts as a Media with every listed argument null; the delete action swaps in a new Media
     * whose second argument is "".
     */
    public Media formState;
    /**
     * A supervisor job, so one failing child coroutine does not cancel its siblings or the job
     * itself.
     */
    public final CompletableJob scopeJob;
    /**
     * Coroutines launched here run on the main dispatcher and are children of scopeJob, which is
     * what onDestroyView cancels.
     */
    public final CoroutineScope scope;

    /**
     * Sets up every final field; binding stays unassigned until onCreateView.
     */
    public ClientProfileFragment() {
        super();
        this.presenter = new ScreenUiBinder(this);
        this.formState = new Media(null, null, null, null, null, 31);
        // Passing null gives the job no parent, so its life is controlled only by this fragment.
        this.scopeJob = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
        this.scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain().plus(this.scopeJob));
        // Each slot starts false; the getValue calls in the delete action depend on this value
        // being non-null.
        this.editedFlags = new MutableLiveData<boolean[]>(new boolean[]{false, false, false, false, false});
        this.photoPicker = new PanelController();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflating with a null parent and attachToRoot false returns the layout's own root
        // unattached, and the container argument is not used; the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_client_profile, null, false);
        // Holds the ID of the view being looked up at each step; it is read only by the exception
        // message at the end.
        int id;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, id = R.id.abl_client_profile);
        if (appBarLayout != null) {
            Barrier endBarrier = (Barrier) ViewBindings.findChildViewById(view, id = R.id.b_end);
            if (endBarrier != null) {
                AppCompatImageView bottomArc = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.bottom_arc);
                if (bottomArc != null) {
                    AppCompatImageView btnBack = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.btn_back);
                    if (btnBack != null) {
                        TextView btnChangePassword = (TextView) ViewBindings.findChildViewById(view, id = R.id.btn_change_password);
                        if (btnChangePassword != null) {
                            AppCompatImageView btnDeletePic = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.btn_delete_pic);
                            if (btnDeletePic != null) {
                                TextView btnSave = (TextView) ViewBindings.findChildViewById(view, id = R.id.btn_save);
                                if (btnSave != null) {
                                    ConstraintLayout clHeader = (ConstraintLayout) ViewBindings.findChildViewById(view, id = R.id.cl_header);
                                    if (clHeader != null) {
                                        FragmentContainerView containerView = (FragmentContainerView) ViewBindings.findChildViewById(view, id = R.id.container);
                                        if (containerView != null) {
                                            CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(view, id = R.id.coordinator);
                                            if (coordinator != null) {
                                                CollapsingToolbarLayout ctlClientProfile = (CollapsingToolbarLayout) ViewBindings.findChildViewById(view, id = R.id.ctl_client_profile);
                                                if (ctlClientProfile != null) {
                                                    CardView cvProfileImage = (CardView) ViewBindings.findChildViewById(view, id = R.id.cv_profile_image);
                                                    if (cvProfileImage != null) {
                                                        Barrier emailBarrier = (Barrier) ViewBindings.findChildViewById(view, id = R.id.email_barrier);
                                                        if (emailBarrier != null) {
                                                            View emailDivider = ViewBindings.findChildViewById(view, id = R.id.email_divider);
                                                            if (emailDivider != null) {
                                                                View emailHighlight = ViewBindings.findChildViewById(view, id = R.id.email_highlight);
                                                                if (emailHighlight != null) {
                                                                    TextView etEmail = (TextView) ViewBindings.findChildViewById(view, id = R.id.et_email);
                                                                    if (etEmail != null) {
                                                                        EditText etFname = (EditText) ViewBindings.findChildViewById(view, id = R.id.et_fname);
                                                                        if (etFname != null) {
                                                                            EditText etLname = (EditText) ViewBindings.findChildViewById(view, id = R.id.et_lname);
                                                                            if (etLname != null) {
                                                                                EditText etUname = (EditText) ViewBindings.findChildViewById(view, id = R.id.et_uname);
                                                                                if (etUname != null) {
                                                                                    Barrier firstNameBarrier = (Barrier) ViewBindings.findChildViewById(view, id = R.id.first_name_barrier);
                                                                                    if (firstNameBarrier != null) {
                                                                                        View firstNameDivider = ViewBindings.findChildViewById(view, id = R.id.first_name_divider);
                                                                                        if (firstNameDivider != null) {
                                                                                            AppCompatImageView ivProfileImage = (AppCompatImageView) ViewBindings.findChildViewById(view, id = R.id.iv_profile_image);
                                                                                            if (ivProfileImage != null) {
                                                                                                Barrier lastNameBarrier = (Barrier) ViewBindings.findChildViewById(view, id = R.id.last_name_barrier);
                                                                                                if (lastNameBarrier != null) {
                                                                                                View lastNameDivider = ViewBindings.findChildViewById(view, id = R.id.last_name_divider);
                                                                                                if (lastNameDivider != null) {
                                                                                                // modal_dialog is an included layout, so it is found
                                                                                                // as a plain View and then turned into its own
                                                                                                // OverlayBinding.
                                                                                                View overlay = ViewBindings.findChildViewById(view, id = R.id.modal_dialog);
                                                                                                if (overlay != null) {
                                                                                                OverlayBinding bind = OverlayBinding.bind(overlay);
                                                                                                FrameLayout modalDialogContainer = (FrameLayout) ViewBindings.findChildViewById(view, id = R.id.modal_dialog_container);
                                                                                                if (modalDialogContainer != null) {
                                                                                                Guideline sgb = (Guideline) ViewBindings.findChildViewById(view, id = R.id.sgb_client_profile);
                                                                                                if (sgb != null) {
                                                                                                Guideline sge = (Guideline) ViewBindings.findChildViewById(view, id = R.id.sge_client_profile);
                                                                                                if (sge != null) {
                                                                                                Guideline sgs = (Guideline) ViewBindings.findChildViewById(view, id = R.id.sgs_client_profile);
                                                                                                if (sgs != null) {
                                                                                                Guideline sgt = (Guideline) ViewBindings.findChildViewById(view, id = R.id.sgt_client_profile);
                                                                                                if (sgt != null) {
                                                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id = R.id.toolbar);
                                                                                                if (toolbar != null) {
                                                                                                TextView tvCountry = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_country);
                                                                                                if (tvCountry != null) {
                                                                                                TextView tvCountryErr = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_country_err);
                                                                                                if (tvCountryErr != null) {
                                                                                                TextView tvCountryVal = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_country_val);
                                                                                                if (tvCountryVal != null) {
                                                                                                TextView tvEmail = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_email);
                                                                                                if (tvEmail != null) {
                                                                                                TextView tvEmailErr = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_email_err);
                                                                                                if (tvEmailErr != null) {
                                                                                                TextView tvFname = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_fname);
                                                                                                if (tvFname != null) {
                                                                                                TextView tvFnameErr = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_fname_err);
                                                                                                if (tvFnameErr != null) {
                                                                                                TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_header);
                                                                                                if (tvHeader != null) {
                                                                                                TextView tvLname = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_lname);
                                                                                                if (tvLname != null) {
                                                                                                TextView tvLnameErr = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_lname_err);
                                                                                                if (tvLnameErr != null) {
                                                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_name);
                                                                                                if (tvName != null) {
                                                                                                TextView tvUname = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_uname);
                                                                                                if (tvUname != null) {
                                                                                                TextView tvUnameErr = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_uname_err);
                                                                                                if (tvUnameErr != null) {
                                                                                                TextView tvUsername = (TextView) ViewBindings.findChildViewById(view, id = R.id.tv_username);
                                                                                                if (tvUsername != null) {
                                                                                                Barrier userNameBarrier = (Barrier) ViewBindings.findChildViewById(view, id = R.id.user_name_barrier);
                                                                                                if (userNameBarrier != null) {
                                                                                                View userNameDivider = ViewBindings.findChildViewById(view, id = R.id.user_name_divider);
                                                                                                if (userNameDivider != null) {
                                                                                                View userNameHighlight = ViewBindings.findChildViewById(view, id = R.id.user_name_highlight);
                                                                                                if (userNameHighlight != null) {
                                                                                                // Reached only when every lookup succeeded; the root
                                                                                                // is cast to ConstraintLayout, so the layout's top
                                                                                                // element must be one or this cast fails with a
                                                                                                // ClassCastException.
                                                                                                binding = new OrderBindings((ConstraintLayout) view, appBarLayout, endBarrier, bottomArc, btnBack, btnChangePassword, btnDeletePic, btnSave, clHeader, containerView, coordinator, ctlClientProfile, cvProfileImage, emailBarrier, emailDivider, emailHighlight, etEmail, etFname, etLname, etUname, firstNameBarrier, firstNameDivider, ivProfileImage, lastNameBarrier, lastNameDivider, bind, modalDialogContainer, sgb, sge, sgs, sgt, toolbar, tvCountry, tvCountryErr, tvCountryVal, tvEmail, tvEmailErr, tvFname, tvFnameErr, tvHeader, tvLname, tvLnameErr, tvName, tvUname, tvUnameErr, tvUsername, userNameBarrier, userNameDivider, userNameHighlight);
                                                                                                PanelController panel = photoPicker;
                                                                                                OverlayBinding modalDialog = getBinding().modalDialog;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(modalDialog, "binding.modalDialog");
                                                                                                // The getClass call has no effect apart from
                                                                                                // throwing a NullPointerException if panel were
                                                                                                // null; photoPicker is final and set in the
                                                                                                // constructor.
                                                                                                panel.getClass();
                                                                                                // The panel gets the same OverlayBinding held in the
                                                                                                // new binding; onViewCreated later reads it back
                                                                                                // through photoPicker.getBinding().
                                                                                                panel.binding = modalDialog;
                                                                                                ConstraintLayout root = getBinding().root;
                                                                                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                                                                                                // The same root view is returned to the framework
                                                                                                // and kept in binding, so later binding accesses
                                                                                                // refer to the view on screen.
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
        // Reached after any lookup returns null; id still holds that view's ID, so, for example, a
        // layout without btn_save yields a message ending in the resource name of btn_save.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        AppConfig appConfig = AppConfig.INSTANCE;
        // Observing with the view lifecycle owner ties the observer to this view, so it stops
        // receiving insets when the view is destroyed and is not duplicated when a new view is
        // created.
        AppConfig.windowInsets.observe(getViewLifecycleOwner(), new ObserverDispatcher(this));
        // Runs after the binding exists, so the presenter can reach views through this fragment.
        this.presenter.register();
        OrderBindings binding = getBinding();
        AppCompatImageView btnBack = binding.btnBack;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnBack, "btnBack");
        // All click handlers here use the throttled helper from ViewClickExtensionsKt instead of a
        // plain OnClickListener.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnBack, new BackButtonListener(this));
        TextView btnChangePassword = binding.btnChangePassword;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnChangePassword, "btnChangePassword");
        // The change-password button is wired to ImagePickerClickListener, which is given this
        // fragment.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnChangePassword, new ImagePickerClickListener(this));
        TextView btnSave = binding.btnSave;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
        // Save is handled by ValidateNamesAction, which is given this fragment and so can read the
        // fields seeded below.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnSave, new ValidateNamesAction(this));
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView tvName = binding.tvName;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvName, "tvName");
        // The header shows first and last name joined by one space; for example "Ana" and "Lee"
        // give "Ana Lee".
        StringBuilder base = new StringBuilder();
        base.append(SessionState.firstName);
        base.append(" ");
        base.append(SessionState.lastName);
        // The same final argument, 28, is passed to both bindText calls; the name uses 4 and the
        // username 3 as their third argument.
        int i = 28;
        TextHelper.bindText(textHelper, tvName, base.toString(), 4, null, false, false, i);
        TextView tvUsername = binding.tvUsername;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvUsername, "tvUsername");
        String username = SessionState.username;
        // The username is shown with a leading "@", so "ana" is displayed as "@ana".
        TextHelper.bindText(textHelper, tvUsername, kotlin.jvm.internal.Intrinsics.stringPlus("@", username), 3, null, false, false, i);
        // Each of the following session values falls back to "" when null, so the fields and
        // widgets filled from them never hold null strings.
        String profilePicUrl = SessionState.profilePicUrl;
        if (profilePicUrl == null) {
            profilePicUrl = "";
        }
        this.imageUrl = profilePicUrl;
        String name2 = SessionState.firstName;
        if (name2 == null) {
            name2 = "";
        }
        this.firstName = name2;
        String name3 = SessionState.lastName;
        if (name3 == null) {
            name3 = "";
        }
        this.lastName = name3;
        String name4 = SessionState.username;
        if (name4 == null) {
            name4 = "";
        }
        this.userName = name4;
        // Copied as is, so a missing session country leaves countryId null.
        this.countryId = SessionState.countryId;
        // The edit fields are filled before their text watchers are added further down, so this
        // initial fill does not reach those watchers; moving the watchers above these calls would
        // change that.
        EditText editText = binding.etFname;
        String value = SessionState.firstName;
        if (value == null) {
            value = "";
        }
        editText.setText((CharSequence)value);
        EditText editText2 = binding.etLname;
        String value2 = SessionState.lastName;
        if (value2 == null) {
            value2 = "";
        }
        editText2.setText((CharSequence)value2);
        EditText editText3 = binding.etUname;
        String value3 = SessionState.username;
        if (value3 == null) {
            value3 = "";
        }
        editText3.setText((CharSequence)value3);
        // The email is written to a TextView and gets no text watcher in this method, unlike the
        // three name fields.
        TextView textView = binding.etEmail;
        String value4 = SessionState.email;
        if (value4 == null) {
            value4 = "";
        }
        textView.setText((CharSequence)value4);
        // Only the country's display name is shown; the matching ID was stored in countryId above.
        TextView textView2 = binding.tvCountryVal;
        String value5 = SessionState.countryName;
        if (value5 == null) {
            value5 = "";
        }
        textView2.setText((CharSequence)value5);
        String str = this.imageUrl;
        // imageUrl cannot be null here because of the fallback above, so in practice this tests
        // for an empty string.
        boolean z = str == null || str.length() == 0;
        if (!z) {
            // Only a stored picture makes the delete button visible and gives it its click action;
            // with an empty URL it keeps whatever visibility the layout sets.
            setupDeletePicture();
        }
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        AppCompatImageView ivProfileImage = binding.ivProfileImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivProfileImage, "ivProfileImage");
        String url = this.imageUrl;
        // The value from getVopCircle is passed as the third argument to loadImage and again to
        // applyOutline below.
        Object active = appConfig.getVopCircle();
        boolean z2 = false;
        int placeHolder = R.drawable.client_placeholder;
        int i3 = 116;
        // An empty URL still goes through the loader, with client_placeholder as the placeholder;
        // 116 is the final argument, matching the call in the delete action.
        ImageLoader.loadImage$default(imageLoader, ivProfileImage, url, active, z2, placeHolder, null, null, null, i3);
        CardView cvProfileImage = binding.cvProfileImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cvProfileImage, "cvProfileImage");
        Object i2 = appConfig.getVopCircle();
        // Applies an outline to the card around the profile image using the same getVopCircle
        // value as the image load.
        TextHelper.applyOutline(textHelper, cvProfileImage, i2, 0, false, 6);
        EditText etFname = binding.etFname;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etFname, "etFname");
        // Each name field gets its own watcher class built with this fragment, so edits can reach
        // the fragment's fields and editedFlags.
        textHelper.addTextChangeListener(etFname, new FirstNameWatcher(this));
        EditText etLname = binding.etLname;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etLname, "etLname");
        textHelper.addTextChangeListener(etLname, new LastNameWatcher(this));
        EditText etUname = binding.etUname;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(etUname, "etUname");
        // The username watcher is also given the binding, unlike the first- and last-name
        // watchers.
        textHelper.addTextChangeListener(etUname, new UsernameWatcher(binding, this));
        TextView tvCountryVal = binding.tvCountryVal;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvCountryVal, "tvCountryVal");
        // Tapping the country value opens the dialog through ShowEditDialogClickListener.
        ViewClickExtensionsKt.setOnThrottledClickListener(tvCountryVal, new ShowEditDialogClickListener(this));


        // Activity-result launchers have to be registered before the fragment reaches STARTED, and
        // onViewCreated runs before onStart, so registering here meets that rule; the launcher
        // uses CropResultHandler built with 1.
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultHandler(this, 1));
        AppCompatImageView ivProfileImage2 = binding.ivProfileImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivProfileImage2, "ivProfileImage");
        // The profile image click receives the launcher, so only that listener can start the
        // activity whose result goes to the handler above.
        ViewClickExtensionsKt.setOnThrottledClickListener(ivProfileImage2, new PickImageClickListener(this, launcher));
        // Results posted under the key "crop_image" by child fragments go to a CropResultHandler
        // built with 0; using the view lifecycle owner removes this listener when the view is
        // destroyed.
        getChildFragmentManager().setFragmentResultListener("crop_image", getViewLifecycleOwner(), new CropResultHandler(this, 0));
        // This runs after onCreateView gave the panel its binding; configureViews and the cast of
        // tvOkay to AppCompatTextView both depend on that binding.
        this.photoPicker.configureViews();
        ((AppCompatTextView)this.photoPicker.getBinding().tvOkay).setOnClickListener(new ClickListener(this));
    }

    /**
     * Returns the binding or throws UninitializedPropertyAccessException naming "binding" if
     * onCreateView has not yet assigned it.
     */
    public final OrderBindings getBinding() {
        OrderBindings orderBindings = this.binding;
        if (orderBindings == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            // Never reached because the call above always throws; it only tells the compiler the
            // branch ends here.
            throw null;
        }
        return orderBindings;
    }

    /**
     * Shows the delete button and gives it its click action; onViewCreated calls this only when
     * imageUrl is non-empty.
     */
    public final void setupDeletePicture() {
        // 0 is View.VISIBLE.
        getBinding().btnDeletePic.setVisibility(0);
        AppCompatImageView appCompatImageView = getBinding().btnDeletePic;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "binding.btnDeletePic");
        // Click action for the delete button. It takes the clicked view and returns the unit value
        // kotlin.Unit.INSTANCE.
        final class ResetPictureAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
            /**
             * Called with the clicked view; it clears the picture in the form state, in imageUrl
             * and on screen, marks slot 2 of editedFlags, then hides the button.
             */
            @Override
            public Object invoke(Object value) {
                View view = (View) value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                ClientProfileFragment fragment = ClientProfileFragment.this;
                // The new Media carries "" as its second argument and 29 as its last.
                fragment.formState = new Media(null, "", null, null, null, 29);
                // Clearing imageUrl means later code sees no picture, in the same way as when the
                // session had none.
                fragment.imageUrl = "";
                ImageLoader imageLoader = ImageLoader.INSTANCE;
                AppCompatImageView ivProfileImage = fragment.getBinding().ivProfileImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivProfileImage, "binding.ivProfileImage");
                // Loads an empty URL so the placeholder is shown; this call passes 24 and
                // ic_placeholder_client, where onViewCreated passes the getVopCircle value and
                // client_placeholder.
                ImageLoader.loadImage$default(imageLoader, ivProfileImage, ClientProfileFragment.this.imageUrl, 24, false, R.drawable.ic_placeholder_client, null, null, null, 116);
                // Mark the picture (index 2) as edited and keep the other flags.
                MutableLiveData<boolean[]> flags = ClientProfileFragment.this.editedFlags;
                // Slots 0, 1, 3 and 4 are copied from the current value and slot 2 is forced true;
                // for example {true, false, false, false, true} becomes {true, false, true, false,
                // true}.
                boolean[] updated = new boolean[5];
                Object flagValue0 = flags.getValue();
                // checkNotNull throws if the LiveData held null; the constructor seeds it with a
                // non-null array.
                kotlin.jvm.internal.Intrinsics.checkNotNull(flagValue0);
                updated[0] = ((boolean[]) flagValue0)[0];
                Object flagValue1 = ClientProfileFragment.this.editedFlags.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(flagValue1);
                updated[1] = ((boolean[]) flagValue1)[1];
                updated[2] = true;
                Object flagValue3 = ClientProfileFragment.this.editedFlags.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(flagValue3);
                updated[3] = ((boolean[]) flagValue3)[3];
                Object flagValue4 = ClientProfileFragment.this.editedFlags.getValue();
                kotlin.jvm.internal.Intrinsics.checkNotNull(flagValue4);
                updated[4] = ((boolean[]) flagValue4)[4];
                // setValue must run on the main thread, which holds here because view click
                // callbacks arrive on it.
                flags.setValue(updated);
                // 4 is View.INVISIBLE, which hides the button but keeps its space in the layout,
                // unlike GONE.
                view.setVisibility(4);
                return kotlin.Unit.INSTANCE;
            }

            /**
             * The argument 1 is the arity of this one-parameter lambda.
             */
            public ResetPictureAction() {
                super(1);
            }
        }
        // The button is only ever given this action here, after it has been made visible above.
        ViewClickExtensionsKt.setOnThrottledClickListener(appCompatImageView, new ResetPictureAction());
    }

    @Override
    public void onDestroyView() {
        // Requests started for this view end with it; the scope stays usable for the next view.
        kotlinx.coroutines.JobKt.cancelChildren(this.scopeJob, (java.util.concurrent.CancellationException) null);
        // The base class is called only after the child coroutines have been cancelled.
        super.onDestroyView();
    }
}
