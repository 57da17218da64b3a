/*
 * Lists the features resolved from Koin as toggle rows, each showing the state currently stored
 * for that feature's key. Rows appear only when the resolved ConfigsProvider is also a
 * DebugFeatureStore. Toggling a row writes the new state to the store and rebuilds the whole list.
 * A button starts MainActivity using the flags from addNewTaskFlags.
 */
package com.beldevia.strana_android.screens.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.beldevia.strana.feature.screens.main_container.MainActivity
import com.beldevia.strana_android.R
import com.beldevia.strana_android.databinding.ActivityDebugScreenBinding
import app.debug.DebugFeatureToggleItem
import debug.features.ConfigsProvider
import debug.features.DebugFeatureStore
import debug.features.Feature
import app.ids.addNewTaskFlags
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.android.ext.android.get

class DebugScreenActivity : AppCompatActivity(R.layout.activity_debug_screen) {

    private val binding by viewBinding(
        ActivityDebugScreenBinding::class.java,
        CreateMethod.BIND,
    )
    private val items = ItemAdapter<GenericItem>()
    private val adapter = FastAdapter.with(items)
    /**
     * Both lookups resolve from Koin on first access. SYNCHRONIZED makes sure each value is
     * resolved only once, even if another thread reaches it at the same time.
     */
    private val features: List<Feature> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<List<Feature>>()
    }
    private val store: ConfigsProvider by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ConfigsProvider>()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, DebugScreenActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The debug style is applied before super.onCreate, so the layout inflates with its
        // attributes already in place. Passing false keeps any attributes the base theme already
        // defines.
        theme.applyStyle(R.style.DebugTheme, false)
        super.onCreate(savedInstanceState)
        // The adapter is attached before the first list is set, so the initial rows bind straight
        // away.
        setupRecyclerView()
        refreshFeatures()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.button.setOnClickListener { openMainScreen() }
    }

    private fun setupRecyclerView() {
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(this@DebugScreenActivity)
            adapter = this@DebugScreenActivity.adapter
        }
    }

    private fun refreshFeatures() {
        // Feature states can only be listed when the provider supports overriding them
        val featureStore = store as? DebugFeatureStore
        // If the cast fails, featureStore is null, every mapping returns null and the list ends up
        // empty. With three features and a DebugFeatureStore, three rows are shown.
        items.setNewList(
            features.mapNotNull { feature ->
                featureStore?.createFeatureItem(feature)
            },
        )
    }

    /**
     * Reads the current state for the feature's key and builds a row whose callback passes the new
     * state back through onFeatureStateChanged.
     */
    private fun DebugFeatureStore.createFeatureItem(
        feature: Feature,
    ): GenericItem {
        val key = feature.key
        val state = getState(key)

        return DebugFeatureToggleItem(
            feature.name,
            state,
            key,
        ) { newState -> onFeatureStateChanged(key, newState) }
    }

    private fun onFeatureStateChanged(
        key: String,
        newState: DebugFeatureStore.FeatureState,
    ) {
        (store as? DebugFeatureStore)?.setState(key, newState)
        // Rebuilding the list after each change makes every row show the state read back from the
        // store, not just the value that was tapped.
        refreshFeatures()
    }

    /**
     * This activity is not finished here, so it stays on its own task's back stack.
     */
    private fun openMainScreen() {
        val mainScreenIntent = Intent(this, MainActivity::class.java).addNewTaskFlags()
        startActivity(mainScreenIntent)
    }
}
