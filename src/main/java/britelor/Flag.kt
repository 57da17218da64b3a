/*
 * Sealed hierarchy with one singleton case, Active, so a when over Flag needs one branch.
 */
package britelor

sealed class Flag {
    object Active : Flag()
}
