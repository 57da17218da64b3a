/*
 * Hosts PinBarrierFragment in R.id.container and passes it the tag string from the launching
 * intent. The theme is chosen from viewModel.premium before the activity is created. Back presses
 * go first to the hosted fragment and fall back to the default behaviour only if it does not
 * consume them.
 */
package com.beldevia.strana_android.screens.security.pin_barrier

import app.account.PremiumViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.beldevia.strana_android.R
import app.resources2.BackPressHandler
import org.koin.androidx.viewmodel.ext.android.viewModel

class PinBarrierActivity : AppCompatActivity(R.layout.activity_pin_barrier) {

    companion object {

        private const val ARGUMENT_TAG = "PinBarrierActivity:arg_tag"

        fun createIntent(context: Context, tag: String): Intent {
            return Intent(context, PinBarrierActivity::class.java).putExtra(ARGUMENT_TAG, tag)
        }
    }

    private val viewModel by viewModel<PremiumViewModel>()

    override fun onBackPressed() {
        // The safe cast and safe call give null when there is no fragment or it is not a
        // BackPressHandler, and null != true, so the default back behaviour runs in that case as
        // well.
        if ((supportFragmentManager.findFragmentById(R.id.container) as? BackPressHandler)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val theme = if (viewModel.premium) R.style.Theme_Regular else R.style.Theme_Default
        // This is applied before super.onCreate so the layout that the constructor supplies is
        // inflated with the chosen theme.
        getTheme().applyStyle(theme, true)
        super.onCreate(savedInstanceState)

        // A missing or non-String extra fails fast, and the exception message is the key name.
        val tag = intent?.extras?.get(ARGUMENT_TAG) as? String
            ?: throw IllegalArgumentException(ARGUMENT_TAG)

        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would discard that instance and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, PinBarrierFragment.newInstance(tag))
            }
        }
    }
}
