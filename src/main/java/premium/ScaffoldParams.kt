package premium

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import checklist.style.ChecklistStyle

/** A screen's text given by a string resource and the values it is filled with. */
sealed class ScaffoldParams {
    @Composable
    abstract fun text(): String

    data class ScaffoldTopBarStyle(@StringRes val title: Int, val titleVariables: List<String> = emptyList()) : ScaffoldParams() {
        @Composable
        override fun text(): String = stringResource(title, *titleVariables.toTypedArray())
    }
}

/** The checklist result's caption. */
fun ChecklistStyle.scaffoldParams(): ScaffoldParams = ScaffoldParams.ScaffoldTopBarStyle(text)
