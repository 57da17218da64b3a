package empty

import androidx.fragment.app.Fragment
import app.bundle.FragmentScreen
import app.history.OperationHistoryScreen

/** The loyalty operation history, opened from the loyalty checkout's "operations" link (`LockController.open`). */
object EmptyScreen : FragmentScreen() {
    override fun createContentFragment(): Fragment = OperationHistoryScreen()
}
