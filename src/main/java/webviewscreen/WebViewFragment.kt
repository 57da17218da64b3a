/*
 * Hosts the Compose web view screen, reading its url, title and share flag from fragment arguments
 * that newInstance writes under matching keys.
 */
package webviewscreen

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import webview.compose.WebViewScreenUi

class WebViewFragment : BaseComposeFragment() {

    private val urlArg: String? by lazy { arguments?.get("url") as? String }
    private val webTitleArg: String? by lazy { arguments?.get("web_title") as? String }
    private val canShareArg: Boolean by lazy {
        // If can_share is missing or is not a Boolean, this throws on first access in BindUi,
        // while a missing url or title only becomes null.
        arguments?.get("can_share") as? Boolean ?: throw IllegalArgumentException("can_share")
    }

    @Composable
    override fun BindUi() {
        WebViewScreenUi(
            url = urlArg,
            title = webTitleArg,
            canShare = canShareArg
        )
    }

    companion object {
        /**
         * can_share is always written here, which satisfies the required lookup in canShareArg.
         */
        fun newInstance(
            url: String,
            title: String?,
            canShare: Boolean
        ): Fragment =
            WebViewFragment().withArguments(
                "url" to url,
                "web_title" to title,
                "can_share" to canShare
            )
    }
}
