/*
 * Outcome of a code send: two fixed failure cases, or Sent with resend timing and an optional
 * block date.
 */
package com.beldevia.data.model.domain

import java.util.Date

sealed class SendCodeResult {

    object AccountNotCreated : SendCodeResult()
    object NotRegistered : SendCodeResult()
    data class Sent(
        val timeToResend: Long,
        val wasSentJustNow: Boolean,
        val blockedTo: Date?
    ) : SendCodeResult()
}
