/*
 * Internet transport whose url passes through checkUrl on every read; token and secret can be set
 * only inside the class.
 */
package com.valnovel.app.private_.network.contracts.locks.transports

import com.valnovel.app.private_.checkUrl

class InternetLockTransportDto: LockTransportDto() {

    var url: String? = null
    get() = field.checkUrl()
    var client_token: String? = null
        private set
    var client_secret:String? = null
        private set
}
