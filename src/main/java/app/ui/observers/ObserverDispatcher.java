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
import androidx.lifecycle.n_2;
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
import e1.f_2;
import e1.g_2;
import e1.h_2;
import app.questionnaire.QuestionnaireHomeFragment;
import f0.c_2;
import ui.jobposts.JobPostsFragment;
import fb.BaseFragment;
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
import m0.w_2;
import app.client.settings.ClientSettingsFragment;
import app.collections.j_2;
import app.ui2.ScreenHelper;
import app.ui2.TextHelper;
import app.ui2.ViewClickExtensionsKt;
import app.client.profile.ClientProfileFragment;
import app.belvavo.BelvaVoFragment;
import app.pref2.AppSettings;
import sb.a_2;
import v5.OrderSummaryBinding;
import z2.ChoiceItemBinding;
import gig.detail.GigDetailFragment;

import java.util.Arrays;

/**
 * One Observer whose body is chosen by kind. Each constructor fixes kind and the target type, and
 * onChanged casts target and the delivered value to match. Cases that cast the value to String
 * treat it as a language code; the others cast it to w_2.
 */
public final class ObserverDispatcher implements Observer<Object> {

	// Which observer body onChanged runs; fixed by the constructor used.
	public final int kind;
	/**
	 * This is cast in onChanged to the type the constructor accepted, so it must never be
	 * reassigned to another type.
	 */
	public final Object target;

