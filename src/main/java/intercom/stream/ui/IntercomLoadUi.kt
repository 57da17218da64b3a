/*
 * Renders the intercom loading screen as a Scaffold. The top bar shows the intercom's name and
 * title with a close icon, the bottom bar holds the open button, and the body is a shared loading
 * lambda. Close and open taps are reported through the two callbacks.
 */
package intercom.stream.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.intercom.state2.ScreenState
import stack.BottomStack
import drawables.DrawableIds
import uikit.composition.toolBarWithTitles

@Composable
fun IntercomLoadUi(
    modifier: Modifier = Modifier,
    state: ScreenState,
    onCloseClick: () -> Unit,
    onOpenClick: (String) -> Unit
) {
    val intercom = state.data
    Scaffold(
        contentWindowInsets = WindowInsets.systemBars,
        modifier = modifier,
        topBar = {
            toolBarWithTitles(
                title = intercom.name,
                subtitle = intercom.title,
                navigationIcon = DrawableIds.close,
                onNavigationClick = onCloseClick,
            )
        },
        bottomBar = {
            BottomStack {
                // The click lambda is remembered with onOpenClick and intercom as keys, so
                // OpenButton gets the same instance across recompositions until one of them
                // changes, when it is rebuilt with the current id.
                OpenButton(
                    state = intercom.openState,
                    openAction = remember(onOpenClick, intercom) {
                        { onOpenClick(intercom.id) }
                    }
                )
            }
        },
        content = ComposableSingletonsIntercomLoadUiKt.loadingContent,
    )
}
