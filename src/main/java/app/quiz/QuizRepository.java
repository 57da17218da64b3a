/*
 * Fetches one quiz page by id and submits answers through suspending calls, and exposes results as
 * an integer Flow that callers collect.
 */
package app.quiz;

import kotlinx.coroutines.flow.Flow;

import com.beldevia.data.model.domain.news.QuizAnswers;
import com.beldevia.data.model.domain.news.QuizPage;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface QuizRepository {
    Object loadQuestion(int id, Continuation<? super QuizPage> continuation);

    Object submitAnswers(QuizAnswers quizAnswers, Continuation<? super Unit> continuation);

    Flow<Integer> getResults();
}
