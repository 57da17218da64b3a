@file:JvmName("Global")

package ru.dgis.sdk

import ru.dgis.sdk.map.GlobalMapOptions
import ru.dgis.sdk.platform.AudioDriver
import ru.dgis.sdk.platform.HttpClient
import ru.dgis.sdk.platform.HttpOptions
import ru.dgis.sdk.platform.KeySource
import ru.dgis.sdk.platform.LogOptions
import ru.dgis.sdk.platform.VendorConfig

/**
 * Создаёт контекст SDK в нативной части.
 */
@JvmName("\$createContext")
external fun createContext(applicationContext: Any,
                  appInfo: VendorAppInfo,
                  httpClient: HttpClient?,
                  audioDriver: AudioDriver?,
                  httpOptions: HttpOptions,
                  logOptions: LogOptions,
                  vendorConfig: VendorConfig,
                  keySource: KeySource,
                  dataCollectionConsent: PersonalDataCollectionConsent,
                  globalMapOptions: GlobalMapOptions): Context

/**
 * Возвращает менеджер системной памяти для контекста.
 */
external fun getSystemMemoryManager(context: Context): SystemMemoryManager
