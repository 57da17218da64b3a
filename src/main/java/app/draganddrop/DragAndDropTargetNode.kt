package app.draganddrop

import V0.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.LayoutAwareModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireOwner
import androidx.compose.ui.node.traverseDescendants
import androidx.compose.ui.unit.IntSize

/**
 * A [Modifier.Node] which delivers drag and drop events either to its own [DragAndDropTarget],
 * created when a session starts, or to the descendant node the drag is currently over.
 *
 * @param childFinder Creates the [DragAndDropTarget] of this node for the event that starts a session.
 */
internal class DragAndDropTargetNode(
    private var dragStarted: ((DragAndDropStartTransferData, Offset) -> Boolean?)? = null,
    private val childFinder: ((DragAndDropEvent) -> DragAndDropTarget?)? = null
) : Modifier.Node(),
    TraversableNode,
    g_2,
    DragAndDropTarget,
    LayoutAwareModifierNode {

    /** Key shared by all nodes of this type, used to find them while traversing */
    override val traverseKey: Any = UninitializedKey

    /* descendant node the drag is currently over */
    private var parentTarget: DragAndDropTargetNode? = null

    /* target of this node, created by childFinder */
    private var childTarget: DragAndDropTarget? = null

    /** Size of this node from its last measurement */
    var pointerPosition = IntSize.Zero
        private set

    override fun O0(event: DragAndDropEvent): Boolean {
        // Deliver to the entered descendant if there is one, else to this node's target
        return if (parentTarget == null) {
            // Returns false when neither this node's target nor an entered descendant exists.
            childTarget?.O0(event) ?: false
        } else {
            parentTarget?.O0(event) ?: false
        }
    }

    override fun B1(event: DragAndDropEvent) {
        // Deliver to this node's target if there is one, else to the entered descendant
        if (childTarget == null) {
            parentTarget?.B1(event)
        } else {
            childTarget?.B1(event)
        }
    }

    override fun onRemeasured(position: IntSize) {
        pointerPosition = position
    }

    override fun Q(event: DragAndDropEvent) {
        childTarget?.Q(event)
        parentTarget?.Q(event)
        // Forgetting the descendant makes the next y1 treat any descendant found as newly entered.
        parentTarget = null
    }

    /**
     * Visits this node and its attached descendants, so every target created by
     * startDragAndDropSession receives n1, entered or not.
     */
    override fun n1(event: DragAndDropEvent) {
        DragAndDropTraversal.traverseSelfAndDescendants(traverseNode = this) {
            // skip nodes that are not attached
            if (!it.r().Z1()) {
                return@traverseSelfAndDescendants TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            val child = it.childTarget
            child?.n1(event)
            // clear all the targets
            it.childTarget = null
            it.parentTarget = null
            TraverseDescendantsAction.ContinueTraversal
        }
    }

    override fun v0(event: DragAndDropEvent) {
        // Deliver to this node's target if there is one, else to the entered descendant
        if (childTarget == null) {
            parentTarget?.v0(event)
        } else {
            childTarget?.v0(event)
        }
    }

    override fun y1(event: DragAndDropEvent) {

        // keep the previously entered descendant as first choice
        var newlyEnteredTarget = parentTarget?.takeIf {
            // The position is recomputed for each candidate checked.
            val dragAndDropNode = DragAndDropUtils.positionOf(event)
            // confirm the position of the drag is still within its bounds
            DragAndDropTraversal.contains(it, dragAndDropNode)
        }

        // otherwise look for a descendant under the drag position
        if (newlyEnteredTarget == null && r().Z1()) {
            var foundChild: DragAndDropTargetNode? = null
            traverseDescendants {
                // A descendant qualifies only if the manager's a() accepts it and its bounds
                // contain the drag. The first match in traversal order wins.
                if (fetchDragAndDropManager().a(it) &&
                    DragAndDropTraversal.contains(it, DragAndDropUtils.positionOf(event))
                ) {
                    foundChild = it
                    TraverseDescendantsAction.CancelTraversal
                } else {
                    TraverseDescendantsAction.ContinueTraversal
                }
            }

            if (foundChild != null) {
                newlyEnteredTarget = foundChild
            }
        }

        when {
            // a new target has been found
            newlyEnteredTarget != null && parentTarget == null -> {
                DragAndDropTraversal.dispatchEntered(newlyEnteredTarget, event)
                // notify this node's target that it has exited
                childTarget?.Q(event)
            }
            // no new target has been found
            newlyEnteredTarget == null && parentTarget != null -> {
                // notify this node's target that it has been entered
                childTarget?.let { DragAndDropTraversal.dispatchEntered(it, event) }
                // notify the previous target that it has exited
                parentTarget?.Q(event)
            }
            // Moving between two descendants: the new one is entered before the old one gets Q.
            newlyEnteredTarget != parentTarget -> {
                // a new target has been found
                if (newlyEnteredTarget != null) {
                    DragAndDropTraversal.dispatchEntered(newlyEnteredTarget, event)
                }
                // notify the previous target that it has exited
                if (parentTarget != null) {
                    parentTarget?.Q(event)
                }
            }

            // At this point newlyEnteredTarget == parentTarget
            newlyEnteredTarget != null -> newlyEnteredTarget.y1(event)
            else -> childTarget?.y1(event) // no descendant entered, deliver to this node's target
        }

        // Stored even when null, so the next y1 compares against this move's result.
        parentTarget = newlyEnteredTarget
    }

    // clear the state
    override fun d2() {
        // Drops both references without calling either target.
        childTarget = null
        parentTarget = null
    }

    /**
     * Starts a drag and drop session for this node and its attached descendants by creating their targets.
     * Returns whether any of them has a target.
     */
    fun startDragAndDropSession(event: DragAndDropEvent): Boolean {
        var foundChild = false

        DragAndDropTraversal.traverseSelfAndDescendants(traverseNode = this) {
            // skip nodes that are not attached
            if (!it.Z1()) {
                return@traverseSelfAndDescendants TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }

            // at this stage we mustn't have configured a previous target
            val previousTarget = it.childTarget
            // A leftover target means n1 or d2 did not run after the previous session. The message
            // is still passed to S0.a_2.b and the walk goes on.
            if (previousTarget != null) {
                // this is a developer error so lets nudge them
                S0.a_2.b("DragAndDropTarget self reference must be null at the " + "start of a drag and drop session")
            }

            // Nodes without childFinder, or whose finder returns null, get no target and are not
            // registered.
            val newChild = it.childFinder?.invoke(event)
            it.childTarget = newChild

            // if a target was created, register the node with the drag and drop manager
            val shouldRegister = it.childTarget != null
            if (shouldRegister) {
                fetchDragAndDropManager().b(it)
            }
            // The walk continues after the first hit, so every attached node gets its own target.
            foundChild = foundChild || shouldRegister
            TraverseDescendantsAction.ContinueTraversal
        }
        return foundChild
    }

    private fun fetchDragAndDropManager(): DragAndDropManager {
        // requireOwner throws if this node is not attached.
        return requireOwner().dragAndDropManager
    }

    private companion object {
        object UninitializedKey
    }
}
