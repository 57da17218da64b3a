/*
 * Holds a chat participant's id and name parts as plain strings.
 */
package com.beldevia.data.model.domain.chat

data class ChatUser(
    val id: String,
    val name: String,
    val middleName: String,
    val lastName: String
)
