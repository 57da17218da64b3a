/*
 * Feature flag for the placeholder banner about total debt; isEnabled reads key from the provider.
 */
package app.config.features

import debug.features.ConfigsProvider
import debug.features.Feature

/**
 * Флаг для показа баннера-заглушки по общему долгу.
 */
class PaymentsPlaceholderBannerFlag(
    private val configsProvider: ConfigsProvider,
) : Feature {
    override val key: String = "uk_payments_placeholder_banner"
    override val name: String = "Баннера\u2011заглушки по общему долгу "
    fun isEnabled(): Boolean = configsProvider.isEnabled(key)
}
