/*
 * Converts a domain User into UserDataState, carrying patronymic as middleName and avatarUrl as
 * imageUrl.
 */
package app.userstate

import com.beldevia.data.model.domain.User

/**
 * Mapper: Convertit User en UserDataState
 */
fun User.toUserDataState(): UserDataState {
    return UserDataState(
        name = name,
        surname = surname,
        middleName = patronymic,
        phone = phone,
        imageUrl = avatarUrl,
        email = email
    )
}
