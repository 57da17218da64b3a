/*
 * Maps quiz data from network responses to domain models and sends the user's answers back as
 * request bodies. A QuizPageNt wraps one quiz with a page count; the quiz maps each of its
 * questions, and each question maps its answer options. Outgoing, QuizAnswers becomes a
 * QuizAnswersRequest whose answered questions carry option ids, free text or scale answers.
 */
package com.beldevia.data.model.mappers

import com.beldevia.data.model.domain.news.NewsCategory
import com.beldevia.data.model.domain.news.Quiz
import com.beldevia.data.model.domain.news.QuizAnsweredQuestion
import com.beldevia.data.model.domain.news.QuizAnswers
import com.beldevia.data.model.domain.news.QuizPage
import com.beldevia.data.model.domain.news.QuizQuestion
import com.beldevia.data.model.domain.news.QuizQuestionType
import com.beldevia.data.model.domain.news.QuizResponseOption
import com.beldevia.data.model.domain.news.ScaleAnswer
import com.beldevia.data.model.network.quiz.AnsweredQuestionNt
import com.beldevia.data.model.network.quiz.NewsCategoryNt
import com.beldevia.data.model.network.quiz.QuizAnswerNt
import com.beldevia.data.model.network.quiz.QuizAnswersRequest
import com.beldevia.data.model.network.quiz.QuizDetailsNt
import com.beldevia.data.model.network.quiz.QuizPageNt
import com.beldevia.data.model.network.quiz.QuizQuestionNt
import com.beldevia.data.model.network.quiz.QuizQuestionTypeNt
import com.beldevia.data.model.network.quiz.ScaleAnswerNt

import java.util.Date

/**
 * startDate and endDate are in seconds and are multiplied by 1000 because Date takes milliseconds,
 * so 60 becomes 60000. The Long literal keeps an Int seconds value from overflowing. results
 * always starts empty and users is the fixed value 100. A missing description becomes an empty
 * string and a missing gallery stays null.
 */
fun QuizDetailsNt.toDomain(): Quiz = Quiz(
    id = id,
    title = title,
    description = description.orEmpty(),
    date = Date(startDate * 1000L),
    finishDate = Date(endDate * 1000L),
    questions = questions.map { it.toDomain() },
    answered = isPassed,
    results = listOf(),
    users = 100,
    gallery = gallery?.map { it.url }?.let(::ArrayList),
    category = category?.toDomain(),
    iSendToEmail = iSendToEmail
)

fun QuizQuestionNt.toDomain() = QuizQuestion(
    id = id,
    text = text,
    type = type.toDomain(),
    options = answers.map { it.toDomain() },
    code = code,
    dependsOnAnswers = dependsOnAnswers,
    dependsOnQuestions = dependsOnQuestions,
    isRequired = isRequired,
    page = page,
    pointsQty = pointsQty
)

/**
 * Renames option counts to selection kinds. Because this is an exhaustive expression, a new
 * network type must be mapped here before the code compiles.
 */
fun QuizQuestionTypeNt.toDomain() = when (this) {
    QuizQuestionTypeNt.SEVERAL_OPTION -> QuizQuestionType.MULTI_SELECTION
    QuizQuestionTypeNt.ONE_OPTION -> QuizQuestionType.SINGLE_SELECTION
    QuizQuestionTypeNt.TEXT -> QuizQuestionType.TEXT
    QuizQuestionTypeNt.SCALE -> QuizQuestionType.SCALE
}

fun QuizAnswerNt.toDomain() = QuizResponseOption(
    id = id,
    text = this.text,
    question = question,
    image = this.image?.url
)

fun QuizAnswers.toNetwork() = QuizAnswersRequest(
    quiz = id,
    questions = answers.map { it.toNetwork() }
)

/**
 * An empty option list is sent as null rather than as an empty array, and missing scale answers
 * stay null.
 */
fun QuizAnsweredQuestion.toNetwork() = AnsweredQuestionNt(
    question = id,
    answers = answers.takeIf { it.isNotEmpty() },
    userAnswer = textAnswer,
    scaleAnswers = scaleAnswers?.map { it.toNetwork() },
)

fun ScaleAnswer.toNetwork() = ScaleAnswerNt(
    id = id,
    number = number
)

fun QuizPageNt.toDomain(): QuizPage = QuizPage(
    pagesCount = pagesCount,
    quiz = quiz.toDomain()
)

fun NewsCategoryNt.toDomain(): NewsCategory = NewsCategory(
    id = id,
    isActive = isActive,
    name = name,
    order = order,
)
