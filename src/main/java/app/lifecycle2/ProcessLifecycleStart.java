package app.lifecycle2;

import android.content.Context;

import androidx.lifecycle.LifecycleDispatcher;
import androidx.lifecycle.ProcessLifecycleOwner;

/**
 * Starts the process lifecycle at application start, the work androidx.startup's provider does where
 * a merged manifest declares it: the app's activities then move ProcessLifecycleOwner.
 */
public final class ProcessLifecycleStart {
    private ProcessLifecycleStart() {
    }

    public static void init(Context context) {
        LifecycleDispatcher.init(context);
        ProcessLifecycleOwner.init$lifecycle_process_release(context);
    }
}
