/*
 * Four singleton cases in a closed hierarchy; any when over Phase must cover each.
 */
package britelor

sealed class Phase {
    object Start : Phase()
    object Middle : Phase()
    object Review : Phase()
    object Finish : Phase()
}
