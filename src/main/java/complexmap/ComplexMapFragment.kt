package complexmap

import D0.r0_2
import Y1.o0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.Fragment
import arguments.withArguments
import app.uikit.BaseComposeFragment
import u5.b_2
import u5.c_2

/**
 * Reads its project id from the "arg_project_id" argument, which newInstance is expected to
 * supply.
 */
class ComplexMapFragment : BaseComposeFragment() {

    companion object {
        private fun showDefaultSheet(sheet: b_2) {
            sheet.b(r0_2.b.e())
        }

        /**
         * Stores projectId under the same key that BindUi reads back.
         */
        fun newInstance(projectId: String): Fragment =
            ComplexMapFragment().withArguments("arg_project_id" to projectId)
    }

    override fun e1() {
        super.e1()
        z()?.window?.let {
            o0_2.b(it, false)
        }
    }

    override fun f1() {
        super.f1()
        z()?.window?.let {
            o0_2.b(it, true)
        }
    }

    @Composable
    override fun BindUi() {
        val sheet = c_2.e()
        // SideEffect runs after every successful composition, so the default sheet is shown again
        // on each recomposition.
        SideEffect {
            showDefaultSheet(sheet)
        }
        // Throws when the argument is absent or is not a String.
        val projectId = E()?.get("arg_project_id") as? String
            ?: throw IllegalArgumentException("arg_project_id")
        ComplexMapUi(projectId = projectId)
    }
}
