/*
 * Compose previews that render MainIntercomSectionUi with fixed states covering no selection,
 * loading, and a selected intercom, each with a no-op select handler.
 */
package intercom.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import intercom.main.model.IntercomsScreenState

/**
 * No intercom and not loading, so the section falls through to the empty placeholder branch.
 */
@Preview
@Composable
private fun sectionPreview() {
    MainIntercomSectionUi(
        state = IntercomsScreenState(
            isLoading = false,
            selectedIntercom = null,
        ),
        onSelectClick = { },
    )
}

/**
 * isLoading is true, so the loading branch wins even though an intercom is set, and the selector
 * cell is not drawn.
 */
@Preview
@Composable
private fun openPreview() {
    MainIntercomSectionUi(
        state = IntercomsScreenState(
            isLoading = true,
            selectedIntercom = IntercomV2(
                "mock",
                "Калитка во дворе",
                "Домофон",
                "https://mock.image",
                "https://mock.video",
                false,
                false,
                IntercomOpenState.Closed,
                true,
            ),
        ),
        onSelectClick = { },
    )
}

/**
 * Not loading with a non-null intercom, so the selector cell shows that intercom's name and title.
 */
@Preview
@Composable
private fun closedPreview() {
    MainIntercomSectionUi(
        state = IntercomsScreenState(
            isLoading = false,
            selectedIntercom = IntercomV2(
                "mock",
                "Калитка во дворе",
                "Домофон",
                "https://mock.image",
                "https://mock.video",
                true,
                true,
                IntercomOpenState.Closed,
                true,
            ),
        ),
        onSelectClick = { },
    )
}
