package com.beldevia.data.model.mappers.acceptanceservice

import com.beldevia.data.model.domain.main_page.ChecklistBannerStatus
import com.beldevia.data.model.network.acceptanceservice.AcceptanceBannerDataNt

/**
 * The server's banner status as the main page shows it. Assumed values: the tree names no status
 * of this response, so the keys are the banner kinds' names in snake case; any other status, or
 * none, hides the banner.
 */
fun AcceptanceBannerDataNt.toBannerStatus(): ChecklistBannerStatus = when (status) {
    "waiting" -> ChecklistBannerStatus.Waiting
    "ready" -> ChecklistBannerStatus.Ready(text)
    "congratulation" -> ChecklistBannerStatus.Congratulation
    "transmission" -> ChecklistBannerStatus.Transmission
    else -> ChecklistBannerStatus.Empty
}
