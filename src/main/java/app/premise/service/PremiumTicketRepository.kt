/*
 * Gathers keys-premium section data for a premise id. Each API call is wrapped in runCatching, so
 * any thrown failure becomes null instead of propagating. login runs the keys-section fetch and
 * the issue-ticket status post separately, so one failing does not discard the other. logout
 * fetches only the readiness status.
 */
package app.premise.service

import app.premium2.KeysPremiumSectionDataV2
import com.beldevia.feature.screens.main.premium.data.model.network.KeyPremiumIssueTicketRequest
import premium.api.PremiumKeysApi
import unnamed.toDomainKeysSection
import unnamed.toDomainReadinessStatus
import unnamed.toDomainTicketSection

internal class PremiumTicketRepository(
    private val api: PremiumKeysApi
) : LoginSource {
    override suspend fun login(premiseId: String): KeysPremiumSectionDataV2 {
        val request = KeyPremiumIssueTicketRequest(premiseId)
        val servicesSection = runCatching {
            api.getKeysSection(premiseId).toDomainKeysSection()
        }.getOrNull()
        val ticketSection = runCatching {
            api.postIssueTicketStatus(request).toDomainTicketSection()
        }.getOrNull()
        // Either field may be null if its call failed, and both may be null together.
        return KeysPremiumSectionDataV2(
            serviceData = servicesSection,
            ticketData = ticketSection,
        )
    }

    override suspend fun logout(premiseId: String): com.beldevia.data.model.domain.main_page.ReadinessStatusSectionData? {
        return runCatching {
            api.getReadinessStatus(premiseId).toDomainReadinessStatus()
        }.getOrNull()
    }
}
