/*
 * Binds a questionnaire row whose two middle views change meaning with the question kind. Those
 * fields are typed Object, so callers must cast them according to the layout they built. The two
 * constructors differ by parameter types and fill the same fields in a different order. inflate
 * always builds the choice layout and resolves its three children one at a time, stopping at the
 * first one that is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

/**
 * A questionnaire row. For a text question (questionnaire_item_verbal) answerOrErrorView holds the
 * answer field and errorOrChoicesView the error text; for a choice question
 * (questionnaire_item_choice) answerOrErrorView holds the error text and errorOrChoicesView the
 * LinearLayout that receives the choice rows.
 */
public final class BannerItemBinding {
    public final LinearLayout root;
    public final Object answerOrErrorView;
    public final Object errorOrChoicesView;
    public final Object questionText;

    public BannerItemBinding(LinearLayout root, AppCompatEditText answerInput, AppCompatTextView errorText,
            AppCompatTextView questionText) {
        this.root = root;
        this.answerOrErrorView = answerInput;
        this.errorOrChoicesView = errorText;
        this.questionText = questionText;
    }

    public BannerItemBinding(LinearLayout root, AppCompatTextView errorText, LinearLayout choices,
            AppCompatTextView questionText) {
        this.root = root;
        this.answerOrErrorView = errorText;
        this.errorOrChoicesView = choices;
        this.questionText = questionText;
    }

    public LinearLayout getRoot() {
        return this.root;
    }

    public static BannerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.questionnaire_item_choice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // missingId moves ahead before each lookup, so when the nested checks fall through it
        // names the view that was not found. For example, if error_text and choices_container
        // resolve but question_text does not, the message names question_text.
        int missingId = R.id.error_text;
        AppCompatTextView errorText = ViewBindings.findChildViewById(view, R.id.error_text);
        if (errorText != null) {
            missingId = R.id.choices_container;
            LinearLayout choices = ViewBindings.findChildViewById(view, R.id.choices_container);
            if (choices != null) {
                missingId = R.id.question_text;
                AppCompatTextView questionText = ViewBindings.findChildViewById(view, R.id.question_text);
                if (questionText != null) {
                    // Only a fully resolved row reaches the choice constructor, so here
                    // answerOrErrorView is the error text and errorOrChoicesView is the choices
                    // LinearLayout.
                    return new BannerItemBinding((LinearLayout) view, errorText, choices, questionText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
