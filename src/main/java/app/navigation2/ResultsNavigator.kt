/*
 * Handles results routing. Opening results shows overlay screens, and closing them resets
 * navigation. Two flows expose results stored in the ViewModelCache: each reads the cached
 * LiveData for its class name and tag, turns it into a Flow, and wraps that in a filter that
 * unwraps Event content and drops nulls. Reading only begins when the returned flow is collected.
 */
package app.navigation2

import androidx.lifecycle.asFlow
import navigation4.RootNavigator
import app.navigation6.FlaggedScreen
import app.navigation6.TagDataScreen
import app.profile.email.ProfileEmailResult
import app.resources2.ViewModelCache
import app.results.ResultsRouter
import app.sourcedialog.ImageSourceDialog.ImageSourceAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ui.state.Event

class ResultsNavigator(
    private val navigator: RootNavigator,
    private val resultsBuffer: ViewModelCache
) : ResultsRouter {

    override fun clearResults(tag: String?) {
        // Nothing to clear.
    }

    override fun closeResults() {
        navigator.resetNavigation()
    }

    override fun openResultsTag(tag: String, flag: Boolean) {
        navigator.showOverlayScreen(FlaggedScreen(tag, flag))
    }

    /**
     * Emits the email of each ProfileEmailResult posted under this tag. Results whose email is
     * null are skipped.
     */
    override fun projectFilterFlow(tag: String): Flow<String> {
        return ProjectFilterFlow(
            resultsBuffer.getViewModel<ProfileEmailResult>(
                ProfileEmailResult::class.java.name,
                tag
            ).asFlow()
        )
    }

    override fun buyerFilterFlow(tag: String): Flow<Any> {
        return BuyerFilterFlow(
            resultsBuffer.getViewModel<ImageSourceAction>(
                ImageSourceAction::class.java.name,
                tag
            ).asFlow()
        )
    }

    /**
     * A hand-written Flow that collects the upstream through a mapping collector, so each upstream
     * value is converted one at a time on the collecting coroutine.
     */
    private class ProjectFilterFlow(private val upstream: Flow<*>) : Flow<String> {
        override suspend fun collect(collector: FlowCollector<String>) {
            upstream.collect(ProjectFilterCollector(collector))
        }

        private class ProjectFilterCollector(private val downstream: FlowCollector<String>) : FlowCollector<Any?> {
            /**
             * Every upstream value must be an Event, or the cast throws and ends the collection. A
             * null content or a null email emits nothing downstream.
             */
            override suspend fun emit(value: Any?) {
                (value as Event<*>).content
                    .let { it as ProfileEmailResult? }
                    ?.email
                    ?.let { downstream.emit(it) }
            }

        }

    }

    private class BuyerFilterFlow(private val upstream: Flow<*>) : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            upstream.collect(BuyerFilterCollector(collector))
        }

        private class BuyerFilterCollector(private val downstream: FlowCollector<Any>) : FlowCollector<Any?> {
            /**
             * Applies the same unwrapping for ImageSourceAction, then turns the action into the
             * emitted value with ScreenStatusMapper.map. A null from the mapper emits nothing.
             */
            override suspend fun emit(value: Any?) {
                (value as Event<*>).content
                    .let { it as ImageSourceAction? }
                    ?.let(ScreenStatusMapper::map)
                    ?.let { downstream.emit(it) }
            }

        }

    }

    override fun openResultsWithName(tag: String, data: String?) {
        navigator.showOverlayScreen(TagDataScreen(tag, data))
    }
}
