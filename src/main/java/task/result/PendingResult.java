/*
 * Handle for a result that arrives later. A caller can register a ResultCallback that receives a
 * Status, or block in await with a timeout.
 */
package task.result;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.TimeUnit;

public abstract class PendingResult {

    public interface ResultCallback {
        void onResult(Status status);
    }

    public abstract void setResultCallback(ResultCallback callback);

    public abstract Result await(long timeout, TimeUnit unit);
}
