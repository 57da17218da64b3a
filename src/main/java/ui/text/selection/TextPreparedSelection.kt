/*
 * Wraps a prepared selection P_2 with an offset mapping, an optional layout result and transformed
 * text, and passes values drawn from them to the b_2 base. Its operations build deletion commands,
 * move the selection one line up or down, and turn the current state back into a P_2 through
 * toSelection. The move methods change state through T and return this, so calls can be chained.
 * They do nothing when w() is empty or there is no layout result.
 */
package ui.text.selection

import C0.f_2
import C0.h_2
import X.j0_2
import ui.text.selection.I_2
import ui.text.selection.b_2
import f1.Y_2
import k1.H_2
import k1.O_2
import k1.P_2

class TextPreparedSelection(
    private val preparedSelection: P_2,
    offsetMapping: H_2,
    private val layoutResult: j0_2?,
    transformedText: I_2
) : b_2<TextPreparedSelection>(
    preparedSelection.e(),
    preparedSelection.g(),
    layoutResult?.f(),
    offsetMapping,
    transformedText
) {
    // With a collapsed selection the given command is used, otherwise the selected text is removed
    fun deleteSelectionOrElse(commandProvider: (TextPreparedSelection) -> k1.i_2?): List<k1.i_2>? {
        if (Y_2.h(u())) {
            val command = commandProvider(this)
            if (command != null) {
                return listOf(command)
            }
            return null
        }
        // Returns two commands in order: a_2("", 0), then O_2 with both arguments set to
        // Y_2.l(u()).
        return listOf<k1.i_2>(k1.a_2("", 0), O_2(Y_2.l(u()), Y_2.l(u())))
    }

    fun toSelection(): P_2 = preparedSelection.c(e(), u())

    fun moveDown(): TextPreparedSelection {
        if (w().isNotEmpty()) {
            layoutResult?.let { T(findVerticalOffset(it, 1)) }
        }
        return this
    }

    fun moveUp(): TextPreparedSelection {
        if (w().isNotEmpty()) {
            layoutResult?.let { T(findVerticalOffset(it, -1)) }
        }
        return this
    }

    private fun findVerticalOffset(layoutResult: j0_2, direction: Int): Int {
        // If either lookup gives null, h_2.e.a() is used instead.
        val originalOffsetRect = layoutResult.c()?.let { c ->
            layoutResult.b()?.l0(c)
        } ?: h_2.e.a()
        val originalRect = p().let { translator ->
            val baseOffset = translator.b(Y_2.i(preparedSelection.g()))
            layoutResult.f().e(baseOffset)
        }
        val h = originalOffsetRect.k()
        // bi is the low 32 bits of k(), read as a float.
        val bi = Float.fromBits(h.and(0xffffffffL).toInt())
        // Packs the cursor's x and the shifted y into a single offset value
        val intY = originalRect.i().toRawBits().toLong() shl 32
        // A direction of 1 adds bi to l(), and -1 subtracts it.
        val floatY = originalRect.l().plus(bi * direction).toRawBits().toLong()
        // The mask stops a negative float's sign-extended upper bits from overwriting the i()
        // value held in the high half.
        val placeMarkRect = intY or floatY.and(0xffffffffL)
        val newDesiredOffset = layoutResult.f().x(f_2.e(placeMarkRect))
        // The offset found in the layout is mapped back through p().a before it is returned.
        return p().a(newDesiredOffset)
    }
}
