/*
 * Contact kinds, read from and written as the JSON strings "phone" and "site".
 */
package com.beldevia.data.model.network.utility_providers

import com.squareup.moshi.Json

enum class ContactTypeNt {
    @Json(name = "phone") PHONE,
    @Json(name = "site") SITE
}
