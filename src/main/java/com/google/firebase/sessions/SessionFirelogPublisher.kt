/*
 * Resolves the session publisher from the default Firebase app's component registry through the
 * companion accessor.
 */
package com.google.firebase.sessions

import com.google.firebase.Firebase
import com.google.firebase.app
import e9.y

internal interface SessionFirelogPublisher {
    fun a(event: y)

    companion object {
        fun a(): SessionFirelogPublisher =
            Firebase.app[SessionFirelogPublisher::class.java]
    }
}
