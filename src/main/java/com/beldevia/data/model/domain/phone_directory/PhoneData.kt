/*
 * One phone entry: value and icon are required, while comment may be null.
 */
package com.beldevia.data.model.domain.phone_directory

data class PhoneData(
    val value: String,
    val comment: String?,
    val icon: String
)
