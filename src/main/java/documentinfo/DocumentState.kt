/*
 * Four load phases for a document, each a data-free singleton, so states compare by identity.
 */
package documentinfo

sealed class DocumentState {

    object Empty : DocumentState()

    object Loading : DocumentState()

    object Ready : DocumentState()

    object Failed : DocumentState()
}
