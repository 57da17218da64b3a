/*
 * Supplies composable lambdas that draw the finish-selection screen in fixed states. These states
 * are a shimmer loading placeholder, a three-item mock list with nothing selected, the same list
 * with its first item selected, and an empty section. Each state builds its data inline and hands
 * it to showScaffold with empty callbacks, so taps, retries and selections do nothing. Only
 * loadingPlaceholder is public; the other content lambdas are private.
 */
package app.ui.finishselection

import model.FinishSelectionItem
import section.FinishSelectionSection
import designsystem.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

object FinishSelectionComposables {

    val loadingPlaceholder: @Composable () -> Unit = { renderLoadingPlaceholder() }

    /**
     * The range 0..2 is inclusive, so three shimmer rows are drawn.
     */
    @Composable
    private fun renderLoadingPlaceholder() {
        (0..2).forEach { _ ->
            shimmerPreview()
            // A spacer follows every shimmer, including the last, so three rows yield three 8dp
            // gaps.
            Spacer(size = 8.dp)
        }
    }

    private val mockListContent: @Composable () -> Unit = { renderMockList() }

    @Composable
    private fun renderMockList() {
        // All three items are unselected, which is the only difference from renderHighlightedList.
        val items = listOf(
            FinishSelectionItem(
                id = "mock_1",
                imageUrl = "https://mock.image",
                title = "Черновая отделка",
                description = "Без ремонта, 5 пунктов",
                isSelected = false
            ),
            FinishSelectionItem(
                id = "mock_2",
                imageUrl = "https://mock.image",
                title = "Чистовая отделка",
                description = "С ремонтом во всей квартире, 7 пунктов",
                isSelected = false
            ),
            FinishSelectionItem(
                id = "mock_3",
                imageUrl = "https://mock.image",
                title = "Дизайнерская отделка",
                description = "Индивидуальный проект, 10 пунктов",
                isSelected = false
            )
        )

        showScaffold(
            submodel = FinishSelectionSection.Model(items),
            onTryAgainClick = {},
            onDontChangeClick = {},
            onSelect = {}
        )
    }

    private val highlightedListContent: @Composable () -> Unit = { renderHighlightedList() }

    @Composable
    private fun renderHighlightedList() {
        // These are the same items as renderMockList, except the first has isSelected true to show
        // a chosen option.
        val items = listOf(
            FinishSelectionItem(
                id = "mock_1",
                imageUrl = "https://mock.image",
                title = "Черновая отделка",
                description = "Без ремонта, 5 пунктов",
                isSelected = true
            ),
            FinishSelectionItem(
                id = "mock_2",
                imageUrl = "https://mock.image",
                title = "Чистовая отделка",
                description = "С ремонтом во всей квартире, 7 пунктов",
                isSelected = false
            ),
            FinishSelectionItem(
                id = "mock_3",
                imageUrl = "https://mock.image",
                title = "Дизайнерская отделка",
                description = "Индивидуальный проект, 10 пунктов",
                isSelected = false
            )
        )

        showScaffold(
            submodel = FinishSelectionSection.Model(items),
            onTryAgainClick = {},
            onDontChangeClick = {},
            onSelect = {}
        )
    }

    private val selectionContent: @Composable () -> Unit = { renderSelectionScreen() }

    @Composable
    private fun renderSelectionScreen() {
        // Passes FinishSelectionSection.Empty instead of a Model, so the scaffold receives no item
        // list.
        showScaffold(
            submodel = FinishSelectionSection.Empty,
            onTryAgainClick = {},
            onDontChangeClick = {},
            onSelect = {}
        )
    }
}
