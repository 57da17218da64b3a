/*
 * Holds one required account number string, and Moshi generates its adapter.
 */
package com.beldevia.data.model.network.premise_info

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountDataNt(
    val number: String
)
