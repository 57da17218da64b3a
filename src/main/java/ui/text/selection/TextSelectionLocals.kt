/*
 * Declares defaultLocal, an I0_2 local whose default factory yields null.
 */
package ui.text.selection

import ui.text.selection.A_2
import j0.I0_2

internal val defaultLocal: I0_2<A_2?> = j0.d { null }
