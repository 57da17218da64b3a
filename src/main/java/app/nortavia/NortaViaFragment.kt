/*
 * Shows a premise's information screen as a Compose scaffold with a toolbar and a lazy list of
 * sections. newInstance packs the premise id, title, banner flag and a flag for opening the
 * DalveLix section into the fragment arguments, and the composables read them back by the same
 * keys. BindUi exposes the fragment's Koin scope to the composition, so each section resolves its
 * view model there with the premise id as parameter. When the open flag is set, a launched effect
 * waits for the list to hold more than three items, then scrolls to the DalveLix section.
 */
package app.nortavia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.ids.withArguments
import premise.company.showCompanySection
import nortavia.InfoSectionUi
import nortavia.InfoSectionViewModel
import garmerio.NorbeRexUi
import nortavia.dalvelix.DalveLixSectionUi
import nortavia.dalvelix.DalveLixSectionViewModel
import app.uikit.BaseComposeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.scope.fragmentScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ui.theme2.AppTheme
import uikit.composition.toolBarWithTitles
import org.koin.compose.LocalKoinScope
import uikit.di.koinScopedItem

class NortaViaFragment : BaseComposeFragment(), AndroidScopeComponent {

    companion object {
        /**
         * SectionsList throws if "arg_premise_id" or "arg_open_useful" is missing, so these keys
         * must stay identical to the ones read there; title alone may be null.
         */
        fun newInstance(
            premiseId: String,
            title: String?,
            sellingBannerIsVisible : Boolean,
            openDalveLixSection: Boolean
        ): Fragment =
            NortaViaFragment().withArguments(
                "arg_premise_id" to premiseId,
                "arg_title" to title,
                "arg_selling_banner_is_visible" to sellingBannerIsVisible,
                "arg_open_useful" to openDalveLixSection
            )
    }

    /**
     * Koin scope that the section view models are resolved from; BindUi hands it to the
     * composition through LocalKoinScope.
     */
    override val scope: Scope by fragmentScope()

    private val viewModel: NortaViaViewModel by viewModel()

    /**
     * A missing or non-Boolean argument yields false, so the banner is then hidden.
     */
    private val sellingBannerIsVisible : Boolean by lazy {
        arguments?.get("arg_selling_banner_is_visible") as? Boolean ?: false
    }

    @Composable
    override fun BindUi() {
        // Inside this provider, LocalKoinScope.current in each section returns this fragment's
        // scope rather than a default one.
        CompositionLocalProvider(
            LocalKoinScope provides scope,
        ) {
            Scaffold(
                contentWindowInsets = WindowInsets.systemBars,
                topBar = {
                    NortaViaToolbar(arguments?.get("arg_title") as? String)
                },
            ) {
                SectionsList(it)
            }
        }
    }

    @Composable
    private fun NortaViaToolbar(title: String?) {
        // A null title falls back to the string resource, for example when newInstance received
        // title = null.
        toolBarWithTitles(
            title = title ?: stringResource(R.string.error_title_premise_info),
            navigationIcon = R.drawable.back_bt_selector,
            onNavigationClick = viewModel::goBack,
            backgroundColor = AppTheme.colors.toolbarBackground,
        )
    }

    @Composable
    private fun SectionsList(paddingValues: PaddingValues) {
        // Koin parameters for the section view models: the premise id
        val parameters: ParametersDefinition = remember {
            {
                // Evaluated only when a view model is created, so a missing premise id throws at
                // that point rather than when the list first composes.
                parametersOf(
                    arguments?.get("arg_premise_id") ?: throw IllegalArgumentException("arg_premise_id")
                )
            }
        }
        // Read on every recomposition and throws if the argument is absent or not a Boolean.
        val openDalveLix = arguments?.get("arg_open_useful") as? Boolean
            ?: throw IllegalArgumentException("arg_open_useful")
        val scrollState = rememberLazyListState()
        // This local coroutine scope shadows the fragment's Koin scope inside SectionsList; the
        // view models still get the Koin scope through LocalKoinScope.
        val scope = rememberCoroutineScope()
        // With the Unit key the effect runs once each time SectionsList enters composition, not on
        // later recompositions.
        LaunchedEffect(Unit) {
            // snapshotFlow emits the item count each time layout changes it; with five items laid
            // out, the first value above three is taken, so index 3 exists before scrolling.
            val changeVisibilityIndex: Int? =
                snapshotFlow { scrollState.layoutInfo.totalItemsCount }
                    .filter { totalItemCount -> totalItemCount > 3 }
                    .firstOrNull()

            // Index 3 is the DalveLixSection item: InfoSection, CompanySection and
            // NorbeRexBanner come before it. Adding, removing or reordering items before it
            // means this index and the one in the DalveLixSection callback must change together.
            if (changeVisibilityIndex == null || !openDalveLix) return@LaunchedEffect

            // Waits half a second before scrolling.
            delay(500L)
            scrollState.animateScrollToItem(index = 3, scrollOffset = 0)
        }

        LazyColumn(
            modifier = Modifier
                .background(AppTheme.colors.screenBackground)
                .padding(paddingValues)
                .fillMaxSize(),
            state = scrollState
        ) {
            koinScopedItem<NortaViaFragment>("InfoSection") {
                InfoSectionUi(
                    getViewModel<InfoSectionViewModel>(scope = LocalKoinScope.current, parameters = parameters)
                )
            }
            koinScopedItem<NortaViaFragment>("CompanySection") {
                // The company section is composed only when the premise id is stored as a String.
                requireArguments().getString("arg_premise_id")?.let { showCompanySection(it) }
            }
            koinScopedItem<NortaViaFragment>("NorbeRexBanner") {
                NorbeRexUi(sellingBannerIsVisible)
            }
            koinScopedItem<NortaViaFragment>("DalveLixSection") {
                // The callback repeats the scroll to index 3, but only when the screen was opened
                // with the DalveLix flag.
                DalveLixSectionUi(
                    getViewModel<DalveLixSectionViewModel>(scope = LocalKoinScope.current, parameters = parameters),
                    { if (openDalveLix) scope.launch { scrollState.animateScrollToItem(index = 3) } }
                )
            }
            item(content = NortaViaSingletons.contentLambda)
        }
    }

}
