/*
 * Pairs a question's id, type and text with the list of answer strings given to it. The fields are
 * public and mutable. equals and hashCode compare all four, with null matching null, so changing
 * the answer list changes both results. The no-argument constructor leaves every field null.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 *  Question and answer data model
 *  @property id question id
 *  @property type question type
 *  @property question question text
 *  @property answer answers to question
 *
 */
public final class QuestionAnswers {
    public Long id;
    public String type;
    public String question;
    /**
     * Compared by contents in order, so the same answers in a different order make two records
     * unequal.
     */
    public List<String> answer;

    /**
     * Stores the given list reference directly, so a caller that later changes that list also
     * changes this object's answers.
     */
    public QuestionAnswers(Long id, String type, String question, List<String> answer) {
        this.id = id;
        this.type = type;
        this.question = question;
        this.answer = answer;
    }

    public QuestionAnswers(){
        id = null;
        type = null;
        question = null;
        answer = null;
    }

    @Override
    public String toString() {
        return "QuestionAnswers(id=" + ((Object)id) + ", type=" + ((Object)type) + ", question=" + ((Object)question) + ", answer=" + answer + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof QuestionAnswers)) return false;

        final QuestionAnswers questionAnswers = (QuestionAnswers)o;

        if (!Intrinsics.areEqual(id,questionAnswers.id)) return false;
        if (!Intrinsics.areEqual(type,questionAnswers.type)) return false;
        if (!Intrinsics.areEqual(question,questionAnswers.question)) return false;
        if (!Intrinsics.areEqual(answer,questionAnswers.answer)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Works out to ((hash(id)*31 + hash(type))*31 + hash(question))*31 + hash(answer), with 0
        // for each null part.
        result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (type == null ? 0 :type.hashCode());
        result = 31 * result + (question == null ? 0 :question.hashCode());
        result = 31 * result + (answer == null ? 0 :answer.hashCode());
        return result;
    }

}
