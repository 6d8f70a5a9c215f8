package app.questionnaire;

/**
 * A question of the post-payment questionnaire: VerbalQuestion, SingleChoiceQuestion or
 * MultipleChoiceQuestion.
 */
public interface Question {
}
