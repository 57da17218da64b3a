// Stand-in for the AppMetrica SDK's configuration (see YandexMetrica.kt): holds the API key it is built with.
package com.yandex.metrica

class YandexMetricaConfig private constructor(val apiKey: String) {
    class Builder internal constructor(private val apiKey: String) {
        fun build() = YandexMetricaConfig(apiKey)
    }

    companion object {
        @JvmStatic
        fun newConfigBuilder(apiKey: String) = Builder(apiKey)
    }
}
