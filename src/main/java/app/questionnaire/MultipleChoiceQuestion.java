/*
 * Holds one multiple-choice question: its id, text, offered choices, the currently selected
 * choices and a validity flag that the adapter reads to show or hide the error text.
 * ChoiceClickListener adds and removes entries of the answer list in place, and
 * QuestionnaireAdapter checks rows with answer.contains, so both depend on Choice value equality.
 * equals, hashCode and toString cover all five fields.
 */
package app.questionnaire;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Multiple choice question
 *
 * @param id Id of the question according to the questionnaire
 * @param question Question text
 * @param choices Choices to select
 * @param answer Answer of the question
 * @param isValid Whether the answer is valid
 */
public final class MultipleChoiceQuestion implements Question {
    public int id;
    public String question;
    public List<Choice> choices;
    /**
     * Edited in place by the click listener, so it must be a list that supports add and remove.
     */
    public List<Choice> answer;
    public boolean isValid;

    public MultipleChoiceQuestion(
            int id,
            String question,
            List<Choice> choices,
            List<Choice> answer,
            boolean isValid,
            int mask
    ) {
        // Bit 16 of the mask makes isValid default to true
        if ((mask & 16) != 0) {
            // With mask 16, or any mask with that bit set such as 17, isValid becomes true
            // whatever was passed; with mask 0 the argument is kept.
            isValid = true;
        }

        this.id = id;
        this.question = question;
        this.choices = choices;
        this.answer = answer;
        this.isValid = isValid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MultipleChoiceQuestion)) {
            return false;
        }
        MultipleChoiceQuestion multipleChoiceQuestion = (MultipleChoiceQuestion) other;
        if (this.id != multipleChoiceQuestion.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.question, multipleChoiceQuestion.question)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.choices, multipleChoiceQuestion.choices)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.answer, multipleChoiceQuestion.answer)) {
            return false;
        }
        if (this.isValid != multipleChoiceQuestion.isValid) {
            return false;
        }
        return true;
    }

    /**
     * The hash includes answer, which changes as the user clicks, so an instance's hash code
     * changes with the selection; isValid adds 1 when true and 0 when false.
     */
    @Override
    public int hashCode() {
        int result = this.id;
        result = result * 31 + this.question.hashCode();
        result = result * 31 + this.choices.hashCode();
        result = result * 31 + this.answer.hashCode();

        boolean isValid = this.isValid;
        if (isValid) {
            isValid = true;
        }

        result = result * 31 + (isValid ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder output = new StringBuilder();
        output.append("MultipleChoiceQuestion(");

        output.append("id=");
        output.append(this.id);
        output.append(", ");

        output.append("question=");
        output.append(this.question);
        output.append(", ");

        output.append("choices=");
        output.append(this.choices);
        output.append(", ");

        output.append("answer=");
        output.append(this.answer);
        output.append(", ");

        output.append("isValid=");
        output.append(this.isValid);
        output.append(')');
        return output.toString();
    }
}
