/*
 * Calls launchController.resetBarrier when a task root activity other than PinBarrierActivity is
 * destroyed, or is paused while finishing, so one finishing root can trigger the reset from both
 * callbacks.
 */
package app.lifecycle2

import app.config.BaseActivityCallbacks
import android.app.Activity
import com.beldevia.strana_android.screens.security.pin_barrier.PinBarrierActivity
import logging.Logger

/** Resets the barrier when the task root activity is finishing or destroyed. */
class TaskRootLifecycleCallbacks(
    private val launchController: SecurityLaunchController
) : BaseActivityCallbacks() {

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        if (!activity.isTaskRoot || activity is PinBarrierActivity) return
        Logger
            .tag("SECURITY_FINISH")
            .log("destroy ${activity.javaClass.simpleName}")
        launchController.resetBarrier()
    }

    override fun onActivityPaused(activity: Activity) {
        // Checking isFinishing resets the barrier at pause time instead of waiting for
        // onActivityDestroyed, which may arrive later.
        if (activity.isTaskRoot && activity.isFinishing && activity !is PinBarrierActivity) {
            launchController.resetBarrier()
        }
    }

}
