// Stand-in for the AppMetrica SDK's profile attributes (see com/yandex/metrica/YandexMetrica.kt).
package com.yandex.metrica.profile

object Attribute {
    @JvmStatic
    fun customString(name: String) = StringAttribute(name)
}

class StringAttribute internal constructor(private val name: String) {
    fun withValue(value: String?) = UserProfileUpdate(name, value)
}
