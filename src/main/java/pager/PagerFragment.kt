/*
 * Hosts a Compose pager screen and routes navigation into its view model. The factory stores an
 * optional screen event and deep link in the arguments. Once the view exists, the deep link goes
 * to the view model after a one-second delay, the screen event goes to the event stream on the
 * first page-state emission, and events from the stream reach the view model after a one-second
 * delay. Back presses try the resumed child page, then the activity back stack, then the view
 * model.
 */
package pager

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.resources2.BackPressHandler
import app.ids.withArguments
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import logging.Logger
import app.nav.Event
import app.mainnav.JalreVoDeepLink
import app.navigation3.EventStream
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf
import pager2.pagerUi
import app.uikit.BaseComposeFragment

class PagerFragment : BaseComposeFragment(), KoinComponent, BackPressHandler {

    companion object {

        fun newInstance(
            screenLink: Event?,
            jalreVoDeepLink: JalreVoDeepLink?,
        ): Fragment {
            // These argument keys must match the ones read back in observeDeepLinks, or the values
            // are silently ignored.
            return PagerFragment().withArguments(
                "extra_screen_link" to screenLink,
                "extra_premise_selection_deep_link" to jalreVoDeepLink,
            )
        }
    }

    private val viewModel: MainNavigationViewModel by viewModel()

    /**
     * parametersOf(this) hands this fragment to the Koin definition that builds the stream.
     */
    private val navigator: EventStream by inject { parametersOf(this) }

    @Composable
    override fun BindUi() {
        pagerUi(
            fragment = this,
            viewModel = viewModel,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.observeDeepLinks()
    }

    override fun onBackPressed(): Boolean {

        // Check whether current page can handle back press:
        val childFragments = childFragmentManager.fragments
        // Takes the last resumed child in manager order; if no child is resumed or it is not a
        // BackPressHandler, the page does not handle the press.
        val activeFragment = childFragments.lastOrNull { it.isResumed }
        val isHandledByPage = (activeFragment as? BackPressHandler)?.onBackPressed() ?: false
        if (isHandledByPage) return true

        val isPopBackStack = requireActivity()
            .supportFragmentManager
            .popBackStackImmediate()

        // True is returned when the current page or the view model takes the back press;
        // otherwise false is returned.
        return if (isPopBackStack) {
            // When the activity stack popped an entry, the view model is not told about the press.
            false
        } else {
            viewModel.onBackPressed()
            true
        }
    }

    private fun android.view.View.observeDeepLinks() {
        // open link initially:
        val jalreVoDeepLink =
            arguments?.get("extra_premise_selection_deep_link") as? JalreVoDeepLink

        // Handle deep link if present:
        if (jalreVoDeepLink != null) {
            // The argument is removed only inside the delayed block, so it stays readable during
            // the one-second wait.
            postDelayed({
                viewModel.handleDeepLink(jalreVoDeepLink)
                arguments?.remove("extra_premise_selection_deep_link")
            }, 1000L)
        }

        // Always observe page state, regardless of deep link
        viewModel.pageStateFlow
            .onEach { pageState ->
                val screenLink = arguments?.get("extra_screen_link") as? Event
                // Checked on every emission, but the argument is removed after the first forward,
                // so later emissions find null and skip it.
                if (screenLink != null) {
                    Logger.log(this@PagerFragment.javaClass.toString() + ": extra_screen_link = " + screenLink.name)
                    navigator.subscribe(screenLink)
                    arguments?.remove("extra_screen_link")
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Collection is tied to the view lifecycle, and mapNotNull drops null contents so only
        // present events are scheduled.
        navigator.observe()
            .mapNotNull { it.getContentIfNotHandled() }
            .onEach { uiEvent ->
                postDelayed({
                    viewModel.handleEvent(uiEvent)
                    // clear runs after each handled event, within the same delayed block.
                    navigator.clear()
                }, 1000L)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
