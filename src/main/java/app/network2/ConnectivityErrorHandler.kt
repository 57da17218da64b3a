/*
 * Checks the active network for a VPN transport and, when one is found, shows an alert through the
 * navigator and runs the caller's tracker action. A flag keeps the alert to one showing until
 * resetShown clears it. If there is no VPN, or the alert has already been shown, the call does
 * nothing and the tracker action never runs.
 */
package app.network2

import timber.log.Timber

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.notification2.UiText
import app.res.viewids.StringIds
import navigation4.RootNavigator

class ConnectivityErrorHandler(
    private val context: Context,
    private val navigator: RootNavigator
) {

    /**
     * Set only after the dialog call returns normally, and cleared only by resetShown.
     */
    private var dialogShown = false

    fun runIfOnline(trackerAction: () -> Unit) {

        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)

        // Null capabilities, as when there is no active network, count as no VPN.
        val hasVpn = capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
        if (hasVpn && !dialogShown) {
            // If showing the dialog throws, the flag stays false and the error is only logged, so
            // the next call tries again.
            runCatching {
                showErrorDialog(
                    trackerAction
                )
                dialogShown = true
            }.exceptionOrNull()?.let {
                Timber.d(it)
            }
        }
    }

    fun resetShown() {
        dialogShown = false
    }

    private fun showErrorDialog(
        trackerAction: () -> Unit
    ) {
        navigator
            .showAlertDialog(
                message = UiText.ResIdText(StringIds.hintText),
                positiveText = UiText.ResIdText(android.R.string.ok),
                positiveAction = { di, i -> onDialogDismissed(di, i) }
            )
        // The tracker runs as soon as the dialog is requested, not when the user presses the
        // button.
        trackerAction.invoke()
    }

    private fun onDialogDismissed(
        dialog: DialogInterface,
        which: Int
    ) {
    }
}
