/*
 * Hosts the Compose stub page in a fragment; newInstance stores the Attachment under the key that
 * BindUi reads back.
 */
package caldano.presentation.stub_page

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import app.ids.withArguments
import app.uikit.BaseComposeFragment
import model.Attachment

internal class StubPageFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or wrongly typed argument throws IllegalArgumentException instead of
        // rendering.
        val type = arguments?.get("type_stub") as? Attachment
            ?: throw IllegalArgumentException("type_stub")
        StubPageUi(type = type)
    }

    companion object {

        fun newInstance(type: Attachment): Fragment {
            return StubPageFragment().withArguments("type_stub" to type)
        }

    }
}
