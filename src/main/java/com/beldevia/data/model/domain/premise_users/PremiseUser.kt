/*
 * Holds one user's id and name, plus a photo value that may be null.
 */
package com.beldevia.data.model.domain.premise_users

data class PremiseUser(
    val id: String,
    val name: String,
    val photo: String?,
)
