/*
 * Keeps screens in step with two app-wide LiveData streams: a language code, which rebinds
 * localized texts, fonts and layout direction, and window insets, which become padding or
 * guideline offsets. A caller builds a dispatcher over a screen object and registers it with
 * observe. LiveData then calls onChanged, and the stored kind selects the body that runs. The
 * language bodies for the job-post sheet (kind 6) and the support center (kind 12) also register
 * further observers on AppConfig.windowInsets. After a language change, those screens go on
 * following inset changes through a freshly built observer.
 */
package app.ui.observers;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;
import com.bravoria.client.ui.splash.SplashActivity;
import com.google.android.material.tabs.TabLayout;

import app.paging.OverlayBinding;
import app.overlay.ClickListener;
import app.dratevio.DrateVioFragment;
import app.core.AppConfig;
import app.core.RequestHeaders;
import app.util.ApiHelpers;
import app.questionnaire.QuestionnaireHomeFragment;
import ui.jobposts.JobPostsFragment;
import app.base.TypefaceLoader;
import app.jobs.viewpager.JobPostsNewFragment;
import app.country.BottomSheetPostNewJob;
import app.country.OpenJobPostClick;
import app.country.PostJobLanguageBinder;
import app.offers.ui.ProposalsFragment;
import app.ui.layout.PhoneMfaRequest;
import app.ui.MyOrdersFragment;
import app.ui.OrdersPagerAdapter;
import app.binding.BottomSheetPostNewJobBinding;
import app.binding.OrderBindings;
import app.binding.ProfileBinding;
import app.binding.ScreenLayoutBinding;
import app.binding.SupportCenterBindings;
import app.gigs.OrderListingFragment;
import support.BackPressClickListener;
import support.InsetsPaddingObserver;
import support.SupportFragment;
import support.SupportLanguageBinder;
import settings.ProfileFragment;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.client.profile.ClientProfileFragment;
import app.belvavo.BelvaVoFragment;
import app.pref2.AppSettings;
import kotlin.collections.CollectionsKt;
import app.databinding.OrderSummaryBinding;
import bindings.ChoiceItemBinding;
import gig.detail.GigDetailFragment;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

/**
 * One Observer whose body is chosen by kind. Each constructor fixes kind and the target type, and
 * onChanged casts target and the delivered value to match. Cases that cast the value to String
 * treat it as a language code; the others cast it to WindowInsetsCompat.
 */
public final class ObserverDispatcher implements Observer {

	// Which observer body onChanged runs; fixed by the constructor used.
	public final int kind;
	/**
	 * The screen object the selected body works on. Each constructor sets it together with kind,
	 * so its runtime class always matches the cast in the case for that kind.
	 */
	public final Object target;

	/**
	 * LiveData calls this with each value it delivers. Each case ends in return or throw, so only
	 * one body runs per delivery. A value of the other type, or a null inset object, fails at the
	 * cast or at the first getInsets call.
	 */
	@Override
	public final void onChanged(Object result) {
		// Kind 16, which only the SplashActivity constructor sets, has no label of its own and
		// reaches default.
		switch (kind) {
			case 0:
				// Cases 0, 9, 11 and 13 each take their own fragment type as the target.
				DashboardFragment this$0 = (DashboardFragment) target;
				// Only the arrival of a value matters in this body; both labels are bound from
				// resource ids and lang is never read.
				String lang = (String) result;
				// Throws before any binding work if target is null. Every case starts with this
				// check on its own target.
				Intrinsics.checkNotNullParameter(this$0, "this$0");

				ScreenLayoutBinding dashboardBinding = this$0.getBinding();
				TextHelper textHelper = TextHelper.INSTANCE;

				// The two bar labels come from the binding fields inputField and secondInputField,
				// cast to AppCompatTextView.
				AppCompatTextView tvBabIcon1 = (AppCompatTextView) dashboardBinding.inputField;
				Intrinsics.checkNotNullExpressionValue(tvBabIcon1, "tvBabIcon1");
				TextHelper.bindText(textHelper, tvBabIcon1, R.string.bnb_home, 0, null, false, false, 30);

				AppCompatTextView tvBabIcon3 = (AppCompatTextView) dashboardBinding.secondInputField;
				Intrinsics.checkNotNullExpressionValue(tvBabIcon3, "tvBabIcon3");
				TextHelper.bindText(textHelper, tvBabIcon3, R.string.bnb_message, 0, null, false, false, 30);
				return;
			case 1:
				GigDetailFragment this$02 = (GigDetailFragment) target;
				WindowInsetsCompat insets1 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$02, "this$0");

				// 135: system bars together with the display cutout.
				Insets insetsTypeMask = insets1.getInsets(135);
				Intrinsics.checkNotNullExpressionValue(insetsTypeMask, "insets.getInsets(\n      …ayCutout(),\n            )");

				// The top inset goes on the app bar and the bottom inset on the scroll view. For
				// example, top 63 and bottom 42 give padding (0,63,0,0) on the app bar and
				// (0,0,0,42) on the scroll view.
				this$02.getBinding().appbar.setPadding(0, insetsTypeMask.top, 0, 0);
				this$02.getBinding().scrollViewGigDetail.setPadding(0, 0, 0, insetsTypeMask.bottom);
				// With clipping off, scrolled content is drawn into the bottom padding rather than
				// cut at its edge, while the last content can still scroll clear of the bottom
				// inset.
				this$02.getBinding().scrollViewGigDetail.setClipToPadding(false);
				return;
			case 2:
				DrateVioFragment this$03 = (DrateVioFragment) target;
				WindowInsetsCompat insets2 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$03, "this$0");

