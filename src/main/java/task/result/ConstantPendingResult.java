/*
 * BasePendingResult that answers with the Result given at construction. createFailedResult ignores
 * the Status it receives and always returns that stored Result.
 */
package task.result;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

final class ConstantPendingResult extends BasePendingResult {
    private final Result result;

    public ConstantPendingResult(GoogleApiClient googleApiClient, Result result) {
        super(googleApiClient);
        this.result = result;
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return result;
    }
}
