package scaffold

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.beldevia.strana_android.R
import premium.ScaffoldParams
import uikit.composition.BottomStack
import uikit.composition.ToolBar

/** A page with a titled top bar with back, its content in the middle and actions at the bottom. */
@Composable
fun ScaffoldUi(
    backgroundColor: Color,
    scaffoldTopBarStyle: ScaffoldParams,
    scaffoldContent: @Composable () -> Unit,
    bottomContent: @Composable ColumnScope.() -> Unit,
    onBackClick: () -> Unit,
) {
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        backgroundColor = backgroundColor,
        topBar = {
            ToolBar(title = scaffoldTopBarStyle.text(), startIconRes = R.drawable.ic_arrow_back, onStartClick = onBackClick)
        },
        bottomBar = { BottomStack(content = bottomContent) },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
            scaffoldContent()
        }
    }
}
