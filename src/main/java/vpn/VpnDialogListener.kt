package vpn

/**
 * Told when the user is shown the dialog about a VPN connection.
 */
interface VpnDialogListener {
    fun onUseVpnClick()
}
