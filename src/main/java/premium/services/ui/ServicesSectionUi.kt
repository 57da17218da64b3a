/*
 * Shows a header and a horizontal strip of premium service cards, backed by a view model that Koin
 * builds inside composition. ServicesSection gets the view model, collects its state, and shows
 * either a shimmer while loading or the content. The content places a title row with a link above
 * a lazy row of cards. Card taps go back to the view model through onItemSelected, while the link
 * dismisses the surrounding container when one is provided.
 */
package premium.services.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.phonedirectory.KoinCompositionHelper
import app.logging.Logger
import app.premium2.PremiumService
import app.res.R
import app.premium.compositions.LocalContainerEventsHolder
import app.network3.FormatUtils
import app.button.ButtonSize
import app.button.LinkButton
import app.uikit.tags.ChipIconStyle
import app.uikit.tags.Tag
import uikit.composition.HeightSpacer
import uikit.composition.WeightSpacer
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import coil.compose.AsyncImage
import premium.services.ServicesSectionViewModel
import ui.theme2.AppTheme

@Composable
fun ServicesSection(paddings: PaddingValues) {
    // The Koin scope is read during composition so that the factory below can build the view model
    // from this composition's scope.
    val scope = KoinCompositionHelper.currentScope()

    // Throws IllegalStateException with this message when no owner is provided, because the
    // ViewModelProvider needs a store to keep the instance in.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // keyed by the (absent) qualifier and parameters
    val viewModel = remember(null, null) {
        // ViewModelProvider returns the instance already held in the owner's store for this class,
        // so recompositions reuse one view model and the factory is used only when none exists
        // yet.
        ViewModelProvider(
            owner = viewModelStoreOwner,
            factory = getViewModelFactory(
                clazz = ServicesSectionViewModel::class,
                owner = viewModelStoreOwner,
                qualifier = null,
                parameters = null,
                scope = scope
            )
        )[ServicesSectionViewModel::class.java]
    }

    // collectAsState makes this function recompose on each new state emission.
    val state by viewModel.state.collectAsState()
    // The holder can be null, and then the title link's click does nothing.
    val containerHolder = LocalContainerEventsHolder.current

    // Only the loading flag picks the branch, and state.data is read only once loading is false.
    if (state.loading) {
        ServicesShimmer(paddings = paddings)
    } else {
        // Card taps go to the view model, while the title link only dismisses the container.
        ServicesContent(
            paddings = paddings,
            services = state.data as List<PremiumService>,
            onDefaultClick = {
                containerHolder?.dismiss()
            },
            onServiceClick = { viewModel.onItemSelected(it) }
        )
    }
}

@Composable
private fun ServicesContent(
    paddings: PaddingValues,
    services: List<PremiumService>,
    onDefaultClick: () -> Unit,
    onServiceClick: (PremiumService) -> Unit
) {
    // Background comes before padding in the chain, so the padded area is filled with the
    // background colour too.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .padding(paddings),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(onDefaultClick)
        HeightSpacer(12.dp)
        ServicesRow(services, onServiceClick)
    }
}

@Composable
private fun ServicesRow(
    list: List<PremiumService>,
    onClick: (PremiumService) -> Unit
) {
    // The horizontal content padding uses the same dimension as the title row, so the first card
    // lines up with the start of the title; cards are spaced 8 dp apart.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(
            horizontal = dimensionResource(R.dimen.divider_layout)
        ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // No key is given, so items are identified by their position in the list.
        items(list) { service ->
            PremiumServiceItem(
                service = service,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun PremiumServiceItem(service: PremiumService, onClick: (PremiumService) -> Unit) {
    // deletion of default android ripple

    val source = remember { MutableInteractionSource() }
    // Each card is 132 dp wide and at least 158 dp tall. clickable comes before background and
    // padding in the chain, so the whole card, including its inset, takes taps. The 8 dp padding
    // is applied after the rounded background, so it forms an inner margin inside the surface.
    Column(
        modifier = Modifier
            .width(132.dp)
            .heightIn(min = 158.dp)
            .clickable(source, null) {
                onClick.invoke(service)
            }
            .background(color = AppTheme.colors.surface, shape = RoundedCornerShape(12.dp))
            .padding(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = service.name,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
        )

        // An empty description hides the subtitle, and an error is logged each time the card
        // composes.
        if (service.description.isNotEmpty()) {
            Text(
                text = service.description,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        } else Logger.e("Service subtitle is hidden cause description is empty")

        // A tag chip appears only when the service has a tag; its label is capitalized through the
        // FormatUtils extension.
        service.tag?.let {
            Tag(
                text = with(FormatUtils) { it.label.capitalize() },
                tagStyle = ChipIconStyle.NoIcon,
                color = AppTheme.colors.primary,
                textColor = AppTheme.colors.secondary,
                cornerRadius = 4.dp,
                paddings = PaddingValues(horizontal = 4.dp, vertical = 2.dp),
                textStyle = AppTheme.typography.caption,
            )
        }

        WeightSpacer()
        // The image is fitted inside a full-width box 56 dp tall and clipped to the theme's medium
        // shape. It has a null content description, so it is treated as decorative.
        AsyncImage(
            model = service.image,
            contentDescription = null,
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .clip(AppTheme.shapes.medium),
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
private fun SectionTitle(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.divider_layout)),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.services_section_title),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.header
        )
        WeightSpacer(0.1f)

        // Clicking runs the callback passed down from ServicesSection, which dismisses the
        // container.
        LinkButton(
            text = stringResource(R.string.services_section_link),
            size = ButtonSize.LARGE,
            doOnClick = onClick,
        )
    }
}
