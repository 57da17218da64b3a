/*
 * Turns window insets and the sizes of anchor views into padding on one view. The constructor
 * watches anchor layouts, tracks the keyboard offset while the view is attached if adjust-pan
 * types are set, and installs the insets listener. Each anchor layout or keyboard shift calls
 * requestApplyInsets, which reruns the padding pass in observeWindowInsets. The padding is the
 * view's starting padding plus, on each configured edge, the largest value among the configured
 * insets and the anchor sizes.
 */
package app.insets

import android.view.View
import androidx.core.graphics.Insets

class InsetsAnchorController(
    private val view: View,
    private val config: AppInsetsConfig,
) {

    /**
     * Holds the last measured size of each anchor as Insets on its single edge. An anchor adds
     * nothing until its first layout.
     */
    private val anchorInsets = mutableMapOf<Anchor, Insets>()
    private val keyboardTracker = KeyboardOffsetTracker(view) { onKeyboardChanged() }
    /**
     * Read once, so each pass adds to the original padding instead of piling onto padding set by
     * an earlier pass.
     */
    private val basePadding = view.readPadding()

    init {
        observeAnchors()
        observeAttach()
        observeWindowInsets()
    }

    /**
     * For example, a BOTTOM anchor 120px high gives Insets(0, 0, 0, 120).
     */
    private fun computeAnchorInsets(anchor: View, edge: InsetsEdge): Insets {
        return Insets.of(
            if (edge == InsetsEdge.LEFT) anchor.width else 0,
            if (edge == InsetsEdge.TOP) anchor.height else 0,
            if (edge == InsetsEdge.RIGHT) anchor.width else 0,
            if (edge == InsetsEdge.BOTTOM) anchor.height else 0,
        )
    }

    /**
     * The offset is the root's screen top and is zero or negative. For example, with bottom 300
     * and offset -200 the bottom becomes 100, and a top of 50 is clamped to 0.
     */
    private fun offsetInsets(insets: Insets, offset: Int): Insets {
        return Insets.of(
            insets.left,
            (insets.top + offset).coerceAtLeast(0),
            insets.right,
            (offset + insets.bottom).coerceAtLeast(0),
        )
    }

    private fun View.readPadding(): Insets {
        return Insets.of(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    private inline fun valueIfEdge(
        edges: Set<InsetsEdge>,
        edge: InsetsEdge,
        value: () -> Int,
    ): Int {
        // The lambda is called only when the edge is included.
        return if (edge in edges) value() else 0
    }

    /**
     * For example, with edges {TOP, BOTTOM}, Insets(10, 20, 30, 40) becomes (0, 20, 0, 40).
     */
    private fun Insets.toInsetsByEdges(edges: Set<InsetsEdge>): Insets {
        return Insets.of(
            valueIfEdge(edges, InsetsEdge.LEFT) { left },
            valueIfEdge(edges, InsetsEdge.TOP) { top },
            valueIfEdge(edges, InsetsEdge.RIGHT) { right },
            valueIfEdge(edges, InsetsEdge.BOTTOM) { bottom },
        )
    }

    /**
     * Reruns the insets pass so the new keyboardTracker.offset is used.
     */
    private fun onKeyboardChanged() {
        view.requestApplyInsets()
    }

    private fun observeAttach() {
        // The offset only affects adjust-pan types, so tracking is skipped when there are none.
        if (config.adjustPanType.isNotEmpty()) {
            if (view.isAttachedToWindow) {
                keyboardTracker.start()
                // If the view detached while tracking started, tracking is undone and no detach
                // listener is added.
                if (!view.isAttachedToWindow) {
                    keyboardTracker.stop()
                    return
                }
                // Removes itself on the first detach, so tracking covers a single attachment.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)
                        keyboardTracker.stop()
                    }
                })
            } else {
                // Waits for the first attach, then follows the same steps as the branch above.
                view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        view.removeOnAttachStateChangeListener(this)

                        keyboardTracker.start()
                        if (!view.isAttachedToWindow) {
                            keyboardTracker.stop()
                            return
                        }
                        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}

                            override fun onViewDetachedFromWindow(v: View) {
                                view.removeOnAttachStateChangeListener(this)
                                keyboardTracker.stop()
                            }
                        })
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    private fun observeAnchors() {
        // Map keys are views, so each anchor view gets one entry.
        val currentAnchors = config.anchors.map { Anchor(it.key, it.value) }
        currentAnchors.forEach { anchor ->
            val (anchorView, edge) = anchor
            // Runs on every layout of the anchor, storing its new size and asking for a fresh
            // insets pass.
            val listener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val insets = computeAnchorInsets(anchorView, edge)
                anchorInsets[anchor] = insets
                view.requestApplyInsets()
            }

            // Same pattern as observeAttach: if attached now, listen until detach; otherwise wait
            // for the first attach.
            if (anchorView.isAttachedToWindow) {
                anchorView.addOnLayoutChangeListener(listener)
                if (!anchorView.isAttachedToWindow) {
                    anchorView.removeOnLayoutChangeListener(listener)
                    // This skips only the current anchor; the loop goes on with the rest.
                    return@forEach
                }
                anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        anchorView.removeOnAttachStateChangeListener(this)
                        // The anchor's last stored insets stay in anchorInsets after this.
                        anchorView.removeOnLayoutChangeListener(listener)
                    }
                })
            } else {
                anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        anchorView.removeOnAttachStateChangeListener(this)

                        anchorView.addOnLayoutChangeListener(listener)
                        if (!anchorView.isAttachedToWindow) {
                            anchorView.removeOnLayoutChangeListener(listener)
                            return
                        }
                        anchorView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {}

                            override fun onViewDetachedFromWindow(v: View) {
                                anchorView.removeOnAttachStateChangeListener(this)
                                anchorView.removeOnLayoutChangeListener(listener)
                            }
                        })
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                })
            }
        }
    }

    private fun observeWindowInsets() {
        // Captured by the listener, so it persists between passes.
        var lastApplied: Insets? = null

        view.setupInsetsListener(config.animationEnabled) { windowInsets ->
            var resultInsets = Insets.NONE

            // Only the adjust-pan types are shifted by the keyboard offset
            config.insetsTypes
                .map { type ->
                    val insets = windowInsets.getInsets(type.value)
                    // Only the adjust-pan types are moved by the keyboard offset; other types are
                    // used as reported.
                    if (type in config.adjustPanType) {
                        offsetInsets(insets, keyboardTracker.offset)
                    } else {
                        insets
                    }
                }.forEach { it ->
                    resultInsets = Insets.max(resultInsets, it)
                }

            // Each side takes the maximum. A 120px bottom anchor over a 48px navigation bar gives
            // a bottom of 120.
            anchorInsets.values.forEach {
                resultInsets = Insets.max(resultInsets, it)
            }
            // The base padding is added after edge filtering. For example, a base bottom of 16
            // plus 120 gives 136.
            resultInsets = Insets.add(basePadding, resultInsets.toInsetsByEdges(config.insetsEdges))
            // An unchanged result skips setPadding, so repeated passes do not rewrite the same
            // padding.
            if (resultInsets == lastApplied) {
                return@setupInsetsListener windowInsets
            }
            lastApplied = resultInsets

            view.setPadding(
                resultInsets.left,
                resultInsets.top,
                resultInsets.right,
                resultInsets.bottom
            )
            // The insets are returned unchanged, so they are not consumed here.
            windowInsets
        }
    }

    /**
     * A data class, so an equal view and edge pair maps to the same key.
     */
    private data class Anchor(val view: View, val edge: InsetsEdge)

}
