/*
 * Shows the intercom call screen. Whether the call was accepted comes from the fragment's
 * arguments, and whether the app is in the foreground comes from the hosting activity's intent
 * extra. Both values are read lazily on first composition and then cached for the fragment's
 * lifetime. The accepted flag goes only to the log line, and only the foreground flag is passed to
 * CallUi.
 */
package app.intercom5

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import intercom.call.landscape.CallUi
import logging.Logger

class IntercomCallFragment : BaseComposeFragment() {

    /**
     * The lazy read means the arguments are fetched on first use, after newInstance has attached
     * them.
     */
    private val callAcceptedState: Boolean by lazy { readCallAcceptedArg() }

    private val foregroundState: Boolean by lazy { readForegroundFromFragment() }

    @Composable
    override fun BindUi() {
        val callAccepted = callAcceptedState
        val foreground = foregroundState
        val logger = Logger.tag("intercom_call")
        logger.log("Init call screen. Call accepted = $callAccepted, isForeground = $foreground")
        CallUi(isForeground = foregroundState)
    }

    private fun readCallAcceptedArg(): Boolean {
        // This throws if the fragment has no arguments at all, while a missing key reads as false.
        return requireArguments().getBoolean("call_is_accepted")
    }

    companion object {

        /**
         * The key stored here must match the one readCallAcceptedArg reads.
         */
        fun newInstance(
            callAccepted: Boolean
        ): Fragment = IntercomCallFragment().withArguments("call_is_accepted" to callAccepted)
    }

    /**
     * Any failure, such as having no attached activity, falls back to false, and so does a missing
     * extra.
     */
    private fun readForegroundFromFragment(): Boolean = runCatching {
        requireActivity().intent.getBooleanExtra("app_is_foreground", false)
    }.getOrDefault(false)
}
