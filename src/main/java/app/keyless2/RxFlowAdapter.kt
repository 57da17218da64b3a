/*
 * Bridges an Rx Observable into a cold coroutine Flow, forwarding each item, completion and error,
 * and unsubscribing when collection stops.
 */
package app.keyless2

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rx.Observable
import rx.Observer

fun <T : Any> Observable<T>.asFlow(): Flow<T> = observableToFlow()

private fun <T : Any> Observable<T>.observableToFlow(): Flow<T> =
    callbackFlow {
        val subscription = subscribe(object : Observer<T> {
            override fun onCompleted() {
                close()
            }

            override fun onError(e: Throwable) {
                close(e)
            }

            override fun onNext(t: T) {
                // trySend ignores its result, so an item is lost if the channel buffer is full.
                trySend(t)
            }
        })
        awaitClose {
            subscription.unsubscribe()
        }
    }
