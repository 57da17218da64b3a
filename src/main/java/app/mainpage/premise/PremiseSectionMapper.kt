/*
 * Converts loaded premise data into the Content state, mapping url to image and shortNotifications
 * to tags.
 */
package app.mainpage.premise

import com.beldevia.data.model.domain.main_page.PremiseSectionData

internal fun PremiseSectionData.toSectionState(): OwnerPhoneState =
    OwnerPhoneState.Content(
        type = type,
        image = url,
        company = companyName,
        project = residentialComplexName,
        tags = shortNotifications,
    )
