/*
 * Records composition changes as a flat list of operations in a SlotTable. Operations without
 * arguments are appended with add in one step. The others are opened with begin; their object
 * arguments are written into numbered slots through a new SlotTable.Writer, and their int
 * arguments go straight into the table's ints array. Each is then closed with end on the same op.
 * A few methods record nothing when their input is empty or of the wrong type.
 */
package app.compose.recording

import j0.L0_2
import j0.R0_2
import j0.T0_2
import j0.b_2
import j0.c1_2
import j0.d_2
import j0.f1_2
import j0.i_2
import j0.k0_2
import j0.l0_2
import j0.o_2
import j0.p_2
import r0.e_2

/**
 * Every method appends to the one private table, so call order is storage order; within this class
 * only clear removes entries.
 */
class ComposerRecorder : RecorderBase() {
    private val slotTable = SlotTable()

    fun recordCreateNode(create: () -> Any?) {
        val op = RecordOps.CreateNode
        slotTable.begin(op)
        // Object arguments are written between begin and end, like every argument in this class;
        // the Slot index fixes where a value lands.
        SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), create)
        slotTable.end(op)
    }

    fun recordRemoveCurrentGroup() {
        // RemoveCurrentGroup has no arguments, so add records it without a begin and end pair.
        slotTable.add(RecordOps.RemoveCurrentGroup)
    }

    fun recordComposableUpdate(update: L0_2) {
        val op = RecordOps.ComposableUpdate
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), update)
        slotTable.end(op)
    }

    fun recordIntSlotUpdate(index: Int) {
        val op = RecordOps.IntSlotUpdate
        slotTable.begin(op)
        // The int arguments of the last begun operation start at intsSize - intCount
        SlotTable.Writer(slotTable).table.apply {
            ints[intsSize - ops[opsSize - 1].intCount] = index
        }
        slotTable.end(op)
    }

    /**
     * Mixes both kinds of argument: node and identityHash fill object slots 0 and 1, and slotIndex
     * fills the first int. The int write must come before end, because its index is taken from the
     * last entry in ops, which is this operation only while it is the last one begun.
     */
    fun recordNodeAndIntUpdate(node: Any?, identityHash: b_2, slotIndex: Int) {
        val op = RecordOps.NodeAndIntUpdate
        slotTable.begin(op)
        val writer = SlotTable.Writer(slotTable)
        writer.recordTwo(
            RecordOps.Slot(0), node,
            RecordOps.Slot(1), identityHash
        )
        writer.table.apply {
            ints[intsSize - ops[opsSize - 1].intCount] = slotIndex
        }
        slotTable.end(op)
    }

    fun recordNodeUpdate(node: Any?) {
        val op = RecordOps.NodeUpdate
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), node)
        slotTable.end(op)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T, V> recordCreateNodeWithBlock(node: V, block: T.(V) -> Unit) {
        val op = RecordOps.CreateNodeWithBlock
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordTwo(
            RecordOps.Slot(0), node,
            RecordOps.Slot(1), block as Any?.(Any?) -> Unit
        )
        slotTable.end(op)
    }

    fun recordNodeWithIntSlot(node: Any?, i: Int) {
        val op = RecordOps.NodeWithIntSlot
        slotTable.begin(op)
        val writer = SlotTable.Writer(slotTable)
        writer.recordOne(RecordOps.Slot(0), node)
        writer.table.apply {
            ints[intsSize - ops[opsSize - 1].intCount] = i
        }
        slotTable.end(op)
    }

    fun recordIntSlot(value: Int) {
        val op = RecordOps.IntSlot
        slotTable.begin(op)
        SlotTable.Writer(slotTable).table.apply {
            ints[intsSize - ops[opsSize - 1].intCount] = value
        }
        slotTable.end(op)
    }

    /**
     * Only an applier that is an i_2 adds an ApplierChanges entry; any other value, null included,
     * leaves the table unchanged.
     */
    fun recordApplierChangesIfInstance(applier: Any?) {
        if (applier is i_2) {
            slotTable.add(RecordOps.ApplierChanges)
        }
    }

    fun clear() {
        slotTable.clear()
    }

    /**
     * Unlike the other record methods, this hands all three values to the table in a single call
     * instead of begin, slot writes and end.
     */
    fun recordMovableContent(content: d_2, state: f1_2, sideEffect: R0_2) {
        slotTable.movableContent(content, state, sideEffect)
    }

    fun isEmpty(): Boolean = slotTable.isEmpty()
    fun hasChanges(): Boolean = slotTable.hasChanges()

    fun recordSetIntSlot(value: Int) {
        val op = RecordOps.SetIntSlot
        slotTable.begin(op)
        SlotTable.Writer(slotTable).table.apply {
            ints[intsSize - ops[opsSize - 1].intCount] = value
        }
        slotTable.end(op)
    }

    fun recordProvide(key: b_2, value: Any?) {
        val op = RecordOps.Provide
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordTwo(
            RecordOps.Slot(0), key,
            RecordOps.Slot(1), value
        )
        slotTable.end(op)
    }

    fun recordCollectionSet(collection: List<Any?>, action: e_2) {
        // An empty collection records nothing at all, rather than an operation holding an empty
        // list.
        if (collection.isNotEmpty()) {
            val op = RecordOps.CollectionSet
            slotTable.begin(op)
            // Slots are assigned out of parameter order: action occupies slot 0 and the collection
            // slot 1.
            SlotTable.Writer(slotTable).recordTwo(
                RecordOps.Slot(1), collection,
                RecordOps.Slot(0), action
            )
            slotTable.end(op)
        }
    }

    fun recordProviders(
        providedValues: k0_2,
        invalid: p_2,
        currentValues: l0_2,
        currentCompositionLocalMap: l0_2
    ) {
        val op = RecordOps.Providers
        slotTable.begin(op)
        // Slot indices, not write order, decide placement: currentValues lands in slot 2 and
        // currentCompositionLocalMap in slot 3.
        SlotTable.Writer(slotTable).recordFour(
            RecordOps.Slot(0), providedValues,
            RecordOps.Slot(1), invalid,
            RecordOps.Slot(3), currentCompositionLocalMap,
            RecordOps.Slot(2), currentValues
        )
        slotTable.end(op)
    }

    fun recordStartSkipCurrentGroup() {
        slotTable.add(RecordOps.StartRestart)
    }

    fun recordKeyedUpdate(key: e_2, i: b_2) {
        val op = RecordOps.KeyedUpdate
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordTwo(
            RecordOps.Slot(0), key,
            RecordOps.Slot(1), i
        )
        slotTable.end(op)
    }

    fun recordArrayUpdate(value: Array<Any?>) {
        // An empty array is skipped, so this method never records an ArrayUpdate holding no
        // elements.
        if (value.isNotEmpty()) {
            val op = RecordOps.ArrayUpdate
            slotTable.begin(op)
            SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), value)
            slotTable.end(op)
        }
    }

    fun recordFunctionUpdate(function: (Any?) -> Unit, group: o_2) {
        val op = RecordOps.FunctionUpdate
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordTwo(
            RecordOps.Slot(0), function,
            RecordOps.Slot(1), group
        )
        slotTable.end(op)
    }

    fun recordSkipToGroup() {
        slotTable.add(RecordOps.SkipToGroup)
    }

    fun recordEndRestart() {
        slotTable.add(RecordOps.EndRestart)
    }

    fun recordSideEffect(effect: L0_2) {
        val op = RecordOps.SideEffect
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), effect)
        slotTable.end(op)
    }

    fun recordRememberObserver(observer: b_2) {
        val op = RecordOps.RememberObserver
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), observer)
        slotTable.end(op)
    }

    fun recordEndCurrentGroup() {
        slotTable.add(RecordOps.EndCurrentGroup)
    }

    fun recordNestedChanges(changes: ComposerRecorder, key: e_2) {
        // A nested recorder without changes is dropped; otherwise the recorder itself goes into
        // slot 0, with key in slot 1.
        if (changes.hasChanges()) {
            val op = RecordOps.NestedChanges
            slotTable.begin(op)
            SlotTable.Writer(slotTable).recordTwo(
                RecordOps.Slot(0), changes,
                RecordOps.Slot(1), key
            )
            slotTable.end(op)
        }
    }

    fun recordRememberedValue(target: b_2, source: c1_2) {
        val op = RecordOps.RememberedValue
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordTwo(
            RecordOps.Slot(0), target,
            RecordOps.Slot(1), source
        )
        slotTable.end(op)
    }

    fun recordRememberedValueWithKeys(target: b_2, source: c1_2, current: ChangeBuffer) {
        val op = RecordOps.RememberedValueWithKeys
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordThree(
            RecordOps.Slot(0), target,
            RecordOps.Slot(1), source,
            RecordOps.Slot(2), current
        )
        slotTable.end(op)
    }

    fun recordSetGroupKey(keyHash: Int) {
        val op = RecordOps.SetGroupKey
        slotTable.begin(op)
        SlotTable.Writer(slotTable).table.apply {
            ints[intsSize - ops[opsSize - 1].intCount] = keyHash
        }
        slotTable.end(op)
    }

    fun recordIntSlotsTriple(a: Int, b: Int, c: Int) {
        val op = RecordOps.IntSlotsTriple
        slotTable.begin(op)
        SlotTable.Writer(slotTable).table.apply {
            // Worked example: if intsSize is 9 and this op reserves three ints, base is 6. Then b
            // is stored at 6, a at 7 and c at 8, so the stored order is b, a, c.
            val base = intsSize - ops[opsSize - 1].intCount
            ints[base + 1] = a
            ints[base] = b
            ints[base + 2] = c
        }
        slotTable.end(op)
    }

    fun recordTypedUpdate(value: T0_2) {
        val op = RecordOps.TypedUpdate
        slotTable.begin(op)
        SlotTable.Writer(slotTable).recordOne(RecordOps.Slot(0), value)
        slotTable.end(op)
    }

    fun recordEndReplaceableGroup() {
        slotTable.add(RecordOps.EndReplaceableGroup)
    }

    fun recordIntSlotPair(restartGroupFlag: Int, restartGroupCompoundKeyHashCode: Int) {
        val op = RecordOps.IntSlotPair
        slotTable.begin(op)
        SlotTable.Writer(slotTable).table.apply {
            // Here the stored order follows the parameters: the flag at base and the key hash at
            // base + 1.
            val base = intsSize - ops[opsSize - 1].intCount
            ints[base] = restartGroupFlag
            ints[base + 1] = restartGroupCompoundKeyHashCode
        }
        slotTable.end(op)
    }

    fun recordEndCompositionGroup() {
        slotTable.add(RecordOps.EndCompositionGroup)
    }
}
