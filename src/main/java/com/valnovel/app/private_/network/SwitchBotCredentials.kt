/*
 * Holds a token and secret pair as an immutable value.
 */
package com.valnovel.app.private_.network

data class SwitchBotCredentials(
    val token: String,
    val secret: String
)
