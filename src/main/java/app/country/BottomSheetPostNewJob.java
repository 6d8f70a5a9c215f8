/*
 * Presents a bottom-sheet form for posting a job: onCreateView builds the view binding by hand,
 * onViewCreated applies the current language and wires every field, and the post button gathers
 * the entered values into a coroutine started in the sheet's own scope. selectedCountry is filled
 * by CountrySelectListener, which also clears selectedCity, and both are read back only when the
 * post button is tapped. Tags live in tagAdapter, whose list starts with a placeholder and is
 * handed by reference to the tag picker. binding exists only after onCreateView, so getBinding
 * must not run earlier, and onDestroy cancels parentJob, ending any post still running.
 */
package app.country;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BottomSheetPostNewJobBinding;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CompletableJob;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.dialog.FormatUtils;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.SupervisorKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.model.City;
import app.model.Country;
import app.model2.AppTag;
import app.pref2.AppSettings;
import app.pref2.SessionState;
import app.ui.sheet.BottomSheetPickerTag;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import androidx.viewbinding.ViewBindings;
import com.bravoria.client.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import ui.localespinner.LocaleSpinnerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;

/**
 * Android recreates fragments through the public no-argument constructor, so all state here lives
 * in fields that are filled after construction rather than in constructor arguments.
 */
public final class BottomSheetPostNewJob extends BottomSheetDialogFragment {
    public static final BottomSheetPostNewJob Companion = null;
    /**
     * Computed once through Kotlin reflection; getSimpleName yields the plain class name
     * "BottomSheetPostNewJob", with no package part.
     */
    public static final String TAG = ((ClassReference) Reflection.getOrCreateKotlinClass(BottomSheetPostNewJob.class)).getSimpleName();
    /**
     * Assigned in onCreateView and read through getBinding, which throws while this is still null,
     * so any code touching views must run after onCreateView has returned.
     */
    public BottomSheetPostNewJobBinding binding;
    public Function0<Unit> callback;
    /**
     * Stays null until a country is picked; the post action then sends a null country id rather
     * than failing.
     */
    public Country selectedCountry;
    /**
     * Reset to null whenever a new country is picked, so a city can only be sent if it was chosen
     * after the current country.
     */
    public City selectedCity;
    /**
     * Holds the fragment and the string observer that onViewCreated registers on
     * AppConfig.localeLiveData and also calls directly once.
     */
    public PostJobLanguageBinder languageObserver = new PostJobLanguageBinder(this);
    /**
     * Wraps this same fragment; the post action checks its fragment for a context before launching
     * and hands it to the post coroutine.
     */
    public FragmentRef viewModel = new FragmentRef(this);
    /**
     * Created once per fragment instance, but onViewCreated replaces its tag list with a fresh
     * placeholder-only list, so each new view starts with no chosen tags.
     */
    public final AppTagAdapter tagAdapter = new AppTagAdapter();
    /**
     * A supervisor job, so a failing child coroutine does not cancel its siblings or the scope
     * itself; cancelling this job cancels every coroutine launched in scope.
     */
    public final CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
    public final CoroutineScope scope;

