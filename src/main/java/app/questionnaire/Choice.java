/*
 * Holds one selectable option of a question, an integer id plus display text, and compares by
 * value. Two choices are equal when both id and text match, which is what the answer lookups
 * (contains, areEqual) in the questionnaire code rely on to find selected options.
 */
package app.questionnaire;

import kotlin.jvm.internal.Intrinsics;

/**
 * Options for a single or multiple choice question
 *
 * @param id Id of the choice
 * @param text Text for the choice to be displayed
 */
public final class Choice {
    public int id;
    public String text;

    public Choice(int id, String text) {
        this.id = id;
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Choice)) {
            return false;
        }
        Choice choice = (Choice) other;
        if (this.id != choice.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.text, choice.text)) {
            return false;
        }
        return true;
    }

    /**
     * Mixes id and text with the factor 31: id 2 with text "A" gives 2 * 31 + 65 = 127, since
     * "A".hashCode() is 65.
     */
    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        output.append("Choice(");

        output.append("id=");
        output.append(this.id);
        output.append(", ");

        output.append("text=");
        output.append(this.text);
        output.append(')');
        return output.toString();
    }
}
