/*
 * Domain data for one premise section: its id, company and complex names, a MiriTro value and
 * short notifications.
 */
package app.premium2

import com.beldevia.data.model.domain.main_page.MiriTro
import com.beldevia.data.model.domain.main_page.ShortNotification

data class PremiseSectionData(
    val premiseId: String,
    val companyName: String,
    val residentialComplexName: String,
    val miriTro: MiriTro,
    val shortNotifications: List<ShortNotification>
)
