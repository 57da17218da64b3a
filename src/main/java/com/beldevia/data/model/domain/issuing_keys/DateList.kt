/*
 * pairs a list of date entries with a time zone string.
 */
package com.beldevia.data.model.domain.issuing_keys

data class DateList(
	val dates: List<DateItem>,
	val timeZone: String
)