    public BottomSheetPostNewJob() {
        // The main dispatcher lets coroutines update views directly, and adding parentJob ties the
        // scope's lifetime to onDestroy, where that job is cancelled.
        scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(parentJob));
    }

    /**
     * Rewrites the description counter from a localized template filled with count and the fixed
     * value 2500; for example a count of 120 gives the template the arguments 120 and 2500.
     */
    public final void showDescriptionCount(int count) {
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView tvJobDescriptionCount = getBinding().tvJobDescriptionCount;
        Intrinsics.checkNotNullExpressionValue(tvJobDescriptionCount, "binding.tvJobDescriptionCount");
        AppConfig appConfig = AppConfig.INSTANCE;
        // The app's chosen locale and resources are used instead of the device defaults, so the
        // counter follows the in-app language rather than the system one.
        Locale locale = AppConfig.locale;
        Resources resources = RequestHeaders.getCurrentResources();
        // When the resources or the template string are missing, the empty string is passed on as
        // the template instead of failing here.
        String str = "";
        if (resources != null) {
            String string = resources.getString(R.string.char_count_template);
            if (string != null) {
                str = string;
            }
        }
        String format = FormatUtils.formatLocalized(new Object[]{count, 2500}, 2, locale, str, "format(locale, format, *args)");
        TextHelper.bindText(textHelper, tvJobDescriptionCount, format, 0, null, false, false, 30);
    }

    /**
     * Returns the binding, or throws Kotlin's uninitialized-property exception naming "binding"
     * when onCreateView has not set it yet.
     */
    public final BottomSheetPostNewJobBinding getBinding() {
        BottomSheetPostNewJobBinding bottomSheetPostNewJobBinding = this.binding;
        if (bottomSheetPostNewJobBinding != null) {
            return bottomSheetPostNewJobBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        // Never reached, because the call above always throws; it only lets the method end without
        // a return value.
        throw null;
    }

    /**
     * Because this is overridden, it always returns CustomBottomSheetDialog, whatever theme
     * setStyle stores in onCreate.
     */
    @Override
    public int getTheme() {
        return R.style.CustomBottomSheetDialog;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Fragment requires the super call; skipping it makes the framework throw.
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL; setStyle has to run here, before the dialog is
        // created, or it has no effect on it.
        setStyle(0, R.style.DialogStyle);
    }

    @Override
    public void onDestroy() {
        // Cancels every coroutine in scope, including a post still in flight, so none of them
        // outlives the fragment; a null cause makes the job use a default CancellationException.
        parentJob.cancel((CancellationException) null);
        // The super call comes after the cancel, so coroutines are stopped while the fragment is
        // still in a valid state.
        super.onDestroy();
    }

    /**
     * Inflates the layout without attaching it, looks up each required child in a fixed order, and
     * builds the binding only if every lookup succeeds.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false keeps the inflated view detached from viewGroup; the fragment adds the
        // returned root to its container itself.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_post_new_job, viewGroup, false);
        // i2 is set to each id just before its lookup, so when a lookup fails it still holds the
        // missing view's id for the exception at the end.
        int i2 = R.id.b_deadline_errors;
        // ViewBindings.findChildViewById searches the inflated view's descendants for the id and
        // returns null when no such child exists.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.b_deadline_errors);
        if (barrier != null) {
            i2 = R.id.btn_post_a_job;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btn_post_a_job);
            if (textView != null) {
                i2 = R.id.cl_job_description;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_job_description);
                if (constraintLayout != null) {
                    i2 = R.id.cl_job_title;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_job_title);
                    if (constraintLayout2 != null) {
                        i2 = R.id.cl_post_new_job_sv_inner;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_post_new_job_sv_inner);
                        if (constraintLayout3 != null) {
                            i2 = R.id.et_job_budget;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_job_budget);
                            if (editText != null) {
                                i2 = R.id.et_job_city;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.et_job_city);
                                if (textView2 != null) {
                                    i2 = R.id.et_job_country;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.et_job_country);
                                    if (textView3 != null) {
                                        i2 = R.id.et_job_deadline;
                                        EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.et_job_deadline);
                                        if (editText2 != null) {
                                            i2 = R.id.et_job_description;
                                            EditText editText3 = (EditText) ViewBindings.findChildViewById(view, R.id.et_job_description);
                                            if (editText3 != null) {
                                                i2 = R.id.et_job_title;
                                                EditText editText4 = (EditText) ViewBindings.findChildViewById(view, R.id.et_job_title);
                                                if (editText4 != null) {
                                                    i2 = R.id.iv_browse_link;
                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_browse_link);
                                                    if (imageView != null) {
                                                        i2 = R.id.iv_sheet_close;
                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_sheet_close);
                                                        if (imageView2 != null) {
                                                            i2 = R.id.rv_job_tags;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_job_tags);
                                                            if (recyclerView != null) {
                                                                i2 = R.id.sgb_pnj;
                                                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.sgb_pnj);
                                                                if (guideline != null) {
                                                                    i2 = R.id.sge_pnj;
                                                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.sge_pnj);
                                                                    if (guideline2 != null) {
                                                                        i2 = R.id.sgs_pnj;
                                                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, R.id.sgs_pnj);
                                                                        if (guideline3 != null) {
                                                                            i2 = R.id.sgt_pnj;
                                                                            Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.sgt_pnj);
                                                                            if (guideline4 != null) {
                                                                                i2 = R.id.spn_job_deadline;
                                                                                Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spn_job_deadline);
                                                                                if (spinner != null) {
                                                                                    i2 = R.id.sv_post_new_job;
                                                                                    ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_post_new_job);
                                                                                    if (scrollView != null) {
                                                                                        i2 = R.id.tv_browse_link;
                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_browse_link);
                                                                                        if (textView4 != null) {
                                                                                            i2 = R.id.tv_error_job_budget;
                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_budget);
                                                                                            if (textView5 != null) {
                                                                                                i2 = R.id.tv_error_job_city;
                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_city);
                                                                                                if (textView6 != null) {
                                                                                                    i2 = R.id.tv_error_job_country;
                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_country);
                                                                                                    if (textView7 != null) {
                                                                                                        i2 = R.id.tv_error_job_deadline_unit;
                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_deadline_unit);
                                                                                                        if (textView8 != null) {
                                                                                                            i2 = R.id.tv_error_job_deadline_value;
                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_deadline_value);
                                                                                                            if (textView9 != null) {
                                                                                                                i2 = R.id.tv_error_job_description;
                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_description);
                                                                                                                if (textView10 != null) {
                                                                                                                    i2 = R.id.tv_error_job_title;
                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_error_job_title);
                                                                                                                    if (textView11 != null) {
                                                                                                                        i2 = R.id.tv_job_budget_currency;
                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_budget_currency);
                                                                                                                        if (textView12 != null) {
                                                                                                                            i2 = R.id.tv_job_description_count;
                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_description_count);
                                                                                                                            if (textView13 != null) {
                                                                                                                                i2 = R.id.tv_job_title_prefix;
                                                                                                                                TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_job_title_prefix);
                                                                                                                                if (textView14 != null) {
                                                                                                                                    i2 = R.id.tv_label_job_budget;
                                                                                                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_budget);
                                                                                                                                    if (textView15 != null) {
                                                                                                                                        i2 = R.id.tv_label_job_city;
                                                                                                                                        TextView textView16 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_city);
                                                                                                                                        if (textView16 != null) {
                                                                                                                                            i2 = R.id.tv_label_job_country;
                                                                                                                                            TextView textView17 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_country);
                                                                                                                                            if (textView17 != null) {
                                                                                                                                                i2 = R.id.tv_label_job_deadline;
                                                                                                                                                TextView textView18 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_deadline);
                                                                                                                                                if (textView18 != null) {
                                                                                                                                                    i2 = R.id.tv_label_job_description;
                                                                                                                                                    TextView textView19 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_description);
                                                                                                                                                    if (textView19 != null) {
                                                                                                                                                        i2 = R.id.tv_label_job_tags;
                                                                                                                                                        TextView textView20 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_tags);
                                                                                                                                                        if (textView20 != null) {
                                                                                                                                                            i2 = R.id.tv_label_job_tags_desc;
                                                                                                                                                            TextView textView21 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_tags_desc);
                                                                                                                                                            if (textView21 != null) {
                                                                                                                                                                i2 = R.id.tv_label_job_title;
                                                                                                                                                                TextView textView22 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_job_title);
                                                                                                                                                                if (textView22 != null) {
                                                                                                                                                                    i2 = R.id.tv_label_tags_optional;
                                                                                                                                                                    TextView textView23 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_label_tags_optional);
                                                                                                                                                                    if (textView23 != null) {
                                                                                                                                                                        i2 = R.id.tv_pnj_subtitle;
                                                                                                                                                                        TextView textView24 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pnj_subtitle);
                                                                                                                                                                        if (textView24 != null) {
                                                                                                                                                                            i2 = R.id.tv_pnj_title;
                                                                                                                                                                            TextView textView25 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pnj_title);
                                                                                                                                                                            if (textView25 != null) {
                                                                                                                                                                                i2 = R.id.tv_share_warning;
                                                                                                                                                                                TextView textView26 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_share_warning);
                                                                                                                                                                                if (textView26 != null) {
                                                                                                                                                                                    i2 = R.id.v_line;
                                                                                                                                                                                    View lineView = ViewBindings.findChildViewById(view, R.id.v_line);
                                                                                                                                                                                    if (lineView != null) {
                                                                                                                                                                                        // The inflated root is cast to ConstraintLayout and
                                                                                                                                                                                        // passed in two argument slots, so a layout whose
                                                                                                                                                                                        // root is another view type would throw
                                                                                                                                                                                        // ClassCastException here.
                                                                                                                                                                                        BottomSheetPostNewJobBinding bottomSheetPostNewJobBinding = new BottomSheetPostNewJobBinding((ConstraintLayout) view, barrier, (ConstraintLayout) view, textView, constraintLayout, constraintLayout2, constraintLayout3, editText, textView2, textView3, editText2, editText3, editText4, imageView, imageView2, recyclerView, guideline, guideline2, guideline3, guideline4, spinner, scrollView, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15, textView16, textView17, textView18, textView19, textView20, textView21, textView22, textView23, textView24, textView25, textView26, lineView);
                                                                                                                                                                                        // Mirrors the null check of the binding property's
                                                                                                                                                                                        // setter before the field is assigned.
                                                                                                                                                                                        Intrinsics.checkNotNullParameter(bottomSheetPostNewJobBinding, "<set-?>");
                                                                                                                                                                                        this.binding = bottomSheetPostNewJobBinding;
                                                                                                                                                                                        // The root returned here becomes the fragment's
                                                                                                                                                                                        // view, and later code reaches its children only
                                                                                                                                                                                        // through getBinding.
                                                                                                                                                                                        ConstraintLayout constraintLayout4 = getBinding().root;
                                                                                                                                                                                        Intrinsics.checkNotNullExpressionValue(constraintLayout4, "binding.root");
                                                                                                                                                                                        return constraintLayout4;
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
        // Reached only when some lookup returned null; the message ends with the resource name of
        // i2, the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Runs after onCreateView, so binding is already set; it applies the language, prepares the
     * unit list and wires every control of the form.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PostJobLanguageBinder languageObserver = this.languageObserver;
        // Fails at once with NullPointerException if the binder field has been cleared, before any
        // observer is registered.
        Objects.requireNonNull(languageObserver);
        AppConfig appConfig = AppConfig.INSTANCE;
        // This is raw LiveData, so its value is cast to String below.
        LiveData languageCode = AppConfig.localeLiveData;
        // The observer is registered with the PostJobLanguageBinder's own owner, so later language
        // changes reach it for as long as that owner is active.
        languageCode.observe(languageObserver.fragment, languageObserver.languageObserver);
        Observer<String> observer = languageObserver.languageObserver;
        // Current language: live value, then the stored preference, then the device default
        String language = (String) languageCode.getValue();
        // Example: with no live value and no stored "language_code", a device set to French gives
        // "fr"; "en" is used only when getLanguage itself returned null.
        if (language == null) {
            String string = appConfig.getAppPreferences().getString("language_code", null);
            language = string == null ? Locale.getDefault().getLanguage() : string;
            if (language == null) {
                language = "en";
            }
        }
        // Calls the observer directly so the sheet is localized at once with the value resolved
        // above, without waiting for LiveData to deliver a value.
        observer.onChanged(language);
        Resources resources = RequestHeaders.getCurrentResources();
        // Throws when no current resources are available, since the unit names below are read from
        // them.
        Intrinsics.checkNotNull(resources);
        String[] stringArray = resources.getStringArray(R.array.units_duration);
        Intrinsics.checkNotNullExpressionValue(stringArray, "appLocaleResources!!.get\u2026y(R.array.units_duration)");
        // Copied into an ArrayList that the post action indexes by the spinner's selected
        // position; the spinner's adapter below is given the same array resource id.
        ArrayList durationUnits = CollectionsKt.arrayListOf(Arrays.copyOf(stringArray, stringArray.length));
        BottomSheetPostNewJobBinding binding = getBinding();
        ImageView ivSheetClose = binding.ivSheetClose;
        Intrinsics.checkNotNullExpressionValue(ivSheetClose, "ivSheetClose");
        ViewClickExtensionsKt.setOnThrottledClickListener(ivSheetClose, new DismissClickListener(this));
        // Shows the counter for an empty description before any text change has fired.
        showDescriptionCount(0);
        TextHelper textHelper = TextHelper.INSTANCE;
        TextView tvJobBudgetCurrency = binding.tvJobBudgetCurrency;
        Intrinsics.checkNotNullExpressionValue(tvJobBudgetCurrency, "tvJobBudgetCurrency");
        AppSettings appSettings = AppSettings.INSTANCE;
        // The label names the currency the job is posted in: the session's first, as the post does.
        String currencyName = SessionState.currencyId == null ? AppSettings.currencyName
                : AppConfig.getUserPreferences().getString("user_currency_name", null);
        TextHelper.bindText(textHelper, tvJobBudgetCurrency, currencyName, 4, null, false, false, 28);
        EditText etJobDescription = binding.etJobDescription;
        Intrinsics.checkNotNullExpressionValue(etJobDescription, "etJobDescription");
        // Each description edit hands a string and an int to DescriptionCounter, which passes the
        // int to showDescriptionCount to redraw the counter.
        textHelper.addTextChangeListener(etJobDescription, new DescriptionCounter(this));
        // Built from the same units_duration array as the list captured above by the post action.
        binding.spnJobDeadline.setAdapter(new LocaleSpinnerAdapter(Integer.valueOf(R.array.units_duration)));
        // Both fields share CountryClickListener; the int argument, 0 here and 1 for the city
        // field, is what tells the two uses apart.
        binding.etJobCountry.setOnClickListener(new CountryClickListener(this, 0));
        binding.etJobCity.setOnClickListener(new CountryClickListener(this, 1));
        // A fresh list holding only the "Add" entry, so every view creation drops any tags chosen
        // before.
        ArrayList<AppTag> defaultTags = new ArrayList<>();
        defaultTags.add(new AppTag(Integer.valueOf(0), "Add", true));
        RecyclerView rvJobTags = binding.rvJobTags;
        AppTagAdapter appTagAdapter = this.tagAdapter;
        Objects.requireNonNull(appTagAdapter);
        // All three adapter fields are set before setAdapter, so the first bind already sees the
        // list and both callbacks.
        appTagAdapter.tags = defaultTags;
        // Removal edits the same list object the post action reads, so a removed tag is not sent.
        appTagAdapter.onRemoveTag = new JobTagRemover(appTagAdapter);
        // Adding opens the tag picker, which receives this same list object rather than a copy.
        appTagAdapter.onAddTag = new TagPickerOpener(this, appTagAdapter);
        rvJobTags.setAdapter(appTagAdapter);
        TextView btnPostAJob = binding.btnPostAJob;
        Intrinsics.checkNotNullExpressionValue(btnPostAJob, "btnPostAJob");
        // The unit list and this binding are captured now, and the post action reads the deadline
        // unit from that captured list.
        ViewClickExtensionsKt.setOnThrottledClickListener(btnPostAJob, new PostJobClickListener(this, durationUnits, binding));
    }

    /**
     * Close-button action. It dismisses the sheet's dialog and does nothing when there is none.
     */
    public static final class DismissClickListener extends Lambda implements Function1 {

        public final BottomSheetPostNewJob fragment;

        public DismissClickListener(BottomSheetPostNewJob bottomSheetPostNewJob) {
            super(1);
            this.fragment = bottomSheetPostNewJob;
        }

        @Override
        public Object invoke(Object o) {
            // The clicked view only has to be non-null; it is not used otherwise.
            Intrinsics.checkNotNullParameter((View) o, "it");
            Dialog dialog = this.fragment.getDialog();
            if (dialog != null) {
                dialog.dismiss();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Text-change callback for the description field: it receives the text and an int, and passes
     * only the int on to showDescriptionCount.
     */
    public static final class DescriptionCounter extends Lambda implements Function2 {

        public final BottomSheetPostNewJob fragment;

        public DescriptionCounter(BottomSheetPostNewJob bottomSheetPostNewJob) {
            super(2);
            this.fragment = bottomSheetPostNewJob;
        }

        @Override
        public Object invoke(Object o, Object o1) {
            String str = (String) o;
            int intValue = ((Number) o1).intValue();
            // The text argument must be non-null even though only the int is used.
            Intrinsics.checkNotNullParameter(str, "$noName_0");
            BottomSheetPostNewJob bottomSheetPostNewJob = this.fragment;
            BottomSheetPostNewJob companion = BottomSheetPostNewJob.Companion;
            bottomSheetPostNewJob.showDescriptionCount(intValue);
            return Unit.INSTANCE;
        }
    }

    /**
     * Add-tag action: every call builds and shows a new tag picker on this sheet's child fragment
     * manager.
     */
    public static final class TagPickerOpener extends Lambda implements Function0 {

        public final BottomSheetPostNewJob fragment;

        public final AppTagAdapter adapter;

        public TagPickerOpener(BottomSheetPostNewJob bottomSheetPostNewJob, AppTagAdapter appTagAdapter) {
            super(0);
            this.fragment = bottomSheetPostNewJob;
            this.adapter = appTagAdapter;
        }

        @Override
        public Object invoke() {
            BottomSheetPickerTag bottomSheetPickerTag = new BottomSheetPickerTag();
            AppTagAdapter appTagAdapter = this.adapter;
            // The picker gets the adapter's own list object, so the picker, the adapter and the
            // post action all work on the same tags.
            ArrayList<AppTag> arrayList = appTagAdapter.tags;
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            bottomSheetPickerTag.selectedTags = arrayList;
            // The picker reports its selections to a listener bound to this adapter.
            bottomSheetPickerTag.onSelectedCallback = new TagSelectionListener(appTagAdapter);
            // Using the child fragment manager ties the picker's lifetime to this sheet, so it
            // goes away with the sheet.
            bottomSheetPickerTag.show(this.fragment.getChildFragmentManager(), BottomSheetPickerTag.TAG);
            return Unit.INSTANCE;
        }
    }

    /**
     * Post-button action. It clears old errors, reads every field as it stands, and launches the
     * post coroutine when getContext() on the fragment is non-null; otherwise the tap has no effect beyond
     * hiding the errors.
     */
    public static final class PostJobClickListener extends Lambda implements Function1 {

        public final BottomSheetPostNewJob fragment;

        public final ArrayList units;

        public final BottomSheetPostNewJobBinding viewBinding;

        public PostJobClickListener(BottomSheetPostNewJob bottomSheetPostNewJob, ArrayList list, BottomSheetPostNewJobBinding bottomSheetPostNewJobBinding) {
            super(1);
            this.fragment = bottomSheetPostNewJob;
            this.units = list;
            this.viewBinding = bottomSheetPostNewJobBinding;
        }

        @Override
        public Object invoke(Object o) {
            Intrinsics.checkNotNullParameter((View) o, "it");
            BottomSheetPostNewJob bottomSheetPostNewJob = this.fragment;
            BottomSheetPostNewJob companion = BottomSheetPostNewJob.Companion;
            BottomSheetPostNewJobBinding bottomSheetPostNewJobBinding = bottomSheetPostNewJob.getBinding();
            TextHelper textHelper = TextHelper.INSTANCE;
            TextView tvErrorJobTitle = bottomSheetPostNewJobBinding.tvErrorJobTitle;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobTitle, "tvErrorJobTitle");
            Boolean hidden = Boolean.FALSE;
            // FALSE hides each error text, so errors from an earlier tap do not stay on screen
            // during this attempt.
            textHelper.setVisibleOrGone(tvErrorJobTitle, hidden);
            TextView tvErrorJobDescription = bottomSheetPostNewJobBinding.tvErrorJobDescription;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobDescription, "tvErrorJobDescription");
            textHelper.setVisibleOrGone(tvErrorJobDescription, hidden);
            TextView tvErrorJobBudget = bottomSheetPostNewJobBinding.tvErrorJobBudget;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobBudget, "tvErrorJobBudget");
            textHelper.setVisibleOrGone(tvErrorJobBudget, hidden);
            TextView tvErrorJobDeadlineValue = bottomSheetPostNewJobBinding.tvErrorJobDeadlineValue;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobDeadlineValue, "tvErrorJobDeadlineValue");
            textHelper.setVisibleOrGone(tvErrorJobDeadlineValue, hidden);
            TextView tvErrorJobDeadlineUnit = bottomSheetPostNewJobBinding.tvErrorJobDeadlineUnit;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobDeadlineUnit, "tvErrorJobDeadlineUnit");
            textHelper.setVisibleOrGone(tvErrorJobDeadlineUnit, hidden);
            TextView tvErrorJobCountry = bottomSheetPostNewJobBinding.tvErrorJobCountry;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobCountry, "tvErrorJobCountry");
            textHelper.setVisibleOrGone(tvErrorJobCountry, hidden);
            TextView tvErrorJobCity = bottomSheetPostNewJobBinding.tvErrorJobCity;
            Intrinsics.checkNotNullExpressionValue(tvErrorJobCity, "tvErrorJobCity");
            textHelper.setVisibleOrGone(tvErrorJobCity, hidden);
            // fragmentRef supplies the fragment used for the context check and for the post
            // coroutine's link back to this sheet.
            FragmentRef fragmentRef = bottomSheetPostNewJob.viewModel;
            // Field texts are read as they stand, without trimming or checking here.
            String obj = bottomSheetPostNewJob.getBinding().etJobTitle.getText().toString();
            String obj2 = bottomSheetPostNewJob.getBinding().etJobDescription.getText().toString();
            String obj3 = bottomSheetPostNewJob.getBinding().etJobBudget.getText().toString();
            Country country = bottomSheetPostNewJob.selectedCountry;
            // A country or city that has not been picked is sent as a null id.
            Integer countryId = country == null ? null : country.id;
            City city = bottomSheetPostNewJob.selectedCity;
            Integer cityId = city == null ? null : city.id;
            // The session's currency id comes first, and the app setting's current value is used
            // only when the session has none.
            Integer num = SessionState.currencyId;
            if (num == null) {
                AppSettings appSettings = AppSettings.INSTANCE;
                num = AppSettings.currencyId.getValue();
            }
            String obj4 = bottomSheetPostNewJob.getBinding().etJobDeadline.getText().toString();
            // The unit is the list entry at the spinner's position, lowercased with Locale.ROOT so
            // the result does not depend on the device locale; an entry "Weeks" gives "weeks".
            String lowerCase = this.units.get(this.viewBinding.spnJobDeadline.getSelectedItemPosition()).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Example: tags with ids 0, 5 and 12 give the list ["5", "12"].
            ArrayList<String> arrayList = new ArrayList<>();
            // The placeholder "Add" tag has id 0 and is not sent
            for (AppTag appTag : bottomSheetPostNewJob.tagAdapter.tags) {
                Integer num2 = appTag.tagId;
                if (num2 == null || num2.intValue() != 0) {
                    arrayList.add(String.valueOf(appTag.tagId));
                }
            }
            // The coroutine is launched only when getContext() on the referenced fragment is non-null.
            // fragmentRef was created with this same fragment, so owner is this sheet.
            if (fragmentRef.fragment.getContext() != null) {
                BottomSheetPostNewJob owner = fragmentRef.fragment;
                // Every collected value is handed to the coroutine in one step, so later edits to
                // the form cannot change a post that has already started.
                PostNewJobCoroutine postJob = new PostNewJobCoroutine(obj, obj2, obj3, num, countryId, cityId, obj4, lowerCase, arrayList, owner, fragmentRef);
                // Started in owner.scope with the default start mode, so it runs on the main
                // dispatcher and is cancelled along with parentJob in onDestroy.
                BuildersKt.launch(owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> postJob.execute(continuation));
            }
            return Unit.INSTANCE;
        }
    }
}
