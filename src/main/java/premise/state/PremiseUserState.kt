/*
 * User state that defaults to an empty address with adding users disabled.
 */
package premise.state

data class PremiseUserState(
     val address: String = "",
     val addUserIsEnabled: Boolean = false
)
