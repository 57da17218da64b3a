/*
 * Values shown by the intercom banner: name, open-button status and two timeouts.
 */
package smarthome.state

data class IntercomBannerState(
    val intercomName: String,
    val openButtonState: IntercomStatus,
    val timeoutOpenButton: Int,
    val timeoutDoorError: Int,
)
