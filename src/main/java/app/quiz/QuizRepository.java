package app.quiz;

import Dz.f_2;

import com.beldevia.data.model.domain.news.QuizAnswers;

import kotlin.coroutines.Continuation;

/**
 * Loading and submitting take a continuation; results are returned without one.
 */
public interface QuizRepository {
    Object loadQuestion(int id, Continuation continuation);

    Object submitAnswers(QuizAnswers quizAnswers, Continuation continuation);

    f_2 getResults();
}
