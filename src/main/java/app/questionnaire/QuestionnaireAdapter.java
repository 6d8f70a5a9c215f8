/*
 * Shows a list of questions in a RecyclerView, one card per item, in three card kinds.
 * getItemViewType maps each item by class to 0 (VerbalQuestion), 1 (SingleChoiceQuestion) or 2
 * (MultipleChoiceQuestion), onCreateViewHolder builds the matching holder on a rounded card, and
 * onBindViewHolder fills it. Binding reads the current locale code from AppConfig.localeLiveData
 * and derives localized resources, layout and text direction and typefaces from it. Choice cards
 * get one inflated row per Choice, each with a ChoiceClickListener that edits the question's
 * answer, and a question whose isValid is false shows a localized error message.
 */
package app.questionnaire;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bravoria.client.R;

import java.util.List;

import app.base.TypefaceLoader;
import app.core.AppConfig;
import app.util.ApiHelpers;
import androidx.viewbinding.ViewBindings;
import bindings.BannerItemBinding;
import common.ChoiceItemBinding;
import kotlin.jvm.internal.Intrinsics;
import ui.recycler.RoundedOutlineProvider;

/**
 * {@link RecyclerView.Adapter} capable of displaying different question formats
 *
 */
public final class QuestionnaireAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Null counts as empty; every element must be one of the three question classes, or
     * getItemViewType and onBindViewHolder throw IllegalStateException.
     */
    public List<? extends Object> items;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        List<? extends Object> items = this.items;

        // With a null list the item is null and falls through to the final exception, though
        // getItemCount reports 0 items in that case.
        Object item = (items == null) ? null : items.get(position);

        if (item instanceof VerbalQuestion) {
            // The cast holds because getItemViewType gave this position type 0 and
            // onCreateViewHolder built a VerbalQuestionViewHolder for it; the list must not change
            // without the adapter being notified, or types and holders fall out of step.
            VerbalQuestionViewHolder viewHolder = (VerbalQuestionViewHolder) holder;
            VerbalQuestion question = (VerbalQuestion) item;

            Intrinsics.checkNotNullParameter(question, "<set-?>");
            // Assigned first because every later getQuestion() call throws while the holder has no
            // question.
            viewHolder.question = question;

            AppConfig appConfig = AppConfig.INSTANCE;

            Object currentLanguage = AppConfig.localeLiveData.getValue();

            // Throws if the locale LiveData has no value yet, so the locale must be set before the
            // list is bound.
            Intrinsics.checkNotNull(currentLanguage);

            String localeCode = (String) currentLanguage;

            // Resources for the locale code, used below for the error string, plus the layout and
            // text direction values applied to the card and its question text.
            Resources resources = appConfig.getLocalizedResources(localeCode);
            int layoutDirection = appConfig.getLayoutDirection(localeCode);
            int textDirection = appConfig.getTextDirection(localeCode);

            viewHolder.binding.getRoot().setLayoutDirection(layoutDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setLayoutDirection(layoutDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setTextDirection(textDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setTypeface(
                    TypefaceLoader.getLightFont(localeCode)
            );
            ((AppCompatTextView) viewHolder.binding.questionText).setText(viewHolder.getQuestion().question);

            // Remove the text watcher, apply the text and put it back
            // for not triggering an infinite update sequence
            ((AppCompatEditText) viewHolder.binding.answerOrErrorView).removeTextChangedListener(
                    viewHolder
            );
            ((AppCompatEditText) viewHolder.binding.answerOrErrorView).setText(
                    viewHolder.getQuestion().answer
            );
            ((AppCompatEditText) viewHolder.binding.answerOrErrorView).addTextChangedListener(
                    viewHolder
            );

            // 8 is View.GONE: a valid answer hides the error text and ends the bind; otherwise the
            // view is made visible (0, View.VISIBLE) and shows the localized verbal-answer error.
            if (viewHolder.getQuestion().isValid) {
                ((AppCompatTextView) viewHolder.binding.errorOrChoicesView).setVisibility(8);

                return;
            }

            ((AppCompatTextView) viewHolder.binding.errorOrChoicesView).setVisibility(0);
            ((AppCompatTextView) viewHolder.binding.errorOrChoicesView).setTypeface(
                    TypefaceLoader.getLightFont(localeCode)
            );
            ((AppCompatTextView) viewHolder.binding.errorOrChoicesView).setText(
                    resources.getString(
                            R.string.questionnaire_verbal_answer_error
                    )
            );
        } else if (item instanceof SingleChoiceQuestion) {
            SingleChoiceViewHolder viewHolder = (SingleChoiceViewHolder) holder;
            SingleChoiceQuestion question = (SingleChoiceQuestion) item;

            Intrinsics.checkNotNullParameter(question, "<set-?>");
            viewHolder.question = question;

            AppConfig appConfig = AppConfig.INSTANCE;

            Object currentLanguage = AppConfig.localeLiveData.getValue();

            Intrinsics.checkNotNull(currentLanguage);

            String localeCode = (String) currentLanguage;

            Resources resources = appConfig.getLocalizedResources(localeCode);
            int layoutDirection = appConfig.getLayoutDirection(localeCode);
            int textDirection = appConfig.getTextDirection(localeCode);

            viewHolder.binding.getRoot().setLayoutDirection(layoutDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setLayoutDirection(layoutDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setTextDirection(textDirection);

            // Bold font for the current language
            Typeface questionTypeface;

            // "en" and "tr" share the English bold font and "ar" uses the Arabic one; any other
            // code throws. All six such switches in this method follow the same table, so a new
            // locale has to be added to each of them.
            switch (localeCode) {
                case "en":
                case "tr":
                    questionTypeface = TypefaceLoader.englishBoldFont;
                    break;
                case "ar":
                    questionTypeface = TypefaceLoader.arabicBoldFont;
                    break;
                default:
                    throw new IllegalStateException(
                            Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", localeCode).toString()
                    );
            }

            ((AppCompatTextView) viewHolder.binding.questionText).setTypeface(questionTypeface);

            ((AppCompatTextView) viewHolder.binding.questionText).setText(
                    viewHolder.getQuestion().question
            );

            ((LinearLayout) viewHolder.binding.errorOrChoicesView).removeAllViews();
            ((LinearLayout) viewHolder.binding.errorOrChoicesView).setLayoutDirection(layoutDirection);

            // Generate the options layout
            LayoutInflater choiceInflater = LayoutInflater.from(viewHolder.binding.getRoot().getContext());

            // errorOrChoicesView was emptied above so a recycled holder does not keep the previous
            // question's rows; one row is then inflated and appended per choice in list order, and
            // an empty choices list leaves the container empty.
            for (Choice choice : viewHolder.getQuestion().choices) {
                // Inflate the design of choice and bind its views
                ChoiceItemBinding choiceBinding = ChoiceItemBinding.inflate(choiceInflater,
                        (LinearLayout) viewHolder.binding.errorOrChoicesView,

                        false
                );

                ((LinearLayout) viewHolder.binding.errorOrChoicesView).addView(
                        (LinearLayout) choiceBinding.root
                );

                // Set the layout's direction
                ((LinearLayout) choiceBinding.root).setLayoutDirection(layoutDirection);

                // Initial design
                if (Intrinsics.areEqual(choice, viewHolder.getQuestion().answer)) {
                    // areEqual uses Choice.equals, so the row whose id and text match answer is
                    // checked and stored as checkBinding for the click listener to uncheck later;
                    // a null answer matches no row.
                    viewHolder.bindChecked(resources, choiceBinding);

                    viewHolder.checkBinding = choiceBinding;
                } else {
                    viewHolder.bindUnchecked(resources, choiceBinding);
                }

                // The row's listener below uses the single-choice constructor order (holder,
                // resources, choice, binding), which sets mode 1.
                Typeface choiceTypeface;

                switch (localeCode) {
                    case "en":
                    case "tr":
                        choiceTypeface = TypefaceLoader.englishBoldFont;
                        break;
                    case "ar":
                        choiceTypeface = TypefaceLoader.arabicBoldFont;
                        break;
                    default:
                        throw new IllegalStateException(
                                Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", localeCode).toString()
                        );
                }

                // Initial setup
                ((AppCompatTextView) choiceBinding.choiceText).setTypeface(choiceTypeface);
                ((AppCompatTextView) choiceBinding.choiceText).setTextDirection(textDirection);
                ((AppCompatTextView) choiceBinding.choiceText).setText(choice.text);

                // Register click listener for the current view
                ((LinearLayout) choiceBinding.root).setOnClickListener(
                        new ChoiceClickListener(viewHolder,
                                resources,

                                choice,
                                choiceBinding
                        )
                );
            }

            // Accommodate the visibility for error display
            if (viewHolder.getQuestion().isValid) {
                ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setVisibility(8);

                // A valid answer hides the error view and ends the bind; otherwise it shows the
                // localized single-choice error in the locale's bold typeface.
                return;
            }

            ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setVisibility(0);

            Typeface errorTypeface;

            switch (localeCode) {
                case "en":
                case "tr":
                    errorTypeface = TypefaceLoader.englishBoldFont;
                    break;
                case "ar":
                    errorTypeface = TypefaceLoader.arabicBoldFont;
                    break;
                default:
                    throw new IllegalStateException(
                            Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", localeCode).toString()
                    );
            }

            ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setTypeface(errorTypeface);
            ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setText(
                    resources.getString(
                            R.string.questionnaire_single_choice_answer_error
                    )
            );
        } else if (item instanceof MultipleChoiceQuestion) {
            // Same card-building steps as the single-choice branch, differing in how rows start
            // checked, which listener constructor is used and which error string is shown.
            MultipleChoiceViewHolder viewHolder = (MultipleChoiceViewHolder) holder;
            MultipleChoiceQuestion question = (MultipleChoiceQuestion) item;

            Intrinsics.checkNotNullParameter(question, "<set-?>");
            viewHolder.question = question;

            AppConfig appConfig = AppConfig.INSTANCE;

            Object currentLanguage = AppConfig.localeLiveData.getValue();

            Intrinsics.checkNotNull(currentLanguage);

            String localeCode = (String) currentLanguage;

            Resources resources = appConfig.getLocalizedResources(localeCode);
            int layoutDirection = appConfig.getLayoutDirection(localeCode);
            int textDirection = appConfig.getTextDirection(localeCode);

            viewHolder.binding.getRoot().setLayoutDirection(layoutDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setLayoutDirection(layoutDirection);
            ((AppCompatTextView) viewHolder.binding.questionText).setTextDirection(textDirection);

            // Bold font for the current language
            Typeface questionTypeface;

            switch (localeCode) {
                case "en":
                case "tr":
                    questionTypeface = TypefaceLoader.englishBoldFont;
                    break;
                case "ar":
                    questionTypeface = TypefaceLoader.arabicBoldFont;
                    break;
                default:
                    throw new IllegalStateException(
                            Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", localeCode).toString()
                    );
            }

            ((AppCompatTextView) viewHolder.binding.questionText).setTypeface(questionTypeface);

            ((AppCompatTextView) viewHolder.binding.questionText).setText(
                    viewHolder.getQuestion().question
            );

            ((LinearLayout) viewHolder.binding.errorOrChoicesView).removeAllViews();
            ((LinearLayout) viewHolder.binding.errorOrChoicesView).setLayoutDirection(layoutDirection);

            // Generate the options layout
            LayoutInflater choiceInflater = LayoutInflater.from(viewHolder.binding.getRoot().getContext());

            for (Choice choice : viewHolder.getQuestion().choices) {
                // Inflate the design of choice and bind its views
                ChoiceItemBinding choiceBinding = ChoiceItemBinding.inflate(choiceInflater,
                        (LinearLayout) viewHolder.binding.errorOrChoicesView,

                        false
                );

                ((LinearLayout) viewHolder.binding.errorOrChoicesView).addView(
                        (LinearLayout) choiceBinding.root
                );

                // Set the layout's direction
                ((LinearLayout) choiceBinding.root).setLayoutDirection(layoutDirection);

                // Initial design
                if (viewHolder.getQuestion().answer.contains(choice)) {
                    // contains uses Choice.equals, so any number of rows can start checked, one
                    // per answer entry with equal id and text; no binding is remembered here
                    // because the listener rereads answer on each click.
                    viewHolder.showChecked(resources, choiceBinding);
                } else {
                    viewHolder.showUnchecked(resources, choiceBinding);
                }

                // The row's listener below uses the multiple-choice constructor order (holder,
                // choice, resources, binding), which sets mode 0 for toggling.
                Typeface choiceTypeface;

                switch (localeCode) {
                    case "en":
                    case "tr":
                        choiceTypeface = TypefaceLoader.englishBoldFont;
                        break;
                    case "ar":
                        choiceTypeface = TypefaceLoader.arabicBoldFont;
                        break;
                    default:
                        throw new IllegalStateException(
                                Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", localeCode).toString()
                        );
                }

                // Initial setup
                ((AppCompatTextView) choiceBinding.choiceText).setTypeface(choiceTypeface);
                ((AppCompatTextView) choiceBinding.choiceText).setTextDirection(textDirection);
                ((AppCompatTextView) choiceBinding.choiceText).setText(choice.text);

                // Register click listener for the current view
                ((LinearLayout) choiceBinding.root).setOnClickListener(
                        new ChoiceClickListener(viewHolder,
                                choice,
                                resources,

                                choiceBinding
                        )
                );
            }

            // Accommodate the visibility for error display
            if (viewHolder.getQuestion().isValid) {
                ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setVisibility(8);

                // A valid answer hides the error view; otherwise the multi-choice error text is
                // shown.
                return;
            }

            ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setVisibility(0);

            Typeface errorTypeface;

            switch (localeCode) {
                case "en":
                case "tr":
                    errorTypeface = TypefaceLoader.englishBoldFont;
                    break;
                case "ar":
                    errorTypeface = TypefaceLoader.arabicBoldFont;
                    break;
                default:
                    throw new IllegalStateException(
                            Intrinsics.stringPlus("TypefaceLoader.lightFont: Illegal locale ", localeCode).toString()
                    );
            }

            ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setTypeface(errorTypeface);
            ((AppCompatTextView) viewHolder.binding.answerOrErrorView).setText(
                    resources.getString(
                            R.string.questionnaire_multi_choice_answer_error
                    )
            );
        } else {
            // Any other item type, including null, throws with the item's text in the message.
            throw new IllegalStateException(
                    Intrinsics.stringPlus("Illegal question entry: ", item).toString()
            );
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        Context context = parent.getContext();
        // Density converts dp to pixels: 16 dp at density 2.0 gives a 32 px corner radius for the
        // card outline.
        float screenDensity = ApiHelpers.getScreenDensity(context);

        RoundedOutlineProvider outlineProvider = new RoundedOutlineProvider(16.0f * screenDensity);

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

        // Type 0 binds its views by hand: missingId is set to each id just before it is looked up,
        // so if, say, error_text is absent the exception names error_text.
        if (viewType == 0) {
            View view = inflater.inflate(
                    R.layout.questionnaire_item_verbal,

                    parent,
                    false
            );

            // Id of the view that is looked up at the moment, reported when it is missing
            int missingId = R.id.answer_input;
            AppCompatEditText answerInput = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.answer_input);

            if (answerInput != null) {
                missingId = R.id.error_text;
                AppCompatTextView errorText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.error_text);

                if (errorText != null) {
                    missingId = R.id.question_text;
                    AppCompatTextView questionText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.question_text);

                    if (questionText != null) {
                        BannerItemBinding verbalBinding = new BannerItemBinding(
                                (LinearLayout) view,
                                answerInput,
                                errorText,
                                questionText
                        );

                        // The outline together with clipToOutline clips the card's drawing to the
                        // rounded shape.
                        verbalBinding.getRoot().setOutlineProvider(
                                outlineProvider
                        );
                        verbalBinding.getRoot().setClipToOutline(true);

                        // Returns directly; the shared return at the end serves only types 1 and
                        // 2.
                        return new VerbalQuestionViewHolder(verbalBinding);
                    }
                }
            }

            // Reached only when one of the three lookups returned null.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else if (viewType == 1) {
            // Types 1 and 2 inflate the same BannerItemBinding layout; only the holder class
            // differs, and that decides how onBindViewHolder fills it.
            BannerItemBinding bannerItemBinding = BannerItemBinding.inflate(inflater,
                    parent,

                    false
            );

            bannerItemBinding.getRoot().setOutlineProvider(
                    outlineProvider
            );
            bannerItemBinding.getRoot().setClipToOutline(true);

            viewHolder = new SingleChoiceViewHolder(bannerItemBinding);
        } else if (viewType == 2) {
            BannerItemBinding bannerItemBinding = BannerItemBinding.inflate(inflater,
                    parent,

                    false
            );

            bannerItemBinding.getRoot().setOutlineProvider(
                    outlineProvider
            );
            bannerItemBinding.getRoot().setClipToOutline(true);

            viewHolder = new MultipleChoiceViewHolder(bannerItemBinding);
        } else {
            // getItemViewType only produces 0, 1 or 2, so this fires only if the two methods fall
            // out of step.
            throw new IllegalStateException(
                    Intrinsics.stringPlus("Illegal viewType: ", Integer.valueOf(viewType)).toString()
            );
        }

        return viewHolder;
    }

    @Override
    public int getItemCount() {
        List<? extends Object> items = this.items;

        // A null list is reported as zero items.
        return (items == null) ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        List<? extends Object> items = this.items;
        Object item = (items == null) ? null : items.get(position);
        int viewType;

        // The instanceof order and the numbers 0 to 2 must match onCreateViewHolder and the
        // branches of onBindViewHolder.
        if (item instanceof VerbalQuestion) {
            viewType = 0;
        } else if (item instanceof SingleChoiceQuestion) {
            viewType = 1;
        } else if (item instanceof MultipleChoiceQuestion) {
            viewType = 2;
        } else {
            throw new IllegalStateException(
                    Intrinsics.stringPlus("Illegal item type: ", item).toString()
            );
        }

        return viewType;
    }
}
