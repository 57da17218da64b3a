// Stand-in for the AppMetrica SDK's user profile (see com/yandex/metrica/YandexMetrica.kt): named string attributes.
package com.yandex.metrica.profile

class UserProfile private constructor(val values: Map<String, String?>) {
    class Builder internal constructor() {
        private val values = linkedMapOf<String, String?>()

        fun apply(update: UserProfileUpdate) = apply { values[update.name] = update.value }

        fun build() = UserProfile(values.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class UserProfileUpdate internal constructor(val name: String, val value: String?)
