package app.dispatch

import requestinfo.DialogRequestInfo
import app.activity.HostContext
import app.permission.dialog.ContentConsumer
import app.permission.dialog.ContentMapper
import dialog.DialogRequest
import dialog.DialogRequestContent
import request.RequestHandler

/**
 * Composes a [ContentMapper] and a [ContentConsumer]: maps an inbound
 * [DialogRequest] to content and hands it to the consumer.
 *
 * Each [DialogRequest] may override the mapper and consumer; the
 * defaults fall back to the pipeline's constructor-injected instances.
 */
internal class ContentPipeline(
    private val contentConsumer: ContentConsumer,
    private val contentMapper: ContentMapper,
) : RequestHandler {

    override suspend fun handle(hostContext: HostContext, requestInfo: DialogRequestInfo): Any? {
        // Throws ClassCastException unless the request is a DialogRequest.
        val inbound = requestInfo.request() as DialogRequest
        // A non-null mapper or consumer on the request wins over the injected default.
        val mapper = inbound.contentMapper ?: contentMapper
        val consumer = inbound.contentConsumer ?: contentConsumer
        val content = mapper.build(hostContext, inbound)
        val outbound = DialogRequestContent(requestInfo, content)
        // The consumer's result becomes this handler's result.
        return consumer.showRationale(hostContext, outbound)
    }
}
