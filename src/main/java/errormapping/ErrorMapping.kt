package errormapping

import app.errors.toApiException as mapToApiException
import com.beldevia.datacore.errorhandling.ApiException

/** The app's error mapping (app/errors/ErrorMapping.kt) under the package part of the code imports it from. */
fun Throwable.toApiException(): ApiException = mapToApiException()
