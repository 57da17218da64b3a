/*
 * Conversion helpers for navigation boundaries: phases to destinations, deep-link main sections to
 * page links, and JalreVo values to deep-link info.
 */
package app.mainnav

import app.deeplink.DeepLinkRouter
import app.nav.Event
import app.nav.NavDestination
import britelor.Phase
import jalrevo.JalreVo

/* ===================== Mappers ===================== */

fun Phase.toScreenType(): NavDestination = when (this) {
    // Any phase without its own branch falls back to Primary, the same result as Start.
    Phase.Start -> NavDestination.Primary
    Phase.Middle -> NavDestination.Secondary
    Phase.Review -> NavDestination.Tertiary
    Phase.Finish -> NavDestination.Quaternary
    else -> NavDestination.Primary
}

/**
 * Sections with no page link map to null, so callers can skip them.
 */
fun DeepLinkRouter.MainSection.toPageLink(): Event? = when (this) {
    DeepLinkRouter.MainSection.METERS -> Event.METERS
    DeepLinkRouter.MainSection.REQUESTS_CURRENT -> Event.REQUESTS_CURRENT
    DeepLinkRouter.MainSection.REQUESTS_HISTORY -> Event.REQUESTS_HISTORY
    DeepLinkRouter.MainSection.PAYMENTS_HISTORY -> Event.PAYMENTS_HISTORY
    DeepLinkRouter.MainSection.PAYMENTS_CURRENT -> Event.PAYMENTS_CURRENT
    DeepLinkRouter.MainSection.SERVICES -> Event.SERVICES
    else -> null
}

fun JalreVo.toPageLinkInfo(): JalreVoDeepLink =
    JalreVoDeepLink(
        premiseId,
        deepLink
    )
