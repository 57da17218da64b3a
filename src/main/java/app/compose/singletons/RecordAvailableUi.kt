/*
 * Builds a Compose info page that offers to request a record for one service. RecordAvailableUi
 * gets a RecordAvailableViewModel through Koin's view-model factory and passes it into
 * InfoPageScaffold. It then fills the scaffold's bottom bar with a full-width button and a short
 * note. Pressing the button hands serviceId and serviceType, unchanged, to the view model's
 * openRecordAvailable. The scaffold's navigation click calls goBack. The file-level opt-in covers
 * the Koin APIs marked internal that this lookup uses.
 */
@file:OptIn(KoinInternalApi::class)
package app.compose.singletons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.button.TextButton
import app.button.ButtonSize
import androidx.compose.foundation.layout.ColumnScope
import app.zenririx.InfoPageScaffold
import app.uikit.ComposeTextFactory
import com.beldevia.data.model.domain.services_common.ServiceType
import recordavailable.ui.RecordAvailableDrawables
import recordavailable.ui.RecordAvailableStrings
import recordavailable.ui.RecordAvailableViewModel
import ui.theme2.AppTheme
import uikit.composition.HeightSpacer
import uikit.composition.WidthSpacer
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.context.GlobalContext

@Composable
fun RecordAvailableUi(
    serviceId: String,
    serviceType: ServiceType
) {
    // Throws IllegalStateException if the page is composed where no ViewModelStoreOwner is
    // provided, because the view model needs a store to live in.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Uses Koin's root scope, so the view model's dependencies come from global definitions. Koin
    // must already be started, or GlobalContext.get() throws.
    val scope = GlobalContext.get().scopeRegistry.rootScope

    // remember stops the factory and provider lookup from running again on each recomposition.
    // ViewModelProvider returns the instance already kept by this owner, if there is one.
    val vm: RecordAvailableViewModel = remember {
        ViewModelProvider(
            owner = viewModelStoreOwner,
            factory = getViewModelFactory(
                owner = viewModelStoreOwner,
                clazz = RecordAvailableViewModel::class,
                qualifier = null,
                parameters = null,
                scope = scope
            )
        )[RecordAvailableViewModel::class.java]
    }

    // The message slot is left empty, so all of the page's content goes in bottomBar. That
    // lambda's ColumnScope receiver is passed on as cellScope.
    InfoPageScaffold(
        imageRes = AppTheme.images.infoPage,
        headline = ComposeTextFactory.createResourceContainer(RecordAvailableStrings.TITLE),
        message = { },
        bottomBar = { modifier ->
            recordAvailableContent(vm, serviceId, serviceType, this, modifier)
        },
        onNavClick = vm::goBack
    )
}

/**
 * Stacks the action button, an 8 dp gap and the note from the top, aligned to the start, inside
 * the modifier that the scaffold supplies.
 */
@Composable
private fun recordAvailableContent(
    viewModel: RecordAvailableViewModel,
    serviceId: String,
    serviceType: ServiceType,
    cellScope: ColumnScope,
    modifier: Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(RecordAvailableStrings.BUTTON_TEXT),
            size = ButtonSize.LARGE,
            onClick = { requestRecord(viewModel, serviceId, serviceType) },
        )

        HeightSpacer(8.dp)

        InfoNote()
    }
}

/**
 * The icon has no content description, so accessibility services read only the note's text.
 */
@Composable
private fun InfoNote() {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(id = RecordAvailableDrawables.NoteIcon),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = AppTheme.colors.iconSecondary,
        )

        WidthSpacer(4.dp)

        Text(
            text = stringResource(RecordAvailableStrings.NOTE_TEXT),
            color = AppTheme.colors.bodySecondaryText,
            style = AppTheme.typography.body
        )
    }
}

/**
 * Forwards the click to the view model with the page's arguments and adds no checks of its own.
 */
private fun requestRecord(
    viewModel: RecordAvailableViewModel,
    serviceId: String,
    serviceType: ServiceType
) {
    viewModel.openRecordAvailable(
        serviceId = serviceId,
        serviceType = serviceType
    )
}
