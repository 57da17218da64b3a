/*
 * Maps chat network models to domain ones, converting every participant in list order.
 */
package com.beldevia.data.model.mappers.chat

import com.beldevia.data.model.domain.chat.ChatInfo
import com.beldevia.data.model.domain.chat.ChatUser
import com.beldevia.data.model.network.chat.ChatNt
import com.beldevia.data.model.network.chat.ChatUserNt

internal fun ChatNt.toDomain(): ChatInfo = ChatInfo(
    id = id,
    users = users.map { it.toDomain() }
)

/**
 * Absent name parts become empty strings, so the domain user holds no nulls for them.
 */
internal fun ChatUserNt.toDomain(): ChatUser = ChatUser(
    id = id,
    name = firstName.orEmpty(),
    middleName = middleName.orEmpty(),
    lastName = lastName.orEmpty()
)
