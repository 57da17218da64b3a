/*
 * Immutable value for a new user's role, names and contacts; patronymic and email may be null.
 */
package com.beldevia.data.model.domain.adding_user

data class AddingUserData (

    val role: String,

    val name: String,

    val surname:String,

    val patronymic:String?,

    val phone: String,

    val email: String?
)
