/*
 * Collects insets settings and produces an AppInsetsConfig. build copies each collection, so later
 * setter calls do not change configs already built. The defaults are all edges, no insets types,
 * no anchors, no adjust-pan types, and animation on.
 */
package app.insets

import android.view.View

class AppInsetsConfigBuilder {

    private var insetsEdges = allEdges
    private val anchors = mutableMapOf<View, InsetsEdge>()
    private var insetsTypes = defaultTypes
    private val adjustPanTypes: Set<InsetsType> = emptySet()
    private var animationEnabled = true

    fun build() = AppInsetsConfig(
        insetsTypes = insetsTypes.toSet(),
        insetsEdges = insetsEdges.toSet(),
        anchors = anchors.toMap(),
        adjustPanType = adjustPanTypes.toSet(),
        animationEnabled = animationEnabled,
    )

    fun setInsetsEdges(vararg edges: InsetsEdge) {
        // This replaces the earlier set rather than adding to it. With no arguments the set is
        // empty, and no edge gets padding.
        insetsEdges = edges.toSet()
    }

    fun setInsetsTypes(vararg types: InsetsType) {
        insetsTypes = types.toSet()
    }

    companion object {

        private val defaultTypes = setOf<InsetsType>()
        private val allEdges = InsetsEdge.values().toSet()
    }

}
