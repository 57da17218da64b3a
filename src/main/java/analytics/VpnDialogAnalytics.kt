/*
 * Reports the dialog's use-VPN click as one tracked event with no parameters.
 */
package analytics

import vpn.VpnDialogListener

class VpnDialogAnalytics(private val analyticsSender: AnalyticsSender) : VpnDialogListener {

    override fun onUseVpnClick() {
        analyticsSender.track(
            event = AnalyticsEvent.DIALOG_USER_USE_VPN,
        )
    }
}
