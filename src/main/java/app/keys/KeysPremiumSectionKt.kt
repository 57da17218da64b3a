/*
 * Renders one premium-key section of a screen by reading two flows from a key-specific
 * KeysBannerViewModel: a section state and a nullable availability flag. keysPremiumSection first
 * asks shouldHideKeysSection whether this key type is visible for the current flag. Only if it is
 * does the state pick what is drawn: a shimmer, a reminder banner, a premium button, key cards, or
 * nothing but a log line. Click handlers send the key data of the loaded or error state back to
 * the same view model. keysSectionItem wraps the whole section as a single LazyColumn item.
 */
package app.keys

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import banners.PromoBanner
import buttons.PremiumButton
import dates.DateFormatter
import premium.Painter
import org.koin.core.parameter.parametersOf
import org.koin.compose.currentKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import logging.Logger
import res.AddressIcons
import res.Strings
import app.html.BrushBox
import app.keys.KeysPremiumState
import theme.AppTheme
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shows the reminder banner, whose body is the reminder string followed by the formatted date in
 * emphasis style; the same onClick serves the primary button and a tap anywhere on the banner.
 */
@Composable
public fun showKeyRememberBanner(paddings: PaddingValues, date: Date, timeZone: String, onClick: () -> Unit) {

    // One shape is shared by the banner and its image so their corners match.
    val shape = RoundedCornerShape(12.dp)

    val annotatedText = buildAnnotatedString {
        append(stringResource(Strings.keyRememberText))
        withStyle(
            style = AppTheme.typography.emphasis.copy(color = AppTheme.colors.emphasisText).toSpanStyle(),
        ) {
            append(formatDateWithTimeZone(date, timeZone))
        }
    }

    PromoBanner(
        modifier = Modifier.padding(paddings),
        title = stringResource(Strings.keyRememberTitle),
        text = annotatedText,
        imageModel = AddressIcons.keyRememberImage,
        shape = shape,
        primaryButtonText = stringResource(Strings.keyRememberButton),
        primaryButtonOnClick = onClick,
        onBannerClick = onClick,
        imageShape = shape,
        backgroundColor = AppTheme.colors.bannerBackground,
    )
}

/**
 * Formats with a fixed Russian-locale pattern of day, full month name and 24-hour time, shifted to
 * the offset given by timeZone. The offset is appended to "GMT", so "+3" yields the zone GMT+3,
 * and java.util.TimeZone falls back to plain GMT for an ID it cannot parse.
 */
private fun formatDateWithTimeZone(date: Date, timeZone: String): String {
    val stringBuilder = SimpleDateFormat("d MMMM \u0432 HH:mm", Locale.forLanguageTag("ru"))
    val timeZone = TimeZone.getTimeZone("GMT$timeZone")
    return DateFormatter.formatWithTimeZone(stringBuilder, date, timeZone)
}

/**
 * Keys Premium Section
 *
 * Правила:
 * - FIRST ключ показываем, только пока isAvailable == null
 * - SECOND ключ показываем, только если isAvailable != null
 * - Не показывать, если ключ уже активирован (isAvailable = true)
 */
