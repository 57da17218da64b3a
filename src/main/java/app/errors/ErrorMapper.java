package app.errors;

import com.beldevia.datacore.errorhandling.ApiException;

/**
 * Maps Throwable to [ApiException]
 */
public interface ErrorMapper {

    /**
     * Takes any Throwable and must give back an ApiException for it.
     */
    ApiException map(Throwable throwable);
}
