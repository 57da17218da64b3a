/*
 * Picks the join-to-program banner layout by version number and wires the caller's click handler
 * into it. Version 1 builds a clickable shared collapsed layout, and version 2 delegates to
 * JoinToLoyaltyBannerV2.
 */
package app.premium.banner

import logging.Logger2
import androidx.compose.foundation.clickable
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import banner2.JoinToLoyaltyBannerV2

@Composable
fun joinToProgramBanner(version: Int, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Only versions 1 and 2 render anything; any other value is logged and leaves the slot empty.
    when (version) {
        1 -> joinToProgramLayoutV1(modifier = modifier, onClick = onClick)
        2 -> joinToProgramLayoutV2(modifier = modifier, onClick = onClick)
        else -> Logger2.log("Unknown join to loyalty program banner UI version found: $version")
    }
}

@Composable
private fun joinToProgramLayoutV1(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // With a null interactionSource, Compose creates one internally, so the ripple still shows on
    // press.
    val clickableModifier = modifier.clickable(
        interactionSource = null,
        indication = ripple(),
        onClick = onClick
    )

    // The four slots are filled from JoinToProgramBannerComposables, and the subtitle uses its
    // empty entry.
    baseCollapsedBanner(
        clickableModifier,
        titleField = JoinToProgramBannerComposables.titlePreview,
        subtitleField = JoinToProgramBannerComposables.emptyPreview,
        bottomField = JoinToProgramBannerComposables.collapsedPreview,
        trailingField = JoinToProgramBannerComposables.iconPreview,
    )
}

@Composable
private fun joinToProgramLayoutV2(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // The click handler becomes onJoin; the modifier is passed through unchanged.
    JoinToLoyaltyBannerV2(modifier = modifier, onJoin = onClick)
}
