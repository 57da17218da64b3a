package testing

import androidx.test.core.app.ApplicationProvider
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

/**
 * Activates AppMetrica the way App does at start (the real SDK refuses reports before that), for tests
 * that run the app's analytics without App.
 */
fun activateAppMetrica() = YandexMetrica.activate(
    ApplicationProvider.getApplicationContext(),
    YandexMetricaConfig.newConfigBuilder(System.getProperty("app.metrica.apiKey", "00000000-0000-0000-0000-000000000000")).build(),
)
