/*
 * Builds a domain Intercom from id, title and name, passed by position in that order.
 */
package com.beldevia.data.model.mappers.intercom_selection

import com.beldevia.data.model.domain.intercom_selection.Intercom
import com.beldevia.data.model.network.main_page.MainIntercomNt

fun MainIntercomNt.toDomain() = Intercom(id, title, name)
