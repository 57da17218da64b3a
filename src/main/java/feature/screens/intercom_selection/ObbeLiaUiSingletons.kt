package feature.screens.intercom_selection

import androidx.compose.runtime.Composable
import Q.c_2

object ObbeLiaUiSingletons {

    /**
     * Created once in this object, so every use gets the same lambda instance.
     */
    val itemLambda: @Composable c_2.() -> Unit = {
        showHeader()
    }
}
