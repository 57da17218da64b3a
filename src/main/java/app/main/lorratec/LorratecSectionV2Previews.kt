/*
 * Builds preview content for the intercom card: one intercom in the closed state plus copies
 * switched to the error, pending and opened states, each drawn through showIntercomItemV2 with
 * empty callbacks on the theme background. The object also holds the AnimatedVisibility content
 * that IntercomItemV2 in LorratecSectionV2Ui uses to show ErrorLabel while an intercom is in the
 * error state. Because of that, the real card depends on this object as well as the previews do.
 */
package app.main.lorratec

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.beldevia.data.model.domain.lorratec.IntercomOpenState
import com.beldevia.data.model.domain.lorratec.IntercomV2
import ui.theme2.AppTheme

internal object LorratecSectionV2Previews {

    // Shows the same intercom in each of its open states
    val intercomCardsPreview = @Composable {
        // Arguments are positional and follow the IntercomV2 constructor order; the base state is
        // Closed so that each copy below differs from it in one field.
        val intercom1 = IntercomV2(
            "111",
            "Калитка 1 подъезд",
            "Домофон",
            "",
            "",
            false,
            false,
            IntercomOpenState.Closed,
            false
        )
        // copy keeps every other field, so the four cards differ only in openState, and any visual
        // difference between them comes from ButtonFooter and the error label.
        val intercom2 = intercom1.copy(openState = IntercomOpenState.Error(1))
        val intercom3 = intercom1.copy(openState = IntercomOpenState.Pending)
        val intercom4 = intercom1.copy(openState = IntercomOpenState.Opened(4))

        // The cards stack in the order closed, error, pending, opened; background and padding are
        // set on each card's modifier rather than on the Column, so each card gets its own 20 dp
        // frame.
        Column {
            showIntercomItemV2(
                intercom1,
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(20.dp),
                onOpenDoorClick = {},
                onListClick = {},
                onStreamClick = {},
            )

            showIntercomItemV2(
                intercom2,
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(20.dp),
                onOpenDoorClick = {},
                onListClick = {},
                onStreamClick = {},
            )

            showIntercomItemV2(
                intercom3,
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(20.dp),
                onOpenDoorClick = {},
                onListClick = {},
                onStreamClick = {},
            )

            showIntercomItemV2(
                intercom4,
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(20.dp),
                onOpenDoorClick = {},
                onListClick = {},
                onStreamClick = {},
            )
        }
    }

    /**
     * Typed as an AnimatedVisibilityScope extension so it can be passed directly as the content of
     * AnimatedVisibility in IntercomItemV2, where it is shown only while openState is Error.
     */
    val animatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        ErrorLabel()
    }
}
