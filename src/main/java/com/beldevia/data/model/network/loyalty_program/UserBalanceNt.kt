/*
 * Pairs an optional user string with an optional Float balance.
 */
package com.beldevia.data.model.network.loyalty_program

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBalanceNt(val user: String?, val balance: Float?)
