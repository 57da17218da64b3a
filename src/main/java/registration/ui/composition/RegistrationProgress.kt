/*
 * Shows a large loader while the Boolean flow from the provider is true, and emits nothing
 * otherwise.
 */
package registration.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.ui.loader.LoaderSize
import app.ui.loader.loader
import app.ui.visibility.Provider
import kotlinx.coroutines.flow.StateFlow

@Composable
internal fun RegistrationProgress(
    modifier: Modifier = Modifier,
    useCase: Provider<StateFlow<Boolean>>
) {
    // Provider.get() runs during composition. collectAsState then recomposes this function
    // whenever the flow's value changes.
    val isProgress by useCase.get().collectAsState()
    if (isProgress) {
        loader(
            modifier = modifier,
            size = LoaderSize.LARGE,
        )
    }
}
