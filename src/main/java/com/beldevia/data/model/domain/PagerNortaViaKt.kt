/*
 * Maps a PremiseDetail to PagerNortaVia, keeping its id.
 */
@file:JvmName("PagerNortaViaKt")

package com.beldevia.data.model.domain

import com.beldevia.data.model.domain.premise.CompanyType
import com.beldevia.data.model.domain.premise.PremiseDetail

fun PremiseDetail.toNortaVia(): PagerNortaVia {
    val id = this.id
    // A missing account, company or type falls back to BUILDER.
    val type = this.account?.company?.type ?: CompanyType.BUILDER
    return PagerNortaVia(id, type)
}
