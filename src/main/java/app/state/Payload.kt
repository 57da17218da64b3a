/*
 * Models a payload that is either empty or holds nullable text.
 */
package app.state

sealed class Payload {
    object Empty : Payload()
    class Text(val text: String?) : Payload()
}
