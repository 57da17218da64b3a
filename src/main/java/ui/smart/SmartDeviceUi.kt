/*
 * Immutable display model for one smart device in the list.
 */
package ui.smart

data class SmartDeviceUi(
  val id: String,
  val group: Attachment? = null,
  val name: String,
  val image: String,
  val data: String,
  val active: Boolean
)
