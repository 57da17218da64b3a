package app.util

import kotlinx.coroutines.Job
import paging.JobHolder

/**
 * Keeps [job] in [holder], cancelling the job it held before, so only the newest load runs.
 */
fun holdJob(job: Job, holder: JobHolder) {
    holder.replaceJob(job)
}
