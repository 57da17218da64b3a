/*
 * Builds the body of the main lorratec screen: a full-size LazyColumn that lists three sections,
 * one list item per section. The public bodyContent lambda is the entry point and takes the
 * padding the caller supplies. It reaches each section through private lambda fields that wrap the
 * LazyItemScope extension composables.
 */
package app.lorratec.cell

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lorratec.ui.AllLorratecSection
import composition.MainIntercomSection
import belvinix.BelviNixSection

internal object LorratecMainComposables {

    @Composable
    private fun LazyItemScope.FirstItem() {
        MainIntercomSection()
    }

    @Composable
    private fun LazyItemScope.SecondItem() {
        BelviNixSection()
    }

    @Composable
    private fun LazyItemScope.ThirdItem() {
        AllLorratecSection()
    }

    /**
     * The order of the item calls sets the on-screen order: main intercom, then notifications,
     * then all lorratec.
     */
    private fun LazyListScope.LazyListContent() {
        item(content = firstItemContent)
        item(content = secondItemContent)
        item(content = thirdItemContent)
    }

    @Composable
    private fun PaddedContent(padding: PaddingValues) {
        // The outer padding keeps the list clear of the padding passed in, while contentPadding
        // adds 20 dp around the items inside the scrolling area.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
            contentPadding = PaddingValues(20.dp)
        ) {
            LazyListContent()
        }
    }

    /**
     * Stored as vals, so item() gets the same lambda instance each time LazyListContent runs,
     * rather than a new lambda on each run.
     */
    private val firstItemContent: @Composable LazyItemScope.() -> Unit = { FirstItem() }
    private val secondItemContent: @Composable LazyItemScope.() -> Unit = { SecondItem() }
    private val thirdItemContent: @Composable LazyItemScope.() -> Unit = { ThirdItem() }
    val bodyContent: @Composable (PaddingValues) -> Unit = { PaddedContent(it) }
}
