package loyalty.bonus

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import norvirio.NorviRioUi

class NorviRioFragment : BaseComposeFragment() {

    // Read from the fragment arguments; fails if the tag was not supplied as a String.
    private val bonusTag: String by lazy {
        val value = arguments?.get("bonus_main_tag")
        requireNotNull(value as? String) { "bonus_main_tag" }
    }

    @Composable
    override fun BindUi() {
        NorviRioUi(bonusTag)
    }

    companion object Factory {

        /**
         * Stores the tag under "bonus_main_tag", the key bonusTag reads. Renaming either side
         * makes the fragment fail when bonusTag is first read.
         */
        fun newInstance(tag: String): Fragment {
            return NorviRioFragment().withArguments(
                "bonus_main_tag" to tag,
            )
        }
    }
}
