/*
 * Factories that return pending results which are already complete when returned.
 */
package task.result;

import task.internal.StatusPendingResult;

import task.util.Preconditions;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class PendingResults {
    public static PendingResult createImmediatePendingResult(Result result, GoogleApiClient googleApiClient) {
        Preconditions.checkNotNull(result, "Result must not be null");
        // The precondition fails when the status's j() returns true, so such results are rejected
        // here.
        Preconditions.checkArgument(!result.getStatus().j(), "Status code must not be SUCCESS");
        BasePendingResult pendingResult = new ConstantPendingResult(googleApiClient, result);
        // Setting the result straight after construction means the handle is complete before it is
        // returned.
        pendingResult.setResult(result);
        return pendingResult;
    }

    public static PendingResult createFailedPendingResult(Status status, GoogleApiClient googleApiClient) {
        Preconditions.checkNotNull(status, "Result must not be null");
        BasePendingResult pendingResult = new StatusPendingResult(googleApiClient);
        // The bare Status is the completed result of a StatusPendingResult.
        pendingResult.setResult(status);
        return pendingResult;
    }
}
