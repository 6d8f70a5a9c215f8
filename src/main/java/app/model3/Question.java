/*
 * Holds a question's id, type, text and a list of options of any type, all in public mutable
 * fields. Gig keeps a list of these, so Gig's equality depends on this class's. The four-argument
 * constructor stores the given references as they are, and the no-argument one leaves all four
 * null.
 */
package app.model3;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 *  Question data model
 *  @property id question id
 *  @property type question type
 *  @property question question text
 *  @property options options to the question
 *
 */
public final class Question {
    public Long id;
    public String type;
    public String question;
    /**
     * Options are typed Object, so whether two questions are equal depends on each option's own
     * equals.
     */
    public List<Object> options;

    public Question(Long id, String type, String question, List<Object> options) {
        this.id = id;
        this.type = type;
        this.question = question;
        this.options = options;
    }

    public Question(){
        id = null;
        type = null;
        question = null;
        options = null;
    }

    @Override
    public String toString() {
        return "Question(id=" + ((Object)id) + ", type=" + ((Object)type) + ", question=" + ((Object)question) + ", options=" + options + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Question)) return false;

        final Question question = (Question)o;

        if (!Intrinsics.areEqual(id,question.id)) return false;
        if (!Intrinsics.areEqual(type,question.type)) return false;
        // The local variable question hides the field, so this.question is needed to read this
        // object's text. Without it, the Question object itself would be compared with the other
        // object's text string.
        if (!Intrinsics.areEqual(this.question,question.question)) return false;
        if (!Intrinsics.areEqual(options,question.options)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // Folds id, type, text and options in the order equals checks them, with 0 for null parts;
        // an empty question hashes to 0.
        result = (id == null ? 0 : id.hashCode());
        result = 31 * result + (type == null ? 0 :type.hashCode());
        result = 31 * result + (question == null ? 0 :question.hashCode());
        result = 31 * result + (options == null ? 0 :options.hashCode());
        return result;
    }

}
