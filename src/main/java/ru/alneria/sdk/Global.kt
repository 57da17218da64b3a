@file:JvmName("Global")

package ru.alneria.sdk

import ru.alneria.sdk.map.GlobalMapOptions
import ru.alneria.sdk.platform.AudioDriver
import ru.alneria.sdk.platform.HttpClient
import ru.alneria.sdk.platform.HttpOptions
import ru.alneria.sdk.platform.KeySource
import ru.alneria.sdk.platform.LogOptions
import ru.alneria.sdk.platform.VendorConfig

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
