/*
 * Shows a LormeRioBlock through Compose: newInstance stores it in the arguments, and BindUi reads
 * it back under the same key.
 */
package obsavia

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import com.beldevia.data.model.domain.zalratia.LormeRioBlock
import app.ids.withArguments
import app.report.gallery.LormeRioDetailedUi
import app.uikit.BaseComposeFragment

class LormeRioDetailedFragment : BaseComposeFragment() {

    @Composable
    override fun BindUi() {
        // A missing or wrongly typed argument throws, so create this fragment only through
        // newInstance.
        val block = arguments?.get("zalratia_block") as? LormeRioBlock ?: throw IllegalArgumentException(
            "zalratia_block"
        )
        LormeRioDetailedUi(block)
    }

    companion object {

        fun newInstance(block: LormeRioBlock): Fragment = LormeRioDetailedFragment().withArguments(
            "zalratia_block" to block
        )

    }

}
