package app.results

import kotlinx.coroutines.flow.Flow

/**
 * Navigation of this feature; app.navigation2.ResultsNavigator implements it.
 */
interface ResultsRouter {
    fun clearResults(tag: String?)

    fun closeResults()

    fun openResultsTag(tag: String, flag: Boolean)

    fun projectFilterFlow(tag: String): Flow<String>

    fun buyerFilterFlow(tag: String): Flow<Any>

    fun openResultsWithName(tag: String, data: String?)
}
