package app.quiz.di

import app.quiz.QuizRepository
import app.quiz.QuizRepositoryImpl
import org.koin.dsl.module

/**
 * The quiz page's data (its view model is bound in app/di16/AppModule.kt), as app/di18/AppModule.kt,
 * not compiling yet, binds it.
 */
val quizModule = module {
    single<QuizRepository> { QuizRepositoryImpl(get()) }
}