@Composable
public fun keysPremiumSection(
    key: PremiumKeyType,
    paddings: PaddingValues = PaddingValues(),
    modifier: Modifier = Modifier
) {
    val scope = currentKoinScope()
    // Parameters are supplied lazily so the factory can hand the key type to the view model when
    // it is constructed.
    val parameters = { parametersOf(key) }
    val owner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // ViewModelProvider hands back the instance already held by the owner for this class and key,
    // so the view model outlives this composable.
    val viewModel = remember(null, parameters) {
        val viewModelClass = KeysBannerViewModel::class
        val factory = getViewModelFactory(owner, viewModelClass, null, parameters, scope = scope)
        // The store key joins the class name and the key type, so FIRST and SECOND sections under
        // the same owner get separate view model instances rather than sharing one.
        ViewModelProvider(owner, factory).get("${viewModelClass.java.name}:$key", viewModelClass.java)
    }
    // Both flows are collected here, so a new value from either one recomposes the section.
    val state = viewModel.getSectionState().collectAsState().value
    val isAvailable = viewModel.getBannerVisibility().collectAsState().value

    Box(
        modifier = modifier,
    ) {
        // Branches are tried top to bottom, so the visibility check wins over every state. The
        // Empty and Initial states only log and leave the Box empty.
        when {
            // Не показываем для SECOND, если isAvailable == null
            shouldHideKeysSection(isAvailable, key) -> {
                Logger.log("key section not visible")
            }

            state == KeysPremiumState.KeysLoadingState -> {
                keysSectionShimmer(paddings)
            }

            state == KeysPremiumState.KeysEmptyState -> {
                Logger.log("Section keys premium is error STATE: $state")
            }

            state is KeysPremiumState.KeysLoadedState -> {
                val loadedState = (state as KeysPremiumState.KeysLoadedState)
                showKeyRememberBanner(
                    paddings = paddings,
                    date = loadedState.date,
                    timeZone = loadedState.timeZone,
                    onClick = { onKeysBannerAction(viewModel, state) }
                )
            }

            state is KeysPremiumState.KeysErrorState -> {
                val errorState = (state as KeysPremiumState.KeysErrorState)

                // A remote image is used only when the state enables it and supplies a URL;
                // otherwise the bundled premium key icon is drawn.
                val icon = if (errorState.isImageEnabled && errorState.imageUrl != null) {
                    Painter.Remote(errorState.imageUrl)
                } else {
                    Painter.Resource(AddressIcons.premiumKeyIcon)
                }

                Surface(
                    modifier = Modifier.padding(paddings),
                    shape = AppTheme.shapes.card,
                    elevation = 4.dp,
                ) {
                    keysPremiumContent(viewModel, icon, state)
                }
            }

            // Both keys of the cards state are passed on together, so one section shows the first
            // and second key side by side.
            state is KeysPremiumState.KeysCardsState -> {
                val cardsState = (state as KeysPremiumState.KeysCardsState)
                keysPremiumCards(
                    paddings,
                    cardsState.firstKey,
                    cardsState.secondKey
                )
            }

            state == KeysPremiumState.KeysInitialState -> {
                Logger.log("Data is null! STATE: $state")
            }
        }
    }
}

/**
 * Called only from the banner built in the loaded branch, which is why the cast to KeysLoadedState
 * holds there.
 */
private fun onKeysBannerAction(
    viewModel: KeysBannerViewModel,
    state: KeysPremiumState
) {
    val loadedState = state as KeysPremiumState.KeysLoadedState
    viewModel.onRememberBannerClick(loadedState.keyData)
}

@Composable
private fun keysPremiumContent(
    viewModel: KeysBannerViewModel,
    icon: Painter,
    state: KeysPremiumState
) {
    PremiumButton(
        height = 122.dp,
        title = stringResource(Strings.keysPremiumTitle),
        subtitle = stringResource(Strings.keysPremiumSubtitle),
        onClick = { onPremiumKeyClick(viewModel, state) },
        buttonIcon = icon
    )
}

/**
 * Called only from the button built in the error branch, which is why the cast to KeysErrorState
 * holds. Both the key data and the extra data go to the view model.
 */
private fun onPremiumKeyClick(
    viewModel: KeysBannerViewModel,
    state: KeysPremiumState
) {
    val errorState = state as KeysPremiumState.KeysErrorState
    viewModel.onPremiumBannerClick(errorState.keyData, errorState.extraData)
}

/**
 * Placeholder drawn while the state is loading, filling the full width at a fixed 100 dp height.
 */
@Composable
private fun keysSectionShimmer(paddings: PaddingValues = PaddingValues()) {
    BrushBox(
        modifier = Modifier
            .padding(paddings)
            .fillMaxWidth()
            .background(AppTheme.colors.shimmerBackground)
            .height(100.dp),
        shape = RoundedCornerShape(4.dp)
    )
}

/**
 * Вспомогательная функция для проверки видимости секции.
 * Логика:
 * - Для SECOND ключа: показываем только если isAvailable != null
 * - Для FIRST ключа: не показываем если isAvailable != null (ключ уже активирован)
 * - Любой ключ не видим если isAvailable == true
 */
private fun shouldHideKeysSection(isAvailable: Boolean?, key: PremiumKeyType): Boolean {
    // Worked cases: null with FIRST passes all three checks and shows; null with SECOND stops
    // here; false with SECOND shows; false with FIRST stops at the next check; true stops every
    // key. So FIRST appears only while the flag is null, and SECOND only while it is false.
    if (isAvailable == null && key == PremiumKeyType.SECOND) return true
    if (isAvailable != null && key == PremiumKeyType.FIRST) return true
    if (isAvailable == true) return true
    return false
}

/**
 * Extension для добавления Keys Premium Section в LazyColumn
 */
public fun LazyListScope.keysSectionItem(
    key: PremiumKeyType,
    paddings: PaddingValues,
    modifier: Modifier = Modifier
) {
    // Each call adds exactly one item. The section inside it may still draw nothing when it is
    // hidden or its state is Empty or Initial.
    item {
        keysPremiumSection(key, paddings, modifier)
    }
}
