package app.await

import androidx.activity.result.contract.ActivityResultContract
import app.activity.HostContext

/** [CallbackAwaiter.requestAndAwait] on this activity. */
suspend fun <I, O> HostContext.requestAndAwait(contracts: ActivityResultContract<I, O>, key: String, input: I): O =
    CallbackAwaiter.requestAndAwait(this, contracts, key, input)
