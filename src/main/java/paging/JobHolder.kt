/*
 * Holds one coroutine Job, cancelling the current one before storing its replacement.
 */
package paging

import kotlinx.coroutines.Job

class JobHolder {
    private var job: Job? = null
    fun cancelJob() {
        job?.takeUnless(Job::isCancelled)?.cancel()
    }

    fun replaceJob(job: Job) {
        this.job?.takeUnless(Job::isCancelled)?.cancel()
        this.job = job
    }
}