	@Override
	public final void onChanged(Object result) {
		switch (kind) {
			case 0:
				// Cases 0, 9, 11 and 13 all take a BaseFragment and cast its viewModel to a
				// different fragment type. The constructor used must match the fragment held
				// there.
				BaseFragment this$0 = (BaseFragment) target;
				String lang = (String) result;
				j_2.d(this$0, "this$0");

				ScreenLayoutBinding dashboardBinding = ((DashboardFragment) this$0.viewModel).getBinding();
				TextHelper textHelper = TextHelper.INSTANCE;

				AppCompatTextView tvBabIcon1 = (AppCompatTextView) dashboardBinding.tvBabIcon1;
				j_2.c(tvBabIcon1, "tvBabIcon1");
				TextHelper.bindText(textHelper, tvBabIcon1, R.string.bnb_home, 0, null, false, false, 30);

				AppCompatTextView tvBabIcon3 = (AppCompatTextView) dashboardBinding.tvBabIcon3;
				j_2.c(tvBabIcon3, "tvBabIcon3");
				TextHelper.bindText(textHelper, tvBabIcon3, R.string.bnb_message, 0, null, false, false, 30);
				return;
			case 1:
				GigDetailFragment this$02 = (GigDetailFragment) target;
				w_2 insets1 = (w_2) result;
				j_2.d(this$02, "this$0");

				// 135: system bars together with the display cutout.
				c_2 insetsTypeMask = insets1.c(135);
				j_2.c(insetsTypeMask, "insets.getInsets(\n      …ayCutout(),\n            )");

				this$02.getBinding().header.setPadding(0, insetsTypeMask.b, 0, 0);
				this$02.getBinding().content.setPadding(0, 0, 0, insetsTypeMask.d);
				// With clipping off, children can draw into the bottom padding. The padding still
				// keeps the end of the content clear of the inset.
				this$02.getBinding().content.setClipToPadding(false);
				return;
			case 2:
				DrateVioFragment this$03 = (DrateVioFragment) target;
				w_2 insets2 = (w_2) result;
				j_2.d(this$03, "this$0");

				c_2 insetsTypeMask2 = insets2.c(135);
				j_2.c(insetsTypeMask2, "insets.getInsets(\n      …ayCutout(),\n            )");

				// The bottom guideline and the container padding use the same inset value, so the
				// bottom content stays clear of the inset on both counts.
				this$03.getBinding().header.setPadding(0, insetsTypeMask2.b, 0, 0);
				((Guideline) this$03.getBinding().guidelineBottom).setGuidelineEnd(insetsTypeMask2.d);
				((FrameLayout) this$03.getBinding().bottomContainer).setPadding(0, 0, 0, insetsTypeMask2.d);
				return;
			case 3:
				QuestionnaireHomeFragment this$04 = (QuestionnaireHomeFragment) target;
				w_2 insets3 = (w_2) result;
				j_2.d(this$04, "this$0");

				c_2 insetsTypeMask5 = insets3.c(135);
				j_2.c(insetsTypeMask5, "insets.getInsets(\n      …ayCutout(),\n            )");

				((Guideline) this$04.getBinding().guidelineTop).setGuidelineBegin(insetsTypeMask5.b);
				((Guideline) this$04.getBinding().guidelineBottom).setGuidelineEnd(insetsTypeMask5.d);
				return;
			case 4:
				JobPostsFragment this$05 = (JobPostsFragment) target;
				w_2 insets4 = (w_2) result;
				j_2.d(this$05, "this$0");

				PhoneMfaRequest jobPostsBinding = this$05.getBinding();
				CoordinatorLayout clRoot0 = (CoordinatorLayout) jobPostsBinding.view;
				j_2.c(clRoot0, "clRoot");
				ScreenHelper.applyInsetsPadding$default(
					ScreenHelper.INSTANCE, clRoot0, insets4,
					null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
				return;
			case 5:
				JobPostsNewFragment this$06 = (JobPostsNewFragment) target;
				w_2 insets5 = (w_2) result;
				j_2.d(this$06, "this$0");

				ScreenHelper.applyInsetsPadding$default(
					ScreenHelper.INSTANCE, (RecyclerView) this$06.getBinding().rvJobPosts, insets5,
					null, null, null, null, null, Boolean.TRUE, null, null, null, null, 1982);
				return;
			case 6:
				PostJobLanguageBinder this$07 = (PostJobLanguageBinder) target;
				String lang2 = (String) result;
				j_2.d(this$07, "this$0");

				BottomSheetPostNewJob this_apply =
					this$07.fragment;
				// This registers the kind-7 observer on localeChanges with the sheet as lifecycle
				// owner, and it does so on every delivery to this case.
				AppConfig.localeChanges.observe(this_apply,
					new ObserverDispatcher(this_apply));

				BottomSheetPostNewJobBinding binding = this_apply.getBinding();

				TextHelper textHelper2 = TextHelper.INSTANCE;

				ConstraintLayout bottomSheet = binding.bottomSheet;
				j_2.c(bottomSheet, "bottomSheet");
				textHelper2.setLayoutDirectionForLocale(bottomSheet, null);

				TextView tvPnjTitle = binding.tvPnjTitle;
				j_2.c(tvPnjTitle, "tvPnjTitle");
				TextHelper.bindText(textHelper2, tvPnjTitle, R.string.label_post_a_job, 4, null, false, false, 28);

				TextView tvPnjSubtitle = binding.tvPnjSubtitle;
				j_2.c(tvPnjSubtitle, "tvPnjSubtitle");
				TextHelper.bindText(textHelper2, tvPnjSubtitle, R.string.post_new_job_subtitle, 4, null, false, false, 28);

				TextView tvGigsLink = binding.tvGigsLink;
				j_2.c(tvGigsLink, "");
				TextHelper.bindText(textHelper2, tvGigsLink, R.string.label_gigs_link, 4, null, false, false, 28);
				ViewClickExtensionsKt.setOnThrottledClickListener(tvGigsLink, new OpenJobPostClick(this_apply));

				TextView tvLabelJobTitle = binding.tvLabelJobTitle;
				j_2.c(tvLabelJobTitle, "tvLabelJobTitle");
				TextHelper.bindText(textHelper2, tvLabelJobTitle, R.string.label_job_title, 4, null, false, false, 28);

				TextView tvJobTitlePrefix = binding.tvJobTitlePrefix;
				j_2.c(tvJobTitlePrefix, "tvJobTitlePrefix");
				TextHelper.bindText(textHelper2, tvJobTitlePrefix, R.string.job_title_prefix, 4, null, false, false, 28);

				EditText etJobTitle = binding.etJobTitle;
				j_2.c(etJobTitle, "etJobTitle");
				textHelper2.setEditTextHintOrError(etJobTitle, R.string.label_job_title, true, 4);

				TextView tvLabelJobDescription = binding.tvLabelJobDescription;
				j_2.c(tvLabelJobDescription, "tvLabelJobDescription");
				TextHelper.bindText(textHelper2, tvLabelJobDescription, R.string.label_job_description, 4, null, false, false, 28);

				EditText etJobDescription = binding.etJobDescription;
				j_2.c(etJobDescription, "etJobDescription");
				textHelper2.setEditTextHintOrError(etJobDescription, R.string.label_job_description, true, 4);

				TextView tvLabelJobCountry = binding.tvLabelJobCountry;
				j_2.c(tvLabelJobCountry, "tvLabelJobCountry");
				TextHelper.bindText(textHelper2, tvLabelJobCountry, R.string.label_country, 4, null, false, false, 28);

				TextView etJobCountry = binding.etJobCountry;
				j_2.c(etJobCountry, "etJobCountry");
				textHelper2.setTextFromResource(etJobCountry, R.string.label_country, 4);

				TextView tvLabelJobCity = binding.tvLabelJobCity;
				j_2.c(tvLabelJobCity, "tvLabelJobCity");
				TextHelper.bindText(textHelper2, tvLabelJobCity, R.string.label_city, 4, null, false, false, 28);

				TextView etJobCity = binding.etJobCity;
				j_2.c(etJobCity, "etJobCity");
				textHelper2.setTextFromResource(etJobCity, R.string.label_city, 4);

				TextView tvLabelJobBudget = binding.tvLabelJobBudget;
				j_2.c(tvLabelJobBudget, "tvLabelJobBudget");
				TextHelper.bindText(textHelper2, tvLabelJobBudget, R.string.label_job_budget, 4, null, false, false, 28);

				EditText etJobBudget = binding.etJobBudget;
				j_2.c(etJobBudget, "etJobBudget");
				textHelper2.setEditTextHintOrError(etJobBudget, R.string.label_job_budget, true, 4);

				TextView tvLabelJobDeadline = binding.tvLabelJobDeadline;
				j_2.c(tvLabelJobDeadline, "tvLabelJobDeadline");
				TextHelper.bindText(textHelper2, tvLabelJobDeadline, R.string.label_job_deadline, 4, null, false, false, 28);

				EditText etJobDeadline = binding.etJobDeadline;
				j_2.c(etJobDeadline, "etJobDeadline");
				textHelper2.setEditTextHintOrError(etJobDeadline, R.string.label_job_deadline, true, 4);

				TextView tvLabelJobTags = binding.tvLabelJobTags;
				j_2.c(tvLabelJobTags, "tvLabelJobTags");
				TextHelper.bindText(textHelper2, tvLabelJobTags, R.string.label_job_tags, 4, null, false, false, 28);

				TextView tvLabelTagsOptional = binding.tvLabelTagsOptional;
				j_2.c(tvLabelTagsOptional, "tvLabelTagsOptional");
				Resources resources3 = RequestHeaders.getCurrentResources();
				String str = "";
				// Missing Resources or a null string leave the label empty before it is wrapped.
				if (resources3 != null) {
					String string2 = resources3.getString(R.string.label_optional);
					if (string2 != null) {
						str = string2;
					}
				}
				Object[] objArr = new Object[1];
				objArr[0] = str;
				// The label is wrapped in parentheses: a label X is shown as "(X)".
				String format = String.format("(%s)", Arrays.copyOf(objArr, 1));
				j_2.c(format, "format(format, *args)");
				TextHelper.bindText(textHelper2, tvLabelTagsOptional, format, 4, null, false, false, 28);

				TextView tvLabelJobTagsDesc = binding.tvLabelJobTagsDesc;
				j_2.c(tvLabelJobTagsDesc, "tvLabelJobTagsDesc");
				TextHelper.bindText(textHelper2, tvLabelJobTagsDesc, R.string.label_job_tags_desc, 4, null, false, false, 28);

				TextView btnPostAJob = binding.btnPostAJob;
				j_2.c(btnPostAJob, "btnPostAJob");
				TextHelper.bindText(textHelper2, btnPostAJob, R.string.btn_post_job, 4, null, false, false, 28);

				TextView tvShareWarning = binding.tvShareWarning;
				j_2.c(tvShareWarning, "tvShareWarning");
				TextHelper.bindText(textHelper2, tvShareWarning, R.string.chat_share_warning, 1, null, false, false, 28);
				return;
			case 7:
				BottomSheetPostNewJob this_apply2 =
					(BottomSheetPostNewJob) target;
				w_2 insets = (w_2) result;
				j_2.d(this_apply2, "$this_apply");

				BottomSheetPostNewJobBinding this_notifyUI = this_apply2.getBinding();
				j_2.c(insets, "it");
				Guideline guideLeft = this_notifyUI.guidelineStart;
				Guideline guideRight = this_notifyUI.guidelineEnd;
				// The flag words are constants. 4 & 0x10 and 0x10 & 8 are both 0, so neither
				// guideline is cleared. 0x10 & 0x10 is nonzero, so the test below compares FALSE
				// with TRUE and the mask is always 135, never 143.
				if ((4 & 0x10) != 0) {
					guideLeft = null;
				}
				if ((0x10 & 8) != 0) {
					guideRight = null;
				}
				// 143 adds the IME to the system-bar and cutout insets of 135.
				c_2 insetsTypeMask3 = insets.c(
					j_2.a((0x10 & 0x10) != 0 ? Boolean.FALSE : null, Boolean.TRUE)
						? 143
						: 135);
				j_2.c(insetsTypeMask3, "this.getInsets(\n\t\tif (ke….Type.navigationBars()\n\t)");
				if (guideLeft != null) {
					guideLeft.setGuidelineBegin(insetsTypeMask3.a);
				}
				if (guideRight != null) {
					guideRight.setGuidelineEnd(insetsTypeMask3.c);
					return;
				}
				return;
			case 8:
				ProposalsFragment this$08 = (ProposalsFragment) target;
				w_2 insets8 = (w_2) result;
				j_2.d(this$08, "this$0");

				OrderSummaryBinding binding2 = this$08.getBinding();

				ScreenHelper screenHelper = ScreenHelper.INSTANCE;

				j_2.c(insets8, "it");
				ScreenHelper.applyInsetsToGuidelines$default(screenHelper, insets8, null, binding2.header, null, null, null, 28);
				ConstraintLayout clRoot = (ConstraintLayout) binding2.clRoot;
				j_2.c(clRoot, "clRoot");
				ScreenHelper.applyInsetsPadding$default(
					screenHelper, clRoot, insets8, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
				return;
			case 9:
				BaseFragment this$09 = (BaseFragment) target;
				String lang3 = (String) result;
				j_2.d(this$09, "this$0");

				MyOrdersFragment this_apply3 =
					(MyOrdersFragment) this$09.viewModel;

				String[] strArr = new String[2];
				Resources resources = RequestHeaders.getCurrentResources();
				String str2 = "";
				String string3 = resources == null ? null : resources.getString(R.string.label_status_active);
				// Without current Resources a tab label falls back to an empty string, but both
				// entries are still added.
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
				this_apply3.tabNames = a_2.c(strArr);
				FragmentManager childFragmentManager = this_apply3.getChildFragmentManager();
				j_2.c(childFragmentManager, "childFragmentManager");
				n_2 lifeCycle = this_apply3.f0;
				j_2.c(lifeCycle, "lifecycle");
				OrdersPagerAdapter ordersPagerAdapter = new OrdersPagerAdapter(
					childFragmentManager,
					lifeCycle);
				// This must follow the tabNames assignment, because the page count is read from
				// that list.
				ordersPagerAdapter.itemCount = this_apply3.tabNames.size();
				this_apply3.tabAdapter = ordersPagerAdapter;

				PhoneMfaRequest binding3 = this_apply3.getBinding();

				((ImageView) binding3.view).setOnClickListener(new ClickListener(this_apply3));

				TextHelper textHelper3 = TextHelper.INSTANCE;

				TextView tvHeader = (TextView) binding3.tvHeader;
				j_2.c(tvHeader, "tvHeader");
				TextHelper.bindText(textHelper3, tvHeader, R.string.sm_my_orders, 4, null, false, false, 28);

				SearchView svSearch = (SearchView) binding3.searchView;
				j_2.c(svSearch, "");
				textHelper3.setLayoutDirectionForLocale(svSearch, null);

				textHelper3.setSearchHint(svSearch, R.string.hint_search);

				TabLayout tabLayout = (TabLayout) binding3.tabLayout;
				j_2.c(tabLayout, "tabLayout");
				if (lang3 != null) {
					// The switch on hashCode is followed by equals to rule out collisions. "ar" is
					// 97*31+114 = 3121, "en" is 101*31+110 = 3241 and "tr" is 116*31+114 = 3710.
					switch (lang3.hashCode()) {
						case 3121:
							if (lang3.equals("ar")) {
								Typeface typeface2 = TypefaceLoader.arabicBoldFont;
								// An unloaded font ends the branch with a throw instead of
								// applying a null typeface.
								if (typeface2 == null) {
									j_2.j("arabicBoldFont");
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
									j_2.j("englishBoldFont");
									throw null;
								}
								ApiHelpers.applyTypeface(tabLayout, typeface3);
								return;
							}
							break;
						case 3710:
							// Turkish reuses the English bold font; only "ar" gets a separate
							// face.
							if (lang3.equals("tr")) {
								Typeface typeface4 = TypefaceLoader.englishBoldFont;
								if (typeface4 == null) {
									j_2.j("englishBoldFont");
									throw null;
								}
								ApiHelpers.applyTypeface(tabLayout, typeface4);
								return;
							}
							break;
					}
				}
				// This is reached for a null language, for any code other than ar, en or tr, and
				// after a hash match whose equals failed. The tabs then keep their previous
				// typeface and the exception leaves onChanged.
				throw new IllegalStateException(j_2.i("TypefaceLoader.lightFont: Illegal locale ", lang3).toString());
			case 10:
				PhoneMfaRequest this_apply4 = (PhoneMfaRequest) target;
				w_2 insets10 = (w_2) result;
				j_2.d(this_apply4, "$this_apply");

				ScreenHelper screenHelper2 = ScreenHelper.INSTANCE;

				ConstraintLayout clHeader = (ConstraintLayout) this_apply4.constraintLayout;
				j_2.c(clHeader, "clHeader");
				ScreenHelper.applyInsetsPadding$default(
					screenHelper2, clHeader, insets10, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);
				return;
			case 11:
				BaseFragment this$010 = (BaseFragment) target;
				String lang4 = (String) result;
				j_2.d(this$010, "this$0");

				View clRoot2 =
					(ConstraintLayout) ((OrderListingFragment) this$010.viewModel).getBinding().clFragmentOrderListing;
				j_2.c(clRoot2, "binding.clFragmentOrderListing");

				// This reads localeLiveData, not the delivered value. 1 and 0 are
				// View.LAYOUT_DIRECTION_RTL and LAYOUT_DIRECTION_LTR, so only "ar" turns the
				// layout right-to-left.
				clRoot2.setLayoutDirection(
					j_2.a((String) AppConfig.localeLiveData.getValue(), "ar") ? 1 : 0);
				return;
			case 12:
				SupportLanguageBinder this$011 = (SupportLanguageBinder) target;
				String lang5 = (String) result;
				j_2.d(this$011, "this$0");

				SupportFragment this_bindLanguageToSupportFragment =
					this$011.fragment;

				SupportCenterBindings binding4 = this_bindLanguageToSupportFragment.getBinding();

				TextHelper textHelper4 = TextHelper.INSTANCE;

				ConstraintLayout clFragmentSupportCenter = binding4.clFragmentSupportCenter;
				j_2.c(clFragmentSupportCenter, "clFragmentSupportCenter");
				textHelper4.setLayoutDirectionForLocale(clFragmentSupportCenter, null);

				ImageView ivBack = binding4.ivBack;
				j_2.c(ivBack, "ivBack");
				ViewClickExtensionsKt.setOnThrottledClickListener(ivBack, new BackPressClickListener(this_bindLanguageToSupportFragment));

				AppCompatTextView tvHeader2 = binding4.tvHeader;
				j_2.c(tvHeader2, "tvHeader");
				TextHelper.bindText(textHelper4, tvHeader2, R.string.title_support_center, 4, null, false, false, 28);

				// Each language change registers another observer on localeChanges, built over
				// this fragment's binding.
				AppConfig.localeChanges.observe(this_bindLanguageToSupportFragment.O(),
					new InsetsPaddingObserver(binding4, 0));

				TextView tvScSubTitle = binding4.tvScSubTitle;
				j_2.c(tvScSubTitle, "tvScSubTitle");
				TextHelper.bindText(textHelper4, tvScSubTitle, R.string.sub_title_support_center, 0, null, false, false, 30);

				TextView tvLabelChoseIssue = binding4.tvLabelChoseIssue;
				j_2.c(tvLabelChoseIssue, "tvLabelChoseIssue");
				TextHelper.bindText(textHelper4, tvLabelChoseIssue, R.string.label_choose_issue, 4, null, false, false, 28);

				TextView tvLabelDescription = binding4.tvLabelDescription;
				j_2.c(tvLabelDescription, "tvLabelDescription");
				TextHelper.bindText(textHelper4, tvLabelDescription, R.string.label_description, 4, null, false, false, 28);

				AppCompatEditText etDescription = binding4.etDescription;
				j_2.c(etDescription, "etDescription");
				textHelper4.setAppCompatEditTextHintOrError(etDescription, R.string.label_description, true, 4);

				TextView btnSend = binding4.btnSend;
				j_2.c(btnSend, "");
				TextHelper.bindText(textHelper4, btnSend, R.string.btn_send, 4, null, false, false, 28);
				TextHelper.applyOutline(textHelper4, btnSend, 8, 0, false, 6);
				return;

			case 13:
				BaseFragment this$012 = (BaseFragment) target;
				String lang6 = (String) result;
				j_2.d(this$012, "this$0");

				ClientSettingsFragment this_applyBindings = (ClientSettingsFragment) this$012.viewModel;
				ProfileBinding binding5 = this_applyBindings.getBinding();

				TextHelper textHelper5 = TextHelper.INSTANCE;

				textHelper5.setLayoutDirectionForLocale(binding5.clSettingsFragment, null);

				textHelper5.setLayoutDirectionForLocale(binding5.clHeader, null);

				TextView tvHeader3 = binding5.tvHeader;
				j_2.c(tvHeader3, "tvHeader");
				TextHelper.bindText(textHelper5, tvHeader3, R.string.sm_settings, 4, null, false, false, 28);

				TextView tvPersonalDetailsTitle = binding5.tvPersonalDetailsTitle;
				j_2.c(tvPersonalDetailsTitle, "tvPersonalDetailsTitle");
				textHelper5.setTextFromResource(tvPersonalDetailsTitle, R.string.title_personal_details, 4);

				TextView btnEditPersonalDetails = binding5.btnEditPersonalDetails;
				j_2.c(btnEditPersonalDetails, "btnEditPersonalDetails");
				textHelper5.setTextFromResource(btnEditPersonalDetails, R.string.edit, 2);

				TextView tvFullNameLbl = binding5.tvFullNameLbl;
				j_2.c(tvFullNameLbl, "tvFullNameLbl");
				textHelper5.setTextFromResource(tvFullNameLbl, R.string.full_name, 4);

				TextView tvUsernameLbl = binding5.tvUsernameLbl;
				j_2.c(tvUsernameLbl, "tvUsernameLbl");
				textHelper5.setTextFromResource(tvUsernameLbl, R.string.username, 4);

				TextView tvEmailLbl = binding5.tvEmailLbl;
				j_2.c(tvEmailLbl, "tvEmailLbl");
				textHelper5.setTextFromResource(tvEmailLbl, R.string.email_address, 4);

				TextView tvCountryLbl = binding5.tvCountryLbl;
				j_2.c(tvCountryLbl, "tvCountryLbl");
				textHelper5.setTextFromResource(tvCountryLbl, R.string.country, 4);

				// The value views take the light font for the delivered language, while the labels
				// above go through TextHelper.
				binding5.tvFullName.setTypeface(TypefaceLoader.getLightFont(
					lang6));
				binding5.tvUsername.setTypeface(TypefaceLoader.getLightFont(
					lang6));
				binding5.tvEmail.setTypeface(TypefaceLoader.getLightFont(
					lang6));
				binding5.tvCountry.setTypeface(
					TypefaceLoader.getLightFont(lang6));

				// The overlay texts fall back to empty when Resources are missing, as the labels
				// do.
				OverlayBinding overlayBinding = this_applyBindings.modalDialogController.a();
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
				textView2.setTypeface(TypefaceLoader.getRegularFont(lang6));

				TextView tvAccountSettingsTitle = binding5.tvAccountSettingsTitle;
				j_2.c(tvAccountSettingsTitle, "tvAccountSettingsTitle");
				textHelper5.setTextFromResource(tvAccountSettingsTitle, R.string.title_account_settings, 4);

				TextView tvChangePasswordLbl = binding5.tvChangePasswordLbl;
				j_2.c(tvChangePasswordLbl, "tvChangePasswordLbl");
				textHelper5.setTextFromResource(tvChangePasswordLbl, R.string.change_password, 4);

				TextView btnChangePassword = binding5.btnChangePassword;
				j_2.c(btnChangePassword, "btnChangePassword");
				textHelper5.setTextFromResource(btnChangePassword, R.string.btn_change, 4);

				TextView tvLabelLanguage = binding5.tvLabelLanguage;
				j_2.c(tvLabelLanguage, "tvLabelLanguage");
				TextHelper.bindText(textHelper5, tvLabelLanguage, R.string.label_language, 4, null, false, false, 28);

				TextView tvLanguageValue = binding5.tvLanguageValue;
				j_2.c(tvLanguageValue, "tvLanguageValue");
				TextHelper.bindText(textHelper5, tvLanguageValue, R.string.app_language_name, 4, null, false, false, 28);

				ImageView ivLanguage = binding5.ivLanguage;
				j_2.c(ivLanguage, "ivLanguage");
				textHelper5.setLayoutDirectionForLocale(ivLanguage, null);

				TextView tvLabelCurrency = binding5.tvLabelCurrency;
				j_2.c(tvLabelCurrency, "tvLabelCurrency");
				TextHelper.bindText(textHelper5, tvLabelCurrency, R.string.label_currency, 4, null, false, false, 28);

				ImageView ivCurrency = binding5.ivCurrency;
				j_2.c(ivCurrency, "ivCurrency");
				textHelper5.setLayoutDirectionForLocale(ivCurrency, null);

				TextView tvLabelNotifications = binding5.tvLabelNotifications;
				j_2.c(tvLabelNotifications, "tvLabelNotifications");
				TextHelper.bindText(textHelper5, tvLabelNotifications, R.string.label_notifications, 4, null, false, false, 28);

				TextView tvNotificationStatusOn = binding5.tvNotificationStatusOn;
				j_2.c(tvNotificationStatusOn, "tvNotificationStatusOn");
				TextHelper.bindText(textHelper5, tvNotificationStatusOn, R.string.label_on, 4, null, false, false, 28);

				TextView tvNotificationStatusOff = binding5.tvNotificationStatusOff;
				j_2.c(tvNotificationStatusOff, "tvNotificationStatusOff");
				TextHelper.bindText(textHelper5, tvNotificationStatusOff, R.string.label_off, 4, null, false, false, 28);

				SwitchCompat switchView = binding5.switchNotifications;
				Resources resources6 = RequestHeaders.getCurrentResources();
				Integer switchMinWidth = null;
				Object boxedMinWidth = null;
				if (resources6 != null) {
					switchMinWidth = resources6.getDimensionPixelSize(R.dimen.switch_min_width);
					boxedMinWidth = switchMinWidth;
				}
				j_2.b(boxedMinWidth);
				switchView.setSwitchMinWidth(switchMinWidth);

				// An unset notification preference is shown as off.
				Boolean bool = AppSettings.notificationEnabled.getValue();
				if (bool == null) {
					bool = Boolean.FALSE;
				}
				this_applyBindings.updateNotificationStatus(bool);
				return;

			case 14:
				ClientProfileFragment this$013 = (ClientProfileFragment) target;
				w_2 insets14 = (w_2) result;
				j_2.d(this$013, "this$0");

				OrderBindings binding6 = this$013
					.getBinding();
				j_2.c(insets14, "it");

				Guideline guideTop = binding6.guidelineTop;
				Guideline guideLine = binding6.guidelineBottom;
				// This uses the same constant pattern. 1 & 0x1c and 0x1c & 2 are 0, so both
				// guidelines stay set. 0x10 & 0x1c is 0x10, so FALSE is compared with TRUE and the
				// mask is always 135.
				if ((1 & 0x1c) != 0) {
					guideTop = null;
				}
				if ((0x1c & 2) != 0) {
					guideLine = null;
				}
				c_2 insetsTypeMask4 = insets14.c(
					j_2.a((0x10 & 0x1c) != 0 ? Boolean.FALSE : null, Boolean.TRUE)
						? 143
						: 135);
				j_2.c(insetsTypeMask4, "this.getInsets(\n\t\tif (ke….Type.navigationBars()\n\t)");
				if (guideTop != null) {
					guideTop.setGuidelineBegin(insetsTypeMask4.b);
				}
				if (guideLine != null) {
					guideLine.setGuidelineEnd(insetsTypeMask4.d);
					return;
				}
				return;
			case 15:
				BelvaVoFragment this$014 = (BelvaVoFragment) target;
				w_2 insets15 = (w_2) result;
				j_2.d(this$014, "this$0");

				PhoneMfaRequest belvaVoBinding = this$014
					.getBinding();

				ScreenHelper screenHelper3 = ScreenHelper.INSTANCE;

				ConstraintLayout clHeader2 = (ConstraintLayout) belvaVoBinding.headerLayout;
				j_2.c(clHeader2, "clHeader");
				ScreenHelper.applyInsetsPadding$default(
					screenHelper3, clHeader2, insets15, null, null, null, Boolean.TRUE, null, null, null, null, null, null, 2030);

				ConstraintLayout clRoot3 = (ConstraintLayout) belvaVoBinding.constraintLayout;
				j_2.c(clRoot3, "clRoot");
				ScreenHelper.applyInsetsPadding$default(
					screenHelper3, clRoot3, insets15, null, null, null, null, null, Boolean.TRUE, null, null, null, null, 1982);
				return;
			// Kind 16, set only by the SplashActivity constructor, lands here, as would any kind
			// outside 0–15.
			default:
				SplashActivity this$015 = (SplashActivity) target;
				w_2 splashInsets = (w_2) result;
				j_2.d(this$015, "this$0");

				c_2 systemInsets = splashInsets.c(135);
				j_2.c(systemInsets, "it.getInsets(\n\t\t\t\tWindow…ype.displayCutout(),\n\t\t\t)");
				ChoiceItemBinding binding7 = this$015.binding;
				// binding stays null until the activity assigns it, so this observer must not fire
				// before that.
				if (binding7 == null) {
					j_2.j("binding");
					throw null;
				}
				((ConstraintLayout) binding7.clRoot).setPadding(0, systemInsets.b, 0, systemInsets.d);
		}
	}

	public ObserverDispatcher(ClientProfileFragment clientProfileFragment) {
		kind = 14;
		target = clientProfileFragment;
	}


	public ObserverDispatcher(DrateVioFragment drateVioFragment) {
		kind = 2;
		target = drateVioFragment;
	}

	public ObserverDispatcher(QuestionnaireHomeFragment questionnaireHomeFragment) {
		kind = 3;
		target = questionnaireHomeFragment;
	}

	public ObserverDispatcher(SplashActivity splashActivity) {
		kind = 16;
		target = splashActivity;
	}

	public ObserverDispatcher(JobPostsFragment jobPostsFragment) {
		kind = 4;
		target = jobPostsFragment;
	}

	public ObserverDispatcher(BelvaVoFragment belvaVoFragment) {

		kind = 15;
		target = belvaVoFragment;

	}

	public ObserverDispatcher(GigDetailFragment gigDetailFragment) {
		kind = 1;
		target = gigDetailFragment;
	}

	public ObserverDispatcher(JobPostsNewFragment jobPostsNewFragment) {
		kind = 5;
		target = jobPostsNewFragment;
	}

	public ObserverDispatcher(BottomSheetPostNewJob bottomSheetPostNewJob) {
		kind = 7;
		target = bottomSheetPostNewJob;
	}

	public ObserverDispatcher(ProposalsFragment proposalsFragment) {
		kind = 8;
		target = proposalsFragment;
	}

	public ObserverDispatcher(PhoneMfaRequest phoneMfaRequest) {
		kind = 10;
		target = phoneMfaRequest;
	}

	/**
	 * The tag argument is never stored. Only its type picks kind 9 among the BaseFragment
	 * overloads, so a null tag needs a cast to choose one.
	 */
	public ObserverDispatcher(BaseFragment baseFragment, f_2 overloadTag) {
		kind = 9;
		target = baseFragment;
	}

	/**
	 * A g_2 tag selects kind 11, the order-listing layout direction.
	 */
	public ObserverDispatcher(BaseFragment baseFragment, g_2 overloadTag) {
		kind = 11;
		target = baseFragment;
	}

	public ObserverDispatcher(SupportLanguageBinder supportLanguageBinder) {
		kind = 12;
		target = supportLanguageBinder;
	}

	/**
	 * An h_2 tag selects kind 13, the client settings texts.
	 */
	public ObserverDispatcher(BaseFragment baseFragment, h_2 overloadTag) {
		kind = 13;
		target = baseFragment;
	}

	/**
	 * Without a tag a BaseFragment target gets kind 0.
	 */
	public ObserverDispatcher(BaseFragment baseFragment) {
		kind = 0;
		target = baseFragment;
	}

	public ObserverDispatcher(PostJobLanguageBinder postJobLanguageBinder) {
		kind = 6;
		target = postJobLanguageBinder;
	}
}
