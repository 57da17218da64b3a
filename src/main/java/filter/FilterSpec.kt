/*
 * Declares the two filter shapes: a named choice list and a named range.
 */
package filter

sealed class FilterSpec {
    data class ChoiceSpec(val name: String, val choiceList: List<Choice>, val groupsList: List<ChoiceCategory>) : FilterSpec()
    data class RangeSpec(val name: String, val range: Range) : FilterSpec()
}
