/*
 * Turns an incoming URI into a DeepLinkTarget, then turns that target plus the currently selected
 * premise into a navigation route string. A URI whose host matches neither branch gives null, as
 * does a null URI. Blank query values are treated exactly like absent ones. route compares the
 * target premise with the selected one. A differing premise leads through premise_error on
 * main_with_premise, and a match goes straight to the destination.
 */
package deeplink

import android.net.Uri
import deeplink.DeepLinkTarget.Main
import deeplink.DeepLinkTarget.Nps
import deeplink.DeepLinkTarget.Ticket

object DeepLinkParser {

    /**
     * Распарсить диплинк. Хост `app` разбирается только при [isUserActivated], хост `nps` - всегда.
     */
    fun parse(uri: Uri?, isUserActivated: Boolean): DeepLinkTarget? = when {
        uri == null -> null
        // An app link from a non-activated user falls through to the nps check, which fails, so
        // the result is null.
        uri.host == APP_LINK && isUserActivated -> parseAppLink(uri)
        uri.host == NPS_LINK -> parseNpsTarget(uri)
        else -> null
    }


    /**
     * Распарсить диплинк с хостом `app`: первый сегмент пути `main` (или его отсутствие) либо `ticket`.
     * [deepLink] - ссылка, по которой будет осуществляться переход в приложение
     */
    private fun parseAppLink(deepLink: Uri): DeepLinkTarget? {
        // A URI with host app and no path segments gives null here and is parsed as Main.
        val screen = deepLink.pathSegments.getOrNull(0)
        return when (screen) {
            MAIN_SCREEN, null -> parseMainTarget(deepLink)
            TICKET_PATH -> parseTicketTarget(deepLink)
            else -> null
        }
    }


    /**
     * `app/main?premise_id=...`
     */
    private fun parseMainTarget(deepLink: Uri): Main =
        Main(premiseId = deepLink.getQueryParameter(PREMISE_ID_PARAM)?.takeUnless { it.isBlank() })


    /**
     * `nps?premise_id=...`
     */
    private fun parseNpsTarget(deepLink: Uri): Nps? =
        deepLink.getQueryParameter(PREMISE_ID_PARAM)
            ?.takeUnless { it.isBlank() }
            ?.let(::Nps)


    /**
     * `app/ticket?premise_id=...&ticket_id=...`
     */
    private fun parseTicketTarget(deepLink: Uri): Ticket? {

        val premiseId = deepLink.getQueryParameter(PREMISE_ID_PARAM)?.takeUnless { it.isBlank() }
        val ticketId = deepLink.getQueryParameter(TICKET_ID_PARAM)?.takeUnless { it.isBlank() }

        // A ticket link without premise_id yields null. A missing ticket_id is kept as null, so
        // route sends it to ticket_error.
        return premiseId?.let {
            Ticket(
                premiseId = premiseId,
                ticketId = ticketId
            )
        }
    }


    /**
     * The when is exhaustive over the sealed interface, so adding a target type requires a new
     * branch here.
     */
    fun route(
        target: DeepLinkTarget,
        selectedPremiseId: String?
    ): String = when (target) {
        is Main -> mainRoute(target.premiseId, selectedPremiseId)
        is Ticket -> ticketRoute(target, selectedPremiseId)
        is Nps -> npsRoute(target.premiseId, selectedPremiseId)
    }


    /**
     * Маршрут для [Main].
     */
    private fun mainRoute(
        targetPremiseId: String?,
        selectedPremiseId: String?
    ): String = when {
        // Example: target "7", selected "3" gives "main_with_premise/7/premise_error". Target
        // null, selected "3" gives "main". Target null, selected null gives "flat_selection".
        targetPremiseId != null && targetPremiseId != selectedPremiseId ->
            "$MAIN_ROUTE_WITH_PREMISE/$targetPremiseId/$PREMISE_ERROR_ROUTE"

        selectedPremiseId == null -> FLAT_SELECTION_ROUTE
        else -> MAIN_ROUTE
    }


    /**
     * Маршрут для [Nps].
     */
    private fun npsRoute(
        targetPremiseId: String,
        selectedPremiseId: String?
    ): String = when {
        // The target id is non-null, so a null selection differs from it. Target "5", selected
        // null gives "main_with_premise/5/premise_error".
        targetPremiseId != selectedPremiseId ->
            "$MAIN_ROUTE_WITH_PREMISE/$targetPremiseId/$PREMISE_ERROR_ROUTE"

        selectedPremiseId == null -> FLAT_SELECTION_ROUTE
        else -> MAIN_ROUTE
    }


    /**
     * Маршрут для [Ticket].
     */
    private fun ticketRoute(
        target: Ticket,
        selectedPremiseId: String?
    ): String = when {
        // The ticket id is checked first, so a missing ticket id gives ticket_error even when the
        // premises differ.
        target.ticketId == null -> TICKET_ERROR
        // Example: premise "7", ticket "42", selected "3" gives
        // "main_with_premise/7/premise_error?second_step=/appeal/42". With selected "7", the
        // result is "appeal/42".
        target.premiseId != selectedPremiseId ->
            "$MAIN_ROUTE_WITH_PREMISE/${target.premiseId}/$PREMISE_ERROR_ROUTE?" +
                    "$SECOND_STEP=/$APPEAL_ROUTE/${target.ticketId}"

        else -> "$APPEAL_ROUTE/${target.ticketId}"
    }


    /**
     * APP_LINK and NPS_LINK are matched against the URI host, MAIN_SCREEN and TICKET_PATH against
     * the first path segment. The *_ROUTE and TICKET_ERROR values are output routes.
     */
    private const val APP_LINK = "app"
    private const val NPS_LINK = "nps"
    private const val MAIN_SCREEN = "main"
    private const val TICKET_PATH = "ticket"
    private const val PREMISE_ID_PARAM = "premise_id"
    private const val TICKET_ID_PARAM = "ticket_id"
    private const val SECOND_STEP = "second_step"
    private const val MAIN_ROUTE = "main"
    private const val MAIN_ROUTE_WITH_PREMISE = "main_with_premise"
    private const val PREMISE_ERROR_ROUTE = "premise_error"
    private const val FLAT_SELECTION_ROUTE = "flat_selection"
    private const val TICKET_ERROR = "ticket_error"
    private const val APPEAL_ROUTE = "appeal"
}
