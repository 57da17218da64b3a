package presentation.service

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import app.premise7.ContactLinks
import app.premise7.ServiceIcons
import app.premium.compositions.CamerasCard
import app.premium.compositions.ServiceCard
import app.premium.compositions.ServiceShimmer
import O.C_2
import O.x_2
import premium.mainsection.CydeRiaViewModel
import s1.h_2
import w2.b
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.compose.currentKoinScope

@Composable
fun ServiceSectionUi(
    paddingValues: C_2 = PaddingValues(),
    viewModel: CydeRiaViewModel = rememberCydeRiaViewModel(),
) {
    val state = viewModel.state.b().value

    // While loading, a shimmer replaces both cards, so no click can reach the view model until
    // loading ends.
    if (state.isLoading) {
        ServiceShimmer()
    } else {
        // The callbacks are bound references, so the content composable never holds the view model
        // itself.
        ServiceSectionContent(
            paddingValues = paddingValues,
            onCameras = viewModel::showCamerasScreen,
            onService = viewModel::showService,
        )
    }
}

// Resolves the view model from the Koin scope, cached for the current ViewModelStoreOwner
@Composable
private fun rememberCydeRiaViewModel(): CydeRiaViewModel {
    val scope = currentKoinScope()
    // This fails immediately rather than build a view model with no owner to scope its lifetime.
    val owner = A2.b_2.c()
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // The keys never change, so the lookup runs only once while this call stays in composition. A
    // later change of owner is not picked up.
    return remember(null, null) {
        val vmClass = CydeRiaViewModel::class
        val factory = getViewModelFactory(owner, vmClass, null, null, scope = scope)
        // ViewModelProvider returns any existing instance for this owner and class, so the factory
        // runs only on the first request.
        ViewModelProvider(owner, factory).get(vmClass.java)
    }
}

@Composable
private fun ServiceSectionContent(
    paddingValues: C_2,
    onCameras: () -> Unit,
    onService: () -> Unit,
) {
    Row(
        modifier = Modifier.height(x_2.Max).padding(paddingValues),
        horizontalArrangement = Arrangement.spacedBy(h_2(8f)),
        verticalAlignment = w0.e_2.a.l(),
    ) {
        CamerasCard(
            modifier = Modifier.c(1f),
            onSubscribe = onCameras,
        )

        QuestionCard(modifier = Modifier.c(1f), onClick = onService)
    }
}

@Composable
private fun QuestionCard(modifier: Modifier, onClick: () -> Unit) = ServiceCard(
    modifier = modifier,
    icon = ServiceIcons.question,
    description = a1.c(ContactLinks.questionDescription),
    onClick = onClick,
)
