/*
 * Builds settings rows from service entries and from the app version, and resolves each row's icon
 * and title. An explicit value is used when present; otherwise a built-in resource is chosen by
 * the row id, and unknown ids get the default icon and title.
 */
package app.settings.screen

import app.uikit.ComposeIconContainer
import app.uikit.ComposeTextContainer
import app.uikit.ComposeTextFactory
import com.beldevia.data.model.domain.services_page.ServiceItem
import settings.main.SettingsStrings
import settings.main.SettingsTitles

/**
 * Title and icon are always set, so titleFor and iconFor never fall back for these rows, even if a
 * service id equals a built-in id. A service without an icon URL gets the default icon resource.
 */
fun ServiceItem.fromService(onClick: () -> Unit) = SettingsItem(
    id = id,
    title = ComposeTextFactory.createStringContainer(name),
    icon = icon?.let { ComposeIconContainer.UrlContainer(it) }
        ?: ComposeIconContainer.ResContainer(SettingsStrings.defaultIcon),
    action = onClick,
)

/**
 * With no title or icon, titleFor and iconFor pick the about-app resources through the "about_app"
 * id. The version string fills the version resource, the chevron is hidden, and a click does
 * nothing.
 */
fun aboutAppItem(version: String) = SettingsItem(
    "about_app",
    trailing = ComposeTextFactory.createResourceContainer(SettingsTitles.appVersion, version),
    showChevron = false,
) { }

// Explicit icon, otherwise a built-in one picked by the item id
val SettingsItem.iconFor: ComposeIconContainer
    get() = icon ?: ComposeIconContainer.ResContainer(
        when (id) {
            "about_app" -> SettingsStrings.aboutApp
            "keyless_access" -> SettingsStrings.solmeTia
            "manage_lorratec" -> SettingsStrings.manageLorratec
            "personal_data" -> SettingsStrings.personalData
            "security" -> SettingsStrings.security
            "notifications" -> SettingsStrings.notifications
            else -> SettingsStrings.defaultIcon
        }
    )

// Explicit title, otherwise a built-in one picked by the item id
val SettingsItem.titleFor: ComposeTextContainer
    get() = title ?: ComposeTextContainer.ResourceContainer(
        when (id) {
            "about_app" -> SettingsTitles.aboutApp
            "keyless_access" -> SettingsTitles.solmeTia
            "manage_lorratec" -> SettingsTitles.manageLorratec
            "personal_data" -> SettingsTitles.personalData
            "security" -> SettingsTitles.security
            "notifications" -> SettingsTitles.notifications
            else -> SettingsTitles.defaultTitle
        }
    )
