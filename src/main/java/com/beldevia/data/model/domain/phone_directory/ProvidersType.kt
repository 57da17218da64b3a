/*
 * Provider category with a name, a string typeId and an icon string.
 */
package com.beldevia.data.model.domain.phone_directory

data class ProvidersType(
    val name: String,
    val typeId: String,
    val icon: String
)
