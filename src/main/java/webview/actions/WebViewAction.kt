package webview.actions

import app.web2.WebAction

/**
 * Actions that can be executed in web context
 */
sealed class WebViewAction : WebAction {

    companion object
}

/**
 * Closes the repair designer modal
 */
data class ModalCloseAction(
    override val script: String = "window.webViewAPI.dordaNor.closeModal()",
    override val resultCallback: ((Any?) -> Unit)? = null
) :  WebViewAction()

/**
 * The default script calls the page's dordaNor.saveModalClose; pass another script to
 * override it.
 */
data class SaveModalDataAction(
    override val script: String = "window.webViewAPI.dordaNor.saveModalClose()",
    override val resultCallback: ((Any?) -> Unit)? = null
) :  WebViewAction()
