package app.questionnaire;

import kotlin.jvm.internal.Intrinsics;

/**
 * A question answered with free text ("text" type). answer is the typed text; isValid starts true,
 * so no error shows until the answers are checked on submit.
 */
public final class VerbalQuestion implements Question {
    public int id;
    public String question;
    public String answer;
    public boolean isValid = true;

    public VerbalQuestion(int id, String question) {
        this.id = id;
        this.question = question;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VerbalQuestion)) {
            return false;
        }
        VerbalQuestion that = (VerbalQuestion) other;
        return this.id == that.id && Intrinsics.areEqual(this.question, that.question)
                && Intrinsics.areEqual(this.answer, that.answer) && this.isValid == that.isValid;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (question == null ? 0 : question.hashCode());
        result = 31 * result + (answer == null ? 0 : answer.hashCode());
        return 31 * result + (isValid ? 1 : 0);
    }

    @Override
    public String toString() {
        return "VerbalQuestion(id=" + id + ", question=" + question + ", answer=" + answer + ", isValid=" + isValid + ")";
    }
}
