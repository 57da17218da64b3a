package app.premium2

import com.beldevia.data.model.mappers.main_page.toDomain
import com.beldevia.data.model.network.main_page.PremiseSectionDataNt

/**
 * The premise id is supplied by the caller, not read from the network object. Notifications keep
 * their received order.
 */
fun PremiseSectionDataNt.toPremiseSectionData(premiseId: String): PremiseSectionData {
    return PremiseSectionData(
        premiseId = premiseId,
        companyName = this.companyName,
        residentialComplexName = this.residentialComplexName,
        miriTro = this.miriTro.toDomain(),
        shortNotifications = this.shortNotifications.map { it.toDomain() }
    )
}
