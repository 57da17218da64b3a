/*
 * Builds the flat list of adapter items for the notification settings screen from a State: an
 * optional BLE switch block, then one section per premise. The two constructor callbacks are never
 * called here. They are handed to the switch items, so toggles flow back to whoever created the
 * builder.
 */
package app.premise.notifications

import com.beldevia.strana_android.R
import items.DividerItem
import items.HeaderItem
import items.NotificationSettingItem
import items.SwitchItem
import app.listing.ItemBuilder
import com.mikepenz.fastadapter.GenericItem

/**
 * onSettingsChecked is shared by every category item. Each item also receives its premiseId and
 * category, which match the callback's String and NotificationCategory parameters.
 */
class NotificationSettingsItemsBuilder(
    private val onSettingsChecked: (String, NotificationCategory, Boolean) -> Unit,
    private val onBleSettingsChecked: (Boolean) -> Unit
) : ItemBuilder<Any?>() {
    /**
     * The cast throws ClassCastException if data is anything other than State.
     */
    override fun loadItems(data: Any?): List<GenericItem> = buildItems(data as State)

    /**
     * The order is fixed: the divider and BLE switch come first when present, then the premises in
     * list order. With BLE settings and two premises that gives 2 + 2 × 5 = 12 items; with no
     * premises and no BLE settings the list is empty.
     */
    fun buildItems(data: State): List<GenericItem> {
        return buildList {
            // A null BLE setting leaves out both the divider and the switch.
            data.notificationBleSettings?.let {
                addAll(
                    listOf(
                        DividerItem(),
                        SwitchItem(it, onBleSettingsChecked)
                    )
                )
            }
            // One header per premise followed by its four category switches
            data.notificationsSettings.map { settings ->
                listOf(
                    HeaderItem(settings.address),
                    NotificationSettingItem(
                        isChecked = settings.newsEnabled,
                        premiseId = settings.premiseId,
                        titleRes = R.string.notification_news,
                        type = NotificationCategory.NEWS,
                        onCheckChanged = onSettingsChecked
                    ),
                    NotificationSettingItem(
                        isChecked = settings.infoEnabled,
                        premiseId = settings.premiseId,
                        titleRes = R.string.notification_info,
                        type = NotificationCategory.INFO,
                        onCheckChanged = onSettingsChecked
                    ),
                    NotificationSettingItem(
                        isChecked = settings.quizEnabled,
                        premiseId = settings.premiseId,
                        titleRes = R.string.notification_quiz,
                        type = NotificationCategory.QUIZ,
                        onCheckChanged = onSettingsChecked
                    ),
                    NotificationSettingItem(
                        isChecked = settings.appealsEnabled,
                        premiseId = settings.premiseId,
                        titleRes = R.string.notification_appeals,
                        type = NotificationCategory.APPEALS,
                        onCheckChanged = onSettingsChecked
                    ),
                )
            }.forEach(::addAll)
        }
    }

}
