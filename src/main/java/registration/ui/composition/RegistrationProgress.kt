package registration.ui.composition

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import loading.LoaderSize
import loading.loader
import usecase.ProvideUseCase

@Composable
internal fun RegistrationProgress(
    modifier: Modifier = Modifier,
    useCase: ProvideUseCase
) {
    // The loader stays in composition only while the collected value is true. False removes it
    // entirely.
    val isProgress by useCase.get().collectAsState()
    if (isProgress) {
        loader(
            modifier = modifier,
            size = LoaderSize.LARGE,
        )
    }
}
