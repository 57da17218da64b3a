/*
 * Runs a multi-step registration flow as a Compose screen inside a fragment. The phone and
 * add-object arguments are handed to a Koin-provided view model, whose visible-pages list is shown
 * in an animated horizontal pager. The view model drives navigation: its pager state's current
 * page is scrolled into view, and back presses and the top bar call previousPage. Events from
 * intentFlow start activities through a result launcher, and each result goes back to the view
 * model through setResult.
 */
package registration

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ids.dpToPx
import app.ids.withArguments
import model.RegistrationState
import app.profile.model.ScreenEvent
import app.ui.visibility.Visibility
import app.uikit.BaseComposeFragment
import ui.state.onEachContent
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import pager3.AnimatedHorizontalPager
import registration.ui.composition.RegistrationProgress
import ui.theme2.AppTheme
import uikit.composition.StageProgressBar

class RegistrationFragment : BaseComposeFragment() {

    companion object {
        /**
         * The keys written here must match the ones readArgs reads back, or creating the view
         * model fails.
         */
        fun newInstance(phone: String, addObject: Boolean): Fragment =
            RegistrationFragment().withArguments(
                "PHONE" to phone,
                "ADD_OBJECT" to addObject,
            )
    }

    /**
     * The view model is created lazily with the two arguments as Koin parameters. If either
     * argument is missing, requireNotNull throws IllegalArgumentException with the key as its
     * message.
     */
    private val viewModel: RegistrationViewModel by viewModel { readArgs() }

    /**
     * The launcher is registered in a property initializer, so registration happens during
     * fragment construction, before the fragment is created. Every activity result is forwarded
     * unchanged to the view model.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> viewModel.setResult(result = result) }

    // Both arguments are mandatory; the argument key is used as the error message.
    private fun readArgs() = parametersOf(
        requireNotNull(arguments?.get("PHONE")) { "PHONE" },
        requireNotNull(arguments?.get("ADD_OBJECT")) { "ADD_OBJECT" },
    )

    private fun observeEvents() {
        // An EmptyEvent opens image capture with a bare intent, and a DefaultIntentEvent launches
        // the intent it carries. Both results come back through the same launcher. Collection is
        // scoped to the view lifecycle.
        viewModel.intentFlow.filterNotNull().onEachContent { event ->
            when (event) {
                is ScreenEvent.EmptyEvent -> resultLauncher.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))

                is ScreenEvent.DefaultIntentEvent -> resultLauncher.launch(event.intent)
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        observeEvents()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    @Composable
    override fun BindUi() {
        val pages = viewModel.visiblePagesFlow.collectAsState()
        val state = viewModel.pagerStateFlow.collectAsState()

        // The page count is read through pages.value inside the lambda, so the pager follows
        // changes to the visible-pages list.
        val pagerState = rememberPagerState { pages.value.size }

        // Scroll the pager to the step reported by the view model.
        LaunchedEffect(state.value.currentPage) {
            // The effect is keyed on the page index, so it reruns only when the index changes. For
            // example, moving from 2 to 3 animates, while reporting 3 again does nothing. A new
            // index cancels an animation that is still running.
            pagerState.animateScrollToPage(state.value.currentPage)
        }

        // The gradient runs from gradientStart at the top to surface at 40dp, converted to pixels.
        // Below that point the end colour continues.
        val backgroundBrush = Brush.verticalGradient(
            listOf(AppTheme.getColors().gradientStart, AppTheme.getColors().surface),
            startY = 0f,
            endY = dpToPx(40).toFloat(),
        )
        Scaffold(
            modifier = Modifier,
            contentWindowInsets = WindowInsets.statusBars.union(
                WindowInsets.navigationBars,
            ),
            topBar = {
                when {
                    // In add-object mode the top bar shows registering progress and a finish
                    // action. Otherwise it shows the step bar, and both variants route back to
                    // previousPage.
                    viewModel.isAddObjectMode() -> topBarLoading(
                        registeringProgressFlow = viewModel.get().collectAsState().value,
                        onBackPressed = viewModel::previousPage,
                        onFinishPressed = viewModel::finishRegistration
                    )

                    else -> topBarSteps(state, onGoBackPressed = viewModel::previousPage)
                }
            },
            content = { registrationContent(it, backgroundBrush, state, pages, pagerState, viewModel) }
        )

        // The handler is always enabled, so system back never leaves the screen directly and is
        // sent to previousPage instead.
        BackHandler(
            enabled = true,
            onBack = { viewModel.previousPage() },
        )
    }

    @Composable
    private fun registrationContent(
        contentPadding: PaddingValues,
        backgroundBrush: Brush,
        state: State<RegistrationState>,
        pages: State<List<Visibility>>,
        pagerState: PagerState,
        registrationViewModel: RegistrationViewModel,
    ) {
        Box(
            modifier = Modifier
                .padding(contentPadding)
                .background(backgroundBrush),
        ) {
            registrationPager(state, pages, pagerState)
            // RegistrationProgress is declared after the pager in the Box, so it is drawn over the
            // pager, centred.
            RegistrationProgress(modifier = Modifier.align(Alignment.Center), useCase = registrationViewModel)
        }
    }

    @Composable
    private fun registrationPager(
        state: State<RegistrationState>,
        pages: State<List<Visibility>>,
        pagerState: PagerState,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The bar uses currentPage and pagesCount from the view model's state, not the pager's
            // position, so it can move ahead of the pager while a scroll animates.
            StageProgressBar(
                stage = state.value.currentPage,
                stageCount = state.value.pagesCount,
            )
            AnimatedHorizontalPager(
                modifier = Modifier.weight(weight = 1f),
                state = pagerState,
                content = { pages.value[it].BindUi() },
            )
        }
    }
}
