package app.questionnaire;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A question with one answer picked from choices ("radio" type). answer is null until a choice is
 * picked; isValid starts true, so no error shows until the answers are checked on submit.
 */
public final class SingleChoiceQuestion implements Question {
    public int id;
    public String question;
    public List<Choice> choices;
    public Choice answer;
    public boolean isValid = true;

    public SingleChoiceQuestion(int id, String question, List<Choice> choices) {
        this.id = id;
        this.question = question;
        this.choices = choices;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SingleChoiceQuestion)) {
            return false;
        }
        SingleChoiceQuestion that = (SingleChoiceQuestion) other;
        return this.id == that.id && Intrinsics.areEqual(this.question, that.question)
                && Intrinsics.areEqual(this.choices, that.choices) && Intrinsics.areEqual(this.answer, that.answer)
                && this.isValid == that.isValid;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (question == null ? 0 : question.hashCode());
        result = 31 * result + (choices == null ? 0 : choices.hashCode());
        result = 31 * result + (answer == null ? 0 : answer.hashCode());
        return 31 * result + (isValid ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SingleChoiceQuestion(id=" + id + ", question=" + question + ", choices=" + choices + ", answer=" + answer + ", isValid=" + isValid + ")";
    }
}
