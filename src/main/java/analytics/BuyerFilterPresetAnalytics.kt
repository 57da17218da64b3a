/*
 * Turns picker callbacks into analytics events, each callback choosing one of two events from its
 * boolean argument; the selection events also carry the chip name.
 */
package analytics

import app.picker.PickerListener

class BuyerFilterPresetAnalytics(private val analyticsSender: AnalyticsSender) : PickerListener {

    /**
     * A visible picker reports the catalog all-selection event and a hidden one reports the
     * filters event, both through track with no parameters.
     */
    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            analyticsSender.track(
                event = AnalyticsEvent.BUYER_FILTER_PRESET_CATALOG_ALL_SELECTION_CLICK,
            )
        } else {
            analyticsSender.track(
                event = AnalyticsEvent.BUYER_FILTER_PRESET_FILTERS_ALL_SELECTION_CLICK
            )
        }
    }

    /**
     * Selected sends the catalog chip event and deselected sends the filters chip event, both via
     * sendEvent with the same "chip name" parameter.
     */
    override fun onSelected(name: String, isSelected: Boolean) {
        if (isSelected) {
            analyticsSender.sendEvent(
                event = AnalyticsEvent.BUYER_FILTER_PRESET_CATALOG_SELECTION_CHIP_CLICK,
                parameters = mapOf(
                    "chip name" to name
                )
            )
        } else {
            analyticsSender.sendEvent(
                event = AnalyticsEvent.BUYER_FILTER_PRESET_FILTERS_SELECTION_CHIP_CLICK,
                parameters = mapOf(
                    "chip name" to name
                )
            )
        }
    }

    override fun onCancel() {
        analyticsSender.track(
            event = AnalyticsEvent.BUYER_FILTER_PRESET_CATALOG_SELECTION_CHIP_SWIPE,
        )
    }
}
