/*
 * Holds ready-made composable item bodies for a lazy list of intercom sections, plus a preview
 * that builds a mock screen from them. The item bodies are stored as vals, so each list item
 * reuses one lambda instance instead of a new one on every composition. Only mainContent builds a
 * fresh lambda on each call, and that lambda closes over the list it receives. The preview feeds
 * five mock intercoms into a scaffold and uses the first one as the screen state.
 */
package lorratec.cell

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.lorratec.ui.AllLorratecSection
import app.lorratec.ui.LorratecList
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import components.intercomButtonPreview
import components.intercomSelectorPreview
import header.IntercomsHeader
import intercom.main.ui.mainIntercomSection
import intercom.main.ui.mainIntercomSectionUi
import state.IntercomsScreenState

internal object LorratecMainSingletons {

    val firstItemContent: @Composable LazyItemScope.() -> Unit = {
        mainIntercomSection()
    }

    val secondItemContent: @Composable LazyItemScope.() -> Unit = {
        intercomSelectorPreview()
    }

    /**
     * Passes the list through unchanged along with three no-op callbacks, so none of the callbacks
     * LorratecList receives does anything.
     */
    private fun mainContent(list: List<IntercomV2>): @Composable LazyItemScope.() -> Unit = {
        LorratecList(
            list,
            {},
            {},
            {}
        )
    }

    val thirdItemContent: @Composable LazyItemScope.() -> Unit = {
        AllLorratecSection()
    }

    private val fourthSingleton: @Composable LazyItemScope.() -> Unit = {
        intercomButtonPreview { }
    }

    /* ---------- Preview-контент ---------- */

    @Composable
    private fun previewContent() {
        val header = IntercomsHeader("Домофоны")
        // Index 0 is the only mock whose sixth argument is true. All five share the same texts
        // apart from the index in the id and in the name.
        val lorratec = List(5) { i ->
            IntercomV2(
                "mock_$i",
                "Калитка во дворе",
                "Домофон $i",
                "https://mock.image",
                "https://mock.video",
                i == 0,
                true,
                IntercomOpenState.Closed,
                false,
            )
        }
        val state = IntercomsScreenState(false, lorratec.first())

        LorratecScaffold(header, {}) {
            item { mainIntercomSectionUi(state, {}) }
            item(content = fourthSingleton)
            item(content = mainContent(lorratec))
        }

    }

    private val previewSingleton: @Composable () -> Unit = {
        previewContent()
    }

}
