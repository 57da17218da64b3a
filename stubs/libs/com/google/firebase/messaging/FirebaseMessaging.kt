// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), whose push service can't be
// had here: it issues the device's push token itself (a random id kept in the app's preferences until
// deleted), so sign-in and logout can register and drop it; no push ever arrives.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.util.UUID

class FirebaseMessaging private constructor(context: Context) {
    private val preferences = context.getSharedPreferences("push_token_stand_in", Context.MODE_PRIVATE)

    val token: Task<String>
        get() = synchronized(this) {
            val stored = preferences.getString(KEY_TOKEN, null)
            Tasks.forResult(stored ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_TOKEN, it).apply() })
        }

    fun deleteToken(): Task<Void?> = synchronized(this) {
        preferences.edit().remove(KEY_TOKEN).apply()
        Tasks.forResult(null)
    }

    companion object {
        private const val KEY_TOKEN = "token"

        @Volatile
        private var instance: FirebaseMessaging? = null

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance ?: synchronized(this) {
            instance ?: FirebaseMessaging(FirebaseApp.getInstance().applicationContext).also { instance = it }
        }
    }
}
