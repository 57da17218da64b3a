/*
 * Three singleton choices with no data, so a when over them can be exhaustive.
 */
package app.state3

sealed class Choice {
    object ChoiceFirst : Choice()
    object ChoiceSecond : Choice()
    object ChoiceThird : Choice()
}
