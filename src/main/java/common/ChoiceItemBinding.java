/*
 * Binds one questionnaire choice row: a LinearLayout root holding a check icon and the choice
 * text. inflate looks up both children in order and throws on the first one missing.
 */
package common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.bravoria.client.R;

/**
 * One choice row of a questionnaire question (questionnaire_choice_item): the check icon and the
 * choice text.
 */
public final class ChoiceItemBinding {
    /**
     * Fields are typed Object, so callers must cast checkIcon and choiceText themselves; getRoot
     * does the cast for root.
     */
    public final Object root;
    public final Object checkIcon;
    public final Object choiceText;

    public ChoiceItemBinding(LinearLayout root, AppCompatImageView checkIcon, AppCompatTextView choiceText) {
        this.root = root;
        this.checkIcon = checkIcon;
        this.choiceText = choiceText;
    }

    public LinearLayout getRoot() {
        return (LinearLayout) this.root;
    }

    public static ChoiceItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.questionnaire_choice_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Holds the id being checked, so the message names check_icon if it is missing and
        // choice_text otherwise.
        int missingId = R.id.check_icon;
        AppCompatImageView checkIcon = ViewBindings.findChildViewById(view, R.id.check_icon);
        if (checkIcon != null) {
            missingId = R.id.choice_text;
            AppCompatTextView choiceText = ViewBindings.findChildViewById(view, R.id.choice_text);
            if (choiceText != null) {
                // The inflated root must be a LinearLayout, or this cast throws.
                return new ChoiceItemBinding((LinearLayout) view, checkIcon, choiceText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
