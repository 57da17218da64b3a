/*
 * Builds ProcessInfo records from the ActivityManager's list of running processes.
 * getSameUidProcesses keeps the entries that share this app's uid. It marks an entry as the
 * default process when its name equals the application's process name. getCurrentProcess picks
 * from that list the entry whose pid matches this process. When that pid is missing, it builds a
 * record from the platform process name instead, with importance 0 and the default flag false.
 */
package crashlytics.support

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import report.BalanceHistory

/**
 * Class for retrieving info about running processes and current process.
 */
internal object ProcessDetector {

    /**
     * Builds info about a process from the given values.
     */
    fun buildProcessInfo(
        processName: String,
        pid: Int,
        imp: Int,
    ): BalanceHistory.Session.Event.Application.ProcessInfo = createProcessInfo(processName, pid, imp)

    /**
     * Builds info about a process from the given values.
     */
    fun createProcessInfo(
        processName: String,
        pid: Int = 0,
        imp: Int = 0,
        isDefaultProcess: Boolean = false,
    ): BalanceHistory.Session.Event.Application.ProcessInfo =
        BalanceHistory.Session.Event.Application.ProcessInfo.builder()
            .setProcessName(processName)
            .setPid(pid)
            .setImportance(imp)
            .setDefaultProcess(isDefaultProcess)
            .build()

    /**
     * Returns list of running processes with same uid.
     */
    fun getSameUidProcesses(
        context: Context,
    ): List<BalanceHistory.Session.Event.Application.ProcessInfo> {
        val uid = context.applicationInfo.uid
        // The application's process name; at the map step below, an entry with this exact name
        // gets the default-process flag.
        val packageName = context.applicationInfo.processName
        val activityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // If the service is not an ActivityManager, or it reports no processes, orEmpty turns that
        // into an empty result instead of a crash.
        return activityManager?.runningAppProcesses.orEmpty()
            .filterNotNull()
            .filter { it.uid == uid }
            .map {
                BalanceHistory.Session.Event.Application.ProcessInfo.builder()
                    .setProcessName(it.processName)
                    .setPid(it.pid)
                    .setImportance(it.importance)
                    .setDefaultProcess(it.processName == packageName)
                    .build()
            }
    }

    /**
     * Returns info about current process.
     */
    fun getCurrentProcess(
        context: Context,
    ): BalanceHistory.Session.Event.Application.ProcessInfo {
        val currentPid = android.os.Process.myPid()
        // The uid filter runs first, so the pid is searched only among this app's own processes.
        return getSameUidProcesses(context)
            .firstOrNull { it.pid == currentPid }
            ?: createProcessInfo(
                processName = currentProcessName(),
                pid = currentPid,
            )
    }

    private fun currentProcessName(): String =
        when {
            // Android 13 and later read the name directly from Process.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> android.os.Process.myProcessName()
            // Android 9 to 12 use Application.getProcessName, with a null result replaced by an
            // empty string; older versions always give an empty name.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
}
