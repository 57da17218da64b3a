/*
 * Results a bill dialog posts: Paid carries the bill id; Dismissed marks a plain close.
 */
package billing

sealed class BillEvent {
    class Paid(val id: Int) : BillEvent()
    object Dismissed : BillEvent()
}
