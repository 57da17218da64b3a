package app.checklist.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.beldevia.strana_android.R
import uikit.composition.ToolBar

/** The checklist's top bar: the block's title and subtitle, and back. */
@Composable
internal fun ChecklistTopBar(title: String, subtitle: String, onBackClick: () -> Unit) =
    ToolBar(title = title, subtitle = subtitle, startIconRes = R.drawable.ic_arrow_back, onStartClick = onBackClick)

/** The checklist while its block loads. */
@Composable
internal fun ChecklistLoading(padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
