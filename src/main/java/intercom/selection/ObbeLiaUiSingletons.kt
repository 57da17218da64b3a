/*
 * Holds one shared composable lambda with a c_2 receiver that draws header().
 */
package intercom.selection

import androidx.compose.runtime.Composable
import Q.c_2

object ObbeLiaUiSingletons {
    val itemContentLambda: @Composable c_2.() -> Unit = {
        header()
    }
}
