/*
 * Logs each throwable first, then converts it to an ApiException via toApiException.
 */
package app.errors

import logging.Logger2
import com.beldevia.datacore.errorhandling.ApiException

class ErrorMapperImpl : ErrorMapper {
    override fun map(throwable: Throwable): ApiException {
        Logger2.logError(throwable)
        return throwable.toApiException()
    }
}
