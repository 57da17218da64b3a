/*
 * Pairs a phone number with a Long sentAt value recording when a code was sent.
 */
package com.beldevia.data.model.db

data class SentCodeDb(
    val phone: String,
    val sentAt: Long
)
