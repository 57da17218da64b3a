package task.result;

import com.google.android.gms.common.api.Status;

public interface Result {
    /**
     * Any result exposes its Status.
     */
    Status getStatus();
}