				// Uses the same mask as case 1. The bottom inset is used twice: as the end offset
				// of the bottom guideline and as bottom padding on the container.
				Insets insetsTypeMask2 = insets2.getInsets(135);
				Intrinsics.checkNotNullExpressionValue(insetsTypeMask2, "insets.getInsets(\n      …ayCutout(),\n            )");

				this$03.getBinding().header.setPadding(0, insetsTypeMask2.top, 0, 0);
				((Guideline) this$03.getBinding().guidelineBottom).setGuidelineEnd(insetsTypeMask2.bottom);
				((FrameLayout) this$03.getBinding().bottomContainer).setPadding(0, 0, 0, insetsTypeMask2.bottom);
				return;
			case 3:
				QuestionnaireHomeFragment this$04 = (QuestionnaireHomeFragment) target;
				WindowInsetsCompat insets3 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$04, "this$0");

				// No padding changes here. Only two guidelines move, begin from the top inset and
				// end from the bottom inset, so views constrained to them shift while the root
				// keeps its bounds.
				Insets insetsTypeMask5 = insets3.getInsets(135);
				Intrinsics.checkNotNullExpressionValue(insetsTypeMask5, "insets.getInsets(\n      …ayCutout(),\n            )");

				((Guideline) this$04.getBinding().badge).setGuidelineBegin(insetsTypeMask5.top);
				((Guideline) this$04.getBinding().titleView).setGuidelineEnd(insetsTypeMask5.bottom);
				return;
			case 4:
				JobPostsFragment this$05 = (JobPostsFragment) target;
				WindowInsetsCompat insets4 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$05, "this$0");

				PhoneMfaRequest jobPostsBinding = this$05.getBinding();
				// The binding field mMfaPendingCredential is the CoordinatorLayout root that
				// receives the padding.
				CoordinatorLayout clRoot0 = (CoordinatorLayout) jobPostsBinding.mMfaPendingCredential;
				Intrinsics.checkNotNullExpressionValue(clRoot0, "clRoot");
				// Boolean.TRUE goes in the same argument slot, with 2030 last, in cases 4, 8, 10
				// and the header call of case 15. Case 5 and the root call of case 15 put it in a
				// later slot, with 1982 last.
				ScreenHelper.applyInsetsPadding(
					ScreenHelper.INSTANCE, clRoot0, insets4,
					null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
				return;
			case 5:
				JobPostsNewFragment this$06 = (JobPostsNewFragment) target;
				WindowInsetsCompat insets5 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$06, "this$0");

				// Here the padding target is the job-post RecyclerView itself, not a root layout.
				ScreenHelper.applyInsetsPadding(
					ScreenHelper.INSTANCE, (RecyclerView) this$06.getBinding().rvJobPosts, insets5,
					null, null, null, null, null, Boolean.TRUE, null, null, null, null, 1982);
				return;
			case 6:
				// The target is a binder, and the sheet it works on is reached through its
				// fragment field.
				PostJobLanguageBinder this$07 = (PostJobLanguageBinder) target;
				String lang2 = (String) result;
				Intrinsics.checkNotNullParameter(this$07, "this$0");

				BottomSheetPostNewJob this_apply =
					this$07.fragment;
				// This replaces any observer the sheet holds on windowInsets with the kind-7
				// observer, with the sheet as lifecycle owner, on every delivery to this case.
				AppConfig.windowInsets.removeObservers(this_apply);
				// LiveData hands the current windowInsets value to the new observer once the sheet
				// is active, so the sheet guidelines are set without waiting for the next inset
				// change.
				AppConfig.windowInsets.observe(this_apply,
					new ObserverDispatcher(this_apply));

				BottomSheetPostNewJobBinding binding = this_apply.getBinding();

				TextHelper textHelper2 = TextHelper.INSTANCE;

				ConstraintLayout bottomSheet = binding.bottomSheet;
				Intrinsics.checkNotNullExpressionValue(bottomSheet, "bottomSheet");
				// The sheet root takes its layout direction from the locale before any text is
				// rebound.
				textHelper2.applyLayoutDirectionForLocale(bottomSheet, null);

				TextView tvPnjTitle = binding.tvPnjTitle;
				Intrinsics.checkNotNullExpressionValue(tvPnjTitle, "tvPnjTitle");
				TextHelper.bindText(textHelper2, tvPnjTitle, R.string.label_post_a_job, 4, null, false, false, 28);

				TextView tvPnjSubtitle = binding.tvPnjSubtitle;
				Intrinsics.checkNotNullExpressionValue(tvPnjSubtitle, "tvPnjSubtitle");
				TextHelper.bindText(textHelper2, tvPnjSubtitle, R.string.post_new_job_subtitle, 4, null, false, false, 28);

				TextView tvGigsLink = binding.tvGigsLink;
				Intrinsics.checkNotNullExpressionValue(tvGigsLink, "");
				TextHelper.bindText(textHelper2, tvGigsLink, R.string.label_gigs_link, 4, null, false, false, 28);
				// A new throttled listener built over the sheet is set on the gigs link on every
				// language delivery.
				ViewClickExtensionsKt.setOnThrottledClickListener(tvGigsLink, new OpenJobPostClick(this_apply));

				TextView tvLabelJobTitle = binding.tvLabelJobTitle;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobTitle, "tvLabelJobTitle");
				TextHelper.bindText(textHelper2, tvLabelJobTitle, R.string.label_job_title, 4, null, false, false, 28);

				TextView tvJobTitlePrefix = binding.tvJobTitlePrefix;
				Intrinsics.checkNotNullExpressionValue(tvJobTitlePrefix, "tvJobTitlePrefix");
				TextHelper.bindText(textHelper2, tvJobTitlePrefix, R.string.job_title_prefix, 4, null, false, false, 28);

				EditText etJobTitle = binding.etJobTitle;
				Intrinsics.checkNotNullExpressionValue(etJobTitle, "etJobTitle");
				// The four input fields get their label as a hint through setEditTextHintOrError
				// with true. Country and city are TextViews, so they get the text itself through
				// setTextFromResource.
				textHelper2.setEditTextHintOrError(etJobTitle, R.string.label_job_title, true, 4);

				TextView tvLabelJobDescription = binding.tvLabelJobDescription;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobDescription, "tvLabelJobDescription");
				TextHelper.bindText(textHelper2, tvLabelJobDescription, R.string.label_job_description, 4, null, false, false, 28);

				EditText etJobDescription = binding.etJobDescription;
				Intrinsics.checkNotNullExpressionValue(etJobDescription, "etJobDescription");
				textHelper2.setEditTextHintOrError(etJobDescription, R.string.label_job_description, true, 4);

				TextView tvLabelJobCountry = binding.tvLabelJobCountry;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobCountry, "tvLabelJobCountry");
				TextHelper.bindText(textHelper2, tvLabelJobCountry, R.string.label_country, 4, null, false, false, 28);

				TextView etJobCountry = binding.etJobCountry;
				Intrinsics.checkNotNullExpressionValue(etJobCountry, "etJobCountry");
				textHelper2.setTextFromResource(etJobCountry, R.string.label_country, 4);

				TextView tvLabelJobCity = binding.tvLabelJobCity;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobCity, "tvLabelJobCity");
				TextHelper.bindText(textHelper2, tvLabelJobCity, R.string.label_city, 4, null, false, false, 28);

				TextView etJobCity = binding.etJobCity;
				Intrinsics.checkNotNullExpressionValue(etJobCity, "etJobCity");
				textHelper2.setTextFromResource(etJobCity, R.string.label_city, 4);

				TextView tvLabelJobBudget = binding.tvLabelJobBudget;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobBudget, "tvLabelJobBudget");
				TextHelper.bindText(textHelper2, tvLabelJobBudget, R.string.label_job_budget, 4, null, false, false, 28);

				EditText etJobBudget = binding.etJobBudget;
				Intrinsics.checkNotNullExpressionValue(etJobBudget, "etJobBudget");
				textHelper2.setEditTextHintOrError(etJobBudget, R.string.label_job_budget, true, 4);

				TextView tvLabelJobDeadline = binding.tvLabelJobDeadline;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobDeadline, "tvLabelJobDeadline");
				TextHelper.bindText(textHelper2, tvLabelJobDeadline, R.string.label_job_deadline, 4, null, false, false, 28);

				EditText etJobDeadline = binding.etJobDeadline;
				Intrinsics.checkNotNullExpressionValue(etJobDeadline, "etJobDeadline");
				textHelper2.setEditTextHintOrError(etJobDeadline, R.string.label_job_deadline, true, 4);

				TextView tvLabelJobTags = binding.tvLabelJobTags;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobTags, "tvLabelJobTags");
				TextHelper.bindText(textHelper2, tvLabelJobTags, R.string.label_job_tags, 4, null, false, false, 28);

				TextView tvLabelTagsOptional = binding.tvLabelTagsOptional;
				Intrinsics.checkNotNullExpressionValue(tvLabelTagsOptional, "tvLabelTagsOptional");
				// Falls back to an empty string when there are no current resources or no string.
				// The format wraps the text in parentheses: a resource text "optional" becomes
				// "(optional)", and the fallback becomes "()".
				Resources resources3 = RequestHeaders.getCurrentResources();
				String str = "";
				if (resources3 != null) {
					String string2 = resources3.getString(R.string.label_optional);
					if (string2 != null) {
						str = string2;
					}
				}
				Object[] objArr = new Object[1];
				objArr[0] = str;
				String format = String.format("(%s)", Arrays.copyOf(objArr, 1));
				Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
				TextHelper.bindText(textHelper2, tvLabelTagsOptional, format, 4, null, false, false, 28);

				TextView tvLabelJobTagsDesc = binding.tvLabelJobTagsDesc;
				Intrinsics.checkNotNullExpressionValue(tvLabelJobTagsDesc, "tvLabelJobTagsDesc");
				TextHelper.bindText(textHelper2, tvLabelJobTagsDesc, R.string.label_job_tags_desc, 4, null, false, false, 28);

				TextView btnPostAJob = binding.btnPostAJob;
				Intrinsics.checkNotNullExpressionValue(btnPostAJob, "btnPostAJob");
				TextHelper.bindText(textHelper2, btnPostAJob, R.string.btn_post_job, 4, null, false, false, 28);

				TextView tvShareWarning = binding.tvShareWarning;
				Intrinsics.checkNotNullExpressionValue(tvShareWarning, "tvShareWarning");
				// The share warning passes 1 in the slot where every other text in this sheet
				// passes 4.
				TextHelper.bindText(textHelper2, tvShareWarning, R.string.chat_share_warning, 1, null, false, false, 28);
				return;
			case 7:
				BottomSheetPostNewJob this_apply2 =
					(BottomSheetPostNewJob) target;
				WindowInsetsCompat insets = (WindowInsetsCompat) result;
				// The target is the sheet itself; this is the observer that case 6 registers on
				// windowInsets.
				Intrinsics.checkNotNullParameter(this_apply2, "$this_apply");

				BottomSheetPostNewJobBinding this_notifyUI = this_apply2.getBinding();
				Intrinsics.checkNotNullExpressionValue(insets, "it");
				Guideline guideLeft = this_notifyUI.sgsPnj;
				Guideline guideRight = this_notifyUI.sgePnj;
				// Both masks are constants: 4 & 0x10 is 0 and 0x10 & 8 is 0, so neither guideline
				// is dropped and both are always set below.
				if ((4 & 0x10) != 0) {
					guideLeft = null;
				}
				if ((0x10 & 8) != 0) {
					guideRight = null;
				}
				// 143 adds the IME to the system-bar and cutout insets of 135.
				Insets insetsTypeMask3 = insets.getInsets(
					Intrinsics.areEqual((0x10 & 0x10) != 0 ? Boolean.FALSE : null, Boolean.TRUE)
						? 143
						: 135);
				Intrinsics.checkNotNullExpressionValue(insetsTypeMask3, "this.getInsets(\n\t\tif (ke….Type.navigationBars()\n\t)");
				// Horizontal insets drive the two sheet guidelines. For example, a left cutout
				// inset of 80 and right of 0 make sgsPnj begin 80 pixels in and sgePnj end at 0.
				if (guideLeft != null) {
					guideLeft.setGuidelineBegin(insetsTypeMask3.left);
				}
				if (guideRight != null) {
					guideRight.setGuidelineEnd(insetsTypeMask3.right);
					return;
				}
				return;
			case 8:
				ProposalsFragment this$08 = (ProposalsFragment) target;
				WindowInsetsCompat insets8 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$08, "this$0");

				OrderSummaryBinding binding2 = this$08.getBinding();

				ScreenHelper screenHelper = ScreenHelper.INSTANCE;

				Intrinsics.checkNotNullExpressionValue(insets8, "it");
				// The header is passed in the third guideline slot and the other slots are null,
				// with 28 last, before the root padding call.
				ScreenHelper.applyInsetsToGuidelines(screenHelper, insets8, null, binding2.header, null, null, null, 28);
				ConstraintLayout clRoot = (ConstraintLayout) binding2.clRoot;
				Intrinsics.checkNotNullExpressionValue(clRoot, "clRoot");
				ScreenHelper.applyInsetsPadding(
					screenHelper, clRoot, insets8, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
				return;
			case 9:
				MyOrdersFragment this$09 = (MyOrdersFragment) target;
				String lang3 = (String) result;
				Intrinsics.checkNotNullParameter(this$09, "this$0");

				MyOrdersFragment this_apply3 =
					this$09;

				// Two tab titles, active and closed, are read from current resources. Each becomes
				// an empty string when resources or the string are missing.
				String[] strArr = new String[2];
				Resources resources = RequestHeaders.getCurrentResources();
				String str2 = "";
				String string3 = resources == null ? null : resources.getString(R.string.label_status_active);
				if (string3 == null) {
					string3 = str2;
				}
				strArr[0] = string3;
				Resources resources2 = RequestHeaders.getCurrentResources();
				String string4 = resources2 == null ? null : resources2.getString(R.string.label_status_closed);
				if (string4 != null) {
					str2 = string4;
				}
				strArr[1] = str2;
				// tabNames is replaced as a whole on every language delivery, so the titles always
				// follow the latest language.
				this_apply3.tabNames = CollectionsKt.arrayListOf(strArr);
				FragmentManager childFragmentManager = this_apply3.getChildFragmentManager();
				Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
				Lifecycle lifeCycle = this_apply3.getLifecycle();
				Intrinsics.checkNotNullExpressionValue(lifeCycle, "lifecycle");
				// A fresh adapter over the child fragment manager and lifecycle is built per
				// delivery. Its itemCount is always 2, since strArr has two elements.
				OrdersPagerAdapter ordersPagerAdapter = new OrdersPagerAdapter(
					childFragmentManager,
					lifeCycle);
				ordersPagerAdapter.itemCount = this_apply3.tabNames.size();
				this_apply3.tabAdapter = ordersPagerAdapter;

				PhoneMfaRequest binding3 = this_apply3.getBinding();

				((ImageView) binding3.mPhoneNumber).setOnClickListener(new ClickListener(this_apply3));

				TextHelper textHelper3 = TextHelper.INSTANCE;

				TextView tvHeader = (TextView) binding3.mMfaEnrollmentId;
				Intrinsics.checkNotNullExpressionValue(tvHeader, "tvHeader");
				TextHelper.bindText(textHelper3, tvHeader, R.string.sm_my_orders, 4, null, false, false, 28);

				SearchView svSearch = (SearchView) binding3.mSafetyNetToken;
				Intrinsics.checkNotNullExpressionValue(svSearch, "");
				textHelper3.applyLayoutDirectionForLocale(svSearch, null);

				textHelper3.setSearchHint(svSearch, R.string.hint_search);

				TabLayout tabLayout = (TabLayout) binding3.mRecaptchaToken;
				Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
				if (lang3 != null) {
					// The switch matches on hash codes before confirming with equals: "ar" gives
					// 97*31+114 = 3121, "en" gives 101*31+110 = 3241, and "tr" gives 116*31+114 =
					// 3710.
					switch (lang3.hashCode()) {
						case 3121:
							if (lang3.equals("ar")) {
								Typeface typeface2 = TypefaceLoader.arabicBoldFont;
								if (typeface2 == null) {
									// A bold font that TypefaceLoader has not yet loaded throws
									// UninitializedPropertyAccessException rather than applying
									// nothing.
									Intrinsics.throwUninitializedPropertyAccessException("arabicBoldFont");
									throw null;
								}
								ApiHelpers.applyTypeface(tabLayout, typeface2);
								return;
							}
							break;
						case 3241:
							if (lang3.equals("en")) {
								Typeface typeface3 = TypefaceLoader.englishBoldFont;
								if (typeface3 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
									throw null;
								}
								ApiHelpers.applyTypeface(tabLayout, typeface3);
								return;
							}
							break;
						case 3710:
							// Turkish uses the same English bold font as "en".
							if (lang3.equals("tr")) {
								Typeface typeface4 = TypefaceLoader.englishBoldFont;
								if (typeface4 == null) {
									Intrinsics.throwUninitializedPropertyAccessException("englishBoldFont");
									throw null;
								}
								ApiHelpers.applyTypeface(tabLayout, typeface4);
								return;
							}
							break;
					}
				}
				// Any other code, including null, reaches this throw. By then the tab names, the
				// adapter, the click listener and the header and search texts have already been
				// updated.
				throw new IllegalStateException(Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", lang3).toString());
			case 10:
				// The target here is the binding object itself, and its mSessionInfo field is the
				// header layout that takes the inset padding.
				PhoneMfaRequest this_apply4 = (PhoneMfaRequest) target;
				WindowInsetsCompat insets10 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this_apply4, "$this_apply");

				ScreenHelper screenHelper2 = ScreenHelper.INSTANCE;

				ConstraintLayout clHeader = (ConstraintLayout) this_apply4.mSessionInfo;
				Intrinsics.checkNotNullExpressionValue(clHeader, "clHeader");
				ScreenHelper.applyInsetsPadding(
					screenHelper2, clHeader, insets10, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
				return;
			case 11:
				OrderListingFragment this$010 = (OrderListingFragment) target;
				String lang4 = (String) result;
				Intrinsics.checkNotNullParameter(this$010, "this$0");

				View clRoot2 =
					(ConstraintLayout) this$010.getBinding().clFragmentOrderListing;
				Intrinsics.checkNotNullExpressionValue(clRoot2, "binding.clFragmentOrderListing");

				// The direction comes from the current value of AppConfig.localeLiveData, not from
				// lang4. "ar" gives 1, right-to-left; any other value, null included, gives 0,
				// left-to-right.
				clRoot2.setLayoutDirection(
					Intrinsics.areEqual((String) AppConfig.localeLiveData.getValue(), "ar") ? 1 : 0);
				return;
			case 12:
				SupportLanguageBinder this$011 = (SupportLanguageBinder) target;
				String lang5 = (String) result;
				Intrinsics.checkNotNullParameter(this$011, "this$0");

				// The target is the language binder, and the support screen it updates is its
				// fragment field.
				SupportFragment this_bindLanguageToSupportFragment =
					this$011.fragment;

				SupportCenterBindings binding4 = this_bindLanguageToSupportFragment.getBinding();

				TextHelper textHelper4 = TextHelper.INSTANCE;

				ConstraintLayout clFragmentSupportCenter = binding4.clFragmentSupportCenter;
				Intrinsics.checkNotNullExpressionValue(clFragmentSupportCenter, "clFragmentSupportCenter");
				textHelper4.applyLayoutDirectionForLocale(clFragmentSupportCenter, null);

				ImageView ivBack = binding4.ivBack;
				Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
				// The back icon gets a throttled listener built over the support fragment.
				ViewClickExtensionsKt.setOnThrottledClickListener(ivBack, new BackPressClickListener(this_bindLanguageToSupportFragment));

				AppCompatTextView tvHeader2 = binding4.tvHeader;
				Intrinsics.checkNotNullExpressionValue(tvHeader2, "tvHeader");
				TextHelper.bindText(textHelper4, tvHeader2, R.string.title_support_center, 4, null, false, false, 28);

				// Each language change replaces the bottom padding observer that the last one
				// registered on windowInsets with one built over this fragment's binding.
				if (this$011.bottomPaddingObserver != null) {
					AppConfig.windowInsets.removeObserver(this$011.bottomPaddingObserver);
				}
				this$011.bottomPaddingObserver = new InsetsPaddingObserver(binding4, 0);
				// The new observer is tied to the view lifecycle owner, so LiveData also drops it
				// when the view is destroyed. The explicit removal above covers repeated language
				// changes within one view lifetime.
				AppConfig.windowInsets.observe(this_bindLanguageToSupportFragment.getViewLifecycleOwner(),
					this$011.bottomPaddingObserver);

				TextView tvScSubTitle = binding4.tvScSubTitle;
				Intrinsics.checkNotNullExpressionValue(tvScSubTitle, "tvScSubTitle");
				// The subtitle passes 0 and 30 like the dashboard labels of case 0, where the
				// other support texts pass 4 and 28.
				TextHelper.bindText(textHelper4, tvScSubTitle, R.string.sub_title_support_center, 0, null, false, false, 30);

				TextView tvLabelChoseIssue = binding4.tvLabelChoseIssue;
				Intrinsics.checkNotNullExpressionValue(tvLabelChoseIssue, "tvLabelChoseIssue");
				TextHelper.bindText(textHelper4, tvLabelChoseIssue, R.string.label_choose_issue, 4, null, false, false, 28);

				TextView tvLabelDescription = binding4.tvLabelDescription;
				Intrinsics.checkNotNullExpressionValue(tvLabelDescription, "tvLabelDescription");
				TextHelper.bindText(textHelper4, tvLabelDescription, R.string.label_description, 4, null, false, false, 28);

				AppCompatEditText etDescription = binding4.etDescription;
				Intrinsics.checkNotNullExpressionValue(etDescription, "etDescription");
				textHelper4.setAppCompatEditTextHintOrError(etDescription, R.string.label_description, true, 4);

				TextView btnSend = binding4.btnSend;
				Intrinsics.checkNotNullExpressionValue(btnSend, "");
				TextHelper.bindText(textHelper4, btnSend, R.string.btn_send, 4, null, false, false, 28);
				// The send button gets its text first and then applyOutline with 8, 0, false and
				// 6.
				TextHelper.applyOutline(textHelper4, btnSend, 8, 0, false, 6);
				return;

			case 13:
				ProfileFragment this$012 = (ProfileFragment) target;
				String lang6 = (String) result;
				Intrinsics.checkNotNullParameter(this$012, "this$0");

				ProfileFragment this_applyBindings = this$012;
				ProfileBinding binding5 = this_applyBindings.getBinding();

				TextHelper textHelper5 = TextHelper.INSTANCE;

				// Both the settings root and its header take their layout direction from the
				// locale before the texts are rebound.
				textHelper5.applyLayoutDirectionForLocale(binding5.clSettingsFragment, null);

				textHelper5.applyLayoutDirectionForLocale(binding5.clHeader, null);

				TextView tvHeader3 = binding5.tvHeader;
				Intrinsics.checkNotNullExpressionValue(tvHeader3, "tvHeader");
				TextHelper.bindText(textHelper5, tvHeader3, R.string.sm_settings, 4, null, false, false, 28);

				TextView tvPersonalDetailsTitle = binding5.tvPersonalDetailsTitle;
				Intrinsics.checkNotNullExpressionValue(tvPersonalDetailsTitle, "tvPersonalDetailsTitle");
				textHelper5.setTextFromResource(tvPersonalDetailsTitle, R.string.title_personal_details, 4);

				TextView btnEditPersonalDetails = binding5.btnEditPersonalDetails;
				Intrinsics.checkNotNullExpressionValue(btnEditPersonalDetails, "btnEditPersonalDetails");
				textHelper5.setTextFromResource(btnEditPersonalDetails, R.string.edit, 2);

				TextView tvFullNameLbl = binding5.tvFullNameLbl;
				Intrinsics.checkNotNullExpressionValue(tvFullNameLbl, "tvFullNameLbl");
				textHelper5.setTextFromResource(tvFullNameLbl, R.string.full_name, 4);

				TextView tvUsernameLbl = binding5.tvUsernameLbl;
				Intrinsics.checkNotNullExpressionValue(tvUsernameLbl, "tvUsernameLbl");
				textHelper5.setTextFromResource(tvUsernameLbl, R.string.username, 4);

				TextView tvEmailLbl = binding5.tvEmailLbl;
				Intrinsics.checkNotNullExpressionValue(tvEmailLbl, "tvEmailLbl");
				textHelper5.setTextFromResource(tvEmailLbl, R.string.email_address, 4);

				TextView tvCountryLbl = binding5.tvCountryLbl;
				Intrinsics.checkNotNullExpressionValue(tvCountryLbl, "tvCountryLbl");
				textHelper5.setTextFromResource(tvCountryLbl, R.string.country, 4);

				// The four value texts take a light font picked by the delivered language code
				// itself.
				binding5.tvFullName.setTypeface(TypefaceLoader.getLightFont(
					lang6));
				binding5.tvUsername.setTypeface(TypefaceLoader.getLightFont(
					lang6));
				binding5.tvEmail.setTypeface(TypefaceLoader.getLightFont(
					lang6));
				binding5.tvCountry.setTypeface(
					TypefaceLoader.getLightFont(lang6));

				// The modal dialog owned by the fragment has its okay button and success message
				// texts rebound here. Each text falls back to an empty string when resources or
				// the string are missing.
				OverlayBinding overlayBinding = this_applyBindings.modalDialogController.getBinding();
				TextView textView = (AppCompatTextView) overlayBinding.tvOkay;
				Resources resources4 = RequestHeaders.getCurrentResources();
				String str3 = "";
				if (resources4 != null) {
					String string6 = resources4.getString(R.string.okay);
					if (string6 != null) {
						str3 = string6;
					}
				}
				textView.setText(str3);
				textView.setTypeface(TypefaceLoader.getLightFont(
					lang6));

				TextView textView2 = (AppCompatTextView) overlayBinding.tvMessage;
				Resources resources5 = RequestHeaders.getCurrentResources();
				String str4 = "";
				if (resources5 != null) {
					String string7 = resources5.getString(R.string.profile_save_success);
					if (string7 != null) {
						str4 = string7;
					}
				}
				textView2.setText(str4);
				// The message uses the regular font, while the okay button and the value texts use
				// the light one.
				textView2.setTypeface(TypefaceLoader.getRegularFont(lang6));

				TextView tvAccountSettingsTitle = binding5.tvAccountSettingsTitle;
				Intrinsics.checkNotNullExpressionValue(tvAccountSettingsTitle, "tvAccountSettingsTitle");
				textHelper5.setTextFromResource(tvAccountSettingsTitle, R.string.title_account_settings, 4);

				TextView tvChangePasswordLbl = binding5.tvChangePasswordLbl;
				Intrinsics.checkNotNullExpressionValue(tvChangePasswordLbl, "tvChangePasswordLbl");
				textHelper5.setTextFromResource(tvChangePasswordLbl, R.string.change_password, 4);

				TextView btnChangePassword = binding5.btnChangePassword;
				Intrinsics.checkNotNullExpressionValue(btnChangePassword, "btnChangePassword");
				textHelper5.setTextFromResource(btnChangePassword, R.string.btn_change, 4);

				TextView tvLabelLanguage = binding5.tvLabelLanguage;
				Intrinsics.checkNotNullExpressionValue(tvLabelLanguage, "tvLabelLanguage");
				TextHelper.bindText(textHelper5, tvLabelLanguage, R.string.label_language, 4, null, false, false, 28);

				TextView tvLanguageValue = binding5.tvLanguageValue;
				Intrinsics.checkNotNullExpressionValue(tvLanguageValue, "tvLanguageValue");
				TextHelper.bindText(textHelper5, tvLanguageValue, R.string.app_language_name, 4, null, false, false, 28);

				ImageView ivLanguage = binding5.ivLanguage;
				Intrinsics.checkNotNullExpressionValue(ivLanguage, "ivLanguage");
				textHelper5.applyLayoutDirectionForLocale(ivLanguage, null);

				TextView tvLabelCurrency = binding5.tvLabelCurrency;
				Intrinsics.checkNotNullExpressionValue(tvLabelCurrency, "tvLabelCurrency");
				TextHelper.bindText(textHelper5, tvLabelCurrency, R.string.label_currency, 4, null, false, false, 28);

				ImageView ivCurrency = binding5.ivCurrency;
				Intrinsics.checkNotNullExpressionValue(ivCurrency, "ivCurrency");
				textHelper5.applyLayoutDirectionForLocale(ivCurrency, null);

				TextView tvLabelNotifications = binding5.tvLabelNotifications;
				Intrinsics.checkNotNullExpressionValue(tvLabelNotifications, "tvLabelNotifications");
				TextHelper.bindText(textHelper5, tvLabelNotifications, R.string.label_notifications, 4, null, false, false, 28);

				TextView tvNotificationStatusOn = binding5.tvNotificationStatusOn;
				Intrinsics.checkNotNullExpressionValue(tvNotificationStatusOn, "tvNotificationStatusOn");
				TextHelper.bindText(textHelper5, tvNotificationStatusOn, R.string.label_on, 4, null, false, false, 28);

				TextView tvNotificationStatusOff = binding5.tvNotificationStatusOff;
				Intrinsics.checkNotNullExpressionValue(tvNotificationStatusOff, "tvNotificationStatusOff");
				TextHelper.bindText(textHelper5, tvNotificationStatusOff, R.string.label_off, 4, null, false, false, 28);

				SwitchCompat switchView = binding5.switchNotifications;
				Resources resources6 = RequestHeaders.getCurrentResources();
				Integer switchMinWidth = null;
				Object boxedMinWidth = null;
				if (resources6 != null) {
					switchMinWidth = resources6.getDimensionPixelSize(R.dimen.switch_min_width);
					boxedMinWidth = switchMinWidth;
				}
				// With no current resources, boxedMinWidth stays null and this check throws. A
				// null switchMinWidth is therefore never unboxed on the next line.
				Intrinsics.checkNotNull(boxedMinWidth);
				switchView.setSwitchMinWidth(switchMinWidth);

				Boolean bool = AppSettings.notificationEnabled.getValue();
				// An unset notification setting counts as off, so updateNotificationStatus always
				// receives a non-null value.
				if (bool == null) {
					bool = Boolean.FALSE;
				}
				this_applyBindings.updateNotificationStatus(bool);
				return;

			case 14:
				ClientProfileFragment this$013 = (ClientProfileFragment) target;
				WindowInsetsCompat insets14 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$013, "this$0");

				OrderBindings binding6 = this$013
					.getBinding();
				Intrinsics.checkNotNullExpressionValue(insets14, "it");

				Guideline guideTop = binding6.guidelineTop;
				Guideline guideLine = binding6.guidelineBottom;
				// Both masks are constants: 1 & 0x1c and 0x1c & 2 are both 0, so both guidelines
				// are kept. Since 0x10 & 0x1c is nonzero, the comparison is false and mask 135 is
				// used.
				if ((1 & 0x1c) != 0) {
					guideTop = null;
				}
				if ((0x1c & 2) != 0) {
					guideLine = null;
				}
				Insets insetsTypeMask4 = insets14.getInsets(
					Intrinsics.areEqual((0x10 & 0x1c) != 0 ? Boolean.FALSE : null, Boolean.TRUE)
						? 143
						: 135);
				Intrinsics.checkNotNullExpressionValue(insetsTypeMask4, "this.getInsets(\n\t\tif (ke….Type.navigationBars()\n\t)");
				// Unlike case 7, this case applies the vertical insets: top sets the begin of
				// guidelineTop, and bottom sets the end of guidelineBottom.
				if (guideTop != null) {
					guideTop.setGuidelineBegin(insetsTypeMask4.top);
				}
				if (guideLine != null) {
					guideLine.setGuidelineEnd(insetsTypeMask4.bottom);
					return;
				}
				return;
			case 15:
				BelvaVoFragment this$014 = (BelvaVoFragment) target;
				WindowInsetsCompat insets15 = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$014, "this$0");

				// The binding fields mMfaPendingCredential and mRoot are the header and root
				// layouts that take the two padding calls.
				PhoneMfaRequest belvaVoBinding = this$014
					.getBinding();

				ScreenHelper screenHelper3 = ScreenHelper.INSTANCE;

				ConstraintLayout clHeader2 = (ConstraintLayout) belvaVoBinding.mMfaPendingCredential;
				Intrinsics.checkNotNullExpressionValue(clHeader2, "clHeader");
				ScreenHelper.applyInsetsPadding(
					screenHelper3, clHeader2, insets15, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);

				ConstraintLayout clRoot3 = (ConstraintLayout) belvaVoBinding.mRoot;
				Intrinsics.checkNotNullExpressionValue(clRoot3, "clRoot");
				ScreenHelper.applyInsetsPadding(
					screenHelper3, clRoot3, insets15, null, null, null, null, null, Boolean.TRUE, null, null, null, null, 1982);
				return;
			default:
				// Reached by kind 16. It pads the splash root with the top and bottom insets of
				// mask 135.
				SplashActivity this$015 = (SplashActivity) target;
				WindowInsetsCompat splashInsets = (WindowInsetsCompat) result;
				Intrinsics.checkNotNullParameter(this$015, "this$0");

				Insets systemInsets = splashInsets.getInsets(135);
				Intrinsics.checkNotNullExpressionValue(systemInsets, "it.getInsets(\n\t\t\t\tWindow…ype.displayCutout(),\n\t\t\t)");
				// With an unset binding, this throws UninitializedPropertyAccessException.
				// Otherwise left and right padding are zero; for example, top 48 and bottom 24
				// give padding (0,48,0,24).
				ChoiceItemBinding binding7 = this$015.binding;
				if (binding7 == null) {
					Intrinsics.throwUninitializedPropertyAccessException("binding");
					throw null;
				}
				((ConstraintLayout) binding7.clRoot).setPadding(0, systemInsets.top, 0, systemInsets.bottom);
		}
	}

	/**
	 * Kind 14: vertical insets move the two profile guidelines.
	 */
	public ObserverDispatcher(ClientProfileFragment clientProfileFragment) {
		kind = 14;
		target = clientProfileFragment;
	}


	/**
	 * Kind 2: header padding plus the bottom guideline and the container padding.
	 */
	public ObserverDispatcher(DrateVioFragment drateVioFragment) {
		kind = 2;
		target = drateVioFragment;
	}

	/**
	 * Kind 3: only the two guidelines follow the insets.
	 */
	public ObserverDispatcher(QuestionnaireHomeFragment questionnaireHomeFragment) {
		kind = 3;
		target = questionnaireHomeFragment;
	}

	/**
	 * Kind 16 has no case label, so onChanged runs the default body for it.
	 */
	public ObserverDispatcher(SplashActivity splashActivity) {
		kind = 16;
		target = splashActivity;
	}

	/**
	 * Kind 4: inset padding on the coordinator root.
	 */
	public ObserverDispatcher(JobPostsFragment jobPostsFragment) {
		kind = 4;
		target = jobPostsFragment;
	}

	/**
	 * Kind 15: inset padding on both the header and the root.
	 */
	public ObserverDispatcher(BelvaVoFragment belvaVoFragment) {

		kind = 15;
		target = belvaVoFragment;

	}

	/**
	 * Kind 1: app bar and scroll view padding.
	 */
	public ObserverDispatcher(GigDetailFragment gigDetailFragment) {
		kind = 1;
		target = gigDetailFragment;
	}

	/**
	 * Kind 5: inset padding on the job-post list.
	 */
	public ObserverDispatcher(JobPostsNewFragment jobPostsNewFragment) {
		kind = 5;
		target = jobPostsNewFragment;
	}

	/**
	 * Kind 7: horizontal insets on the sheet guidelines. Case 6 also builds this one when it
	 * registers on windowInsets.
	 */
	public ObserverDispatcher(BottomSheetPostNewJob bottomSheetPostNewJob) {
		kind = 7;
		target = bottomSheetPostNewJob;
	}

	/**
	 * Kind 8: header guideline and root padding.
	 */
	public ObserverDispatcher(ProposalsFragment proposalsFragment) {
		kind = 8;
		target = proposalsFragment;
	}

	/**
	 * Kind 10: header padding, applied directly to a binding object.
	 */
	public ObserverDispatcher(PhoneMfaRequest phoneMfaRequest) {
		kind = 10;
		target = phoneMfaRequest;
	}

	/**
	 * Kind 9: the My Orders tabs and adapter.
	 */
	public ObserverDispatcher(MyOrdersFragment myOrdersFragment) {
		kind = 9;
		target = myOrdersFragment;
	}

	/**
	 * Kind 11: the order-listing layout direction.
	 */
	public ObserverDispatcher(OrderListingFragment orderListingFragment) {
		kind = 11;
		target = orderListingFragment;
	}

	/**
	 * Kind 12: support-center texts, plus replacing the bottom padding observer.
	 */
	public ObserverDispatcher(SupportLanguageBinder supportLanguageBinder) {
		kind = 12;
		target = supportLanguageBinder;
	}

	/**
	 * Kind 13: the client settings texts.
	 */
	public ObserverDispatcher(ProfileFragment settingsFragment) {
		kind = 13;
		target = settingsFragment;
	}

	/**
	 * Kind 0: the dashboard bar labels.
	 */
	public ObserverDispatcher(DashboardFragment dashboardFragment) {
		kind = 0;
		target = dashboardFragment;
	}

	/**
	 * Kind 6: job-post sheet texts, plus registering the kind-7 observer.
	 */
	public ObserverDispatcher(PostJobLanguageBinder postJobLanguageBinder) {
		kind = 6;
		target = postJobLanguageBinder;
	}
}
