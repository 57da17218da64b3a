package app.phone

import android.content.Context
import android.content.Intent
import app.bundle.BundledFragmentArgs
import com.beldevia.strana_android.screens.debug.DebugScreenActivity

/**
 * The debug menu (app.sip.DebugMenuOpener opens it): the debug screen's activity. No file held this screen;
 * the activity takes no arguments, so the opener's flag (true outside production) is only kept.
 */
class DebugMenuScreen(val isNotProductionBuild: Boolean) : BundledFragmentArgs() {
    override fun createIntent(context: Context): Intent = DebugScreenActivity.createIntent(context)
}
