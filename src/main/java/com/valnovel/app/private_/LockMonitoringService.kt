/*
 * Runs a foreground Android service that keeps lock monitoring running and switches it between
 * states in response to bus events, notification taps and system shutdown. Everything turns on
 * _state: updateState writes it and passes it to the user notification manager, while setActive,
 * setOff, setFreezed, startMonitoring and stopMonitoring start or stop the lock-device manager,
 * the command processor and the transport as they change it. onCreate sets up the helpers and both
 * buses, then calls startServices, which enters the foreground before it starts monitoring.
 * onDestroy either ends for good or, if neither restartApp nor logout has set shoulNotRessurect,
 * calls restartApp.
 */
package com.valnovel.app.private_

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.app.NotificationCompat
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import com.valnovel.app.private_.core.LockMonitoringServiceState
import com.valnovel.app.private_.core.events.LocalBus
import com.valnovel.app.private_.core.inform.BzBzzzManager
import com.valnovel.app.private_.core.inform.UserNotificationManager
import com.valnovel.app.private_.core.utility.AndroidPhone
import com.valnovel.app.private_.statistics.StatisticsManager
import com.valnovel.app.public_api.SmartDevKit
import com.valnovel.support.DeferredTask
import com.valnovel.support.Timer
import com.valnovel.support.UserToastNotifier
import com.valnovel.transport.system.gps.GpsStateWatcher
import org.slf4j.LoggerFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.SubscriberExceptionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.system.exitProcess
import rx.android.schedulers.AndroidSchedulers

class LockMonitoringService : Service() {
    /**
     * SupervisorJob keeps a failing child coroutine from cancelling its siblings, and onDestroy
     * cancels this job, which ends every coroutine started in scope.
     */
    private val job: Job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    // Delivered on the main thread; cancel() drops a run that is not yet delivered.
    private val uiOffTask = Timer({
        // Runs 500 ms after a UIISDisActivatedEvent unless a UIIsActivatedEvent cancels it first,
        // so a brief UI switch does not report the UI as off.
        uiIsActive = false
        _userNotificationManager?.updateUiState(uiIsActive)
        logger.info("uiIsActive = false in Timer uiOffTask")
    }, AndroidSchedulers.mainThread())

    /**
     * Started through startSticky in onCreate, unlike bus; its handlers track whether the UI is in
     * use and pause or resume monitoring around device updates and freeze gestures.
     */
    private val stickyBus: LocalBus = object : LocalBus() {
        @Subscribe
        fun onEvent(updateEvent: Events.App.UpdatingLockEvent) {
            // While a device update runs, uiIsActive mirrors isUpdating, and setOff returns early
            // while it is true, so a notification tap cannot switch the service off in the middle
            // of an update.
            uiIsActive = updateEvent.isUpdating
            _userNotificationManager?.updateUiState(uiIsActive)
            logger.info("uiIsActive = event.isUpdating")

            if (uiIsActive) {
                // Before startServices has left NOT_CREATED, setActive is skipped because
                // startMonitoring does the activation itself.
                if (_state != LockMonitoringServiceState.NOT_CREATED) setActive()
                // A non-null isUpdatingDevice makes setUnactive and setFreezed do nothing, which
                // keeps the transport up for the device being updated.
                isUpdatingDevice = updateEvent.lockDevice
                val locksNah: MutableList<LockDevice> = ArrayList()
                locksNah.add(updateEvent.lockDevice)
                try {
                    Thread.sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // Changes only the notification: _state stays ACTIVE, because updateState is
                // bypassed here.
                _userNotificationManager?.updateState(LockMonitoringServiceState.UPDATE)
            } else {
                // Clearing the device first turns setUnactive and setFreezed back on. restart then
                // runs stopMonitoring and queues startMonitoring with a 1000 ms delay, so _state
                // goes through INACTIVE back to ACTIVE.
                isUpdatingDevice = null
                _userNotificationManager?.updateState(LockMonitoringServiceState.ACTIVE)
                restart()
            }
        }

        @Subscribe
        fun onEvent(updateEvent: Events.Gestures.OccurredFreezeEvent?) {
        }

        @Subscribe
        fun onEvent(updateEvent: Events.UIState.UIIsActivatedEvent?) {
            // Cancelling first drops a pending 500 ms off-switch, so a quick off-then-on sequence
            // leaves uiIsActive true.
            uiOffTask.cancel()
            uiIsActive = true
            _userNotificationManager?.updateUiState(uiIsActive)
            logger.info("uiIsActive = true onEvent")

            if (_state != LockMonitoringServiceState.NOT_CREATED) setActive()
        }

        @Subscribe
        fun onEvent(updateEvent: Events.UIState.UIISDisActivatedEvent?) {
            // Deferred by 500 ms. The Timer sets uiIsActive to false on the main thread unless a
            // UIIsActivatedEvent cancels it before then.
            uiOffTask.start(500)
        }

        @Subscribe
        fun onEvent(updateEvent: Events.Gestures.OccurredUnfreezeEvent?) {
            // A service switched off by the user stays off; only other states resume on unfreeze.
            // Before creation, startServices performs the activation.
            if (_state == LockMonitoringServiceState.INACTIVE || !isCreated()) return

            // setActive returns at once when the state is already ACTIVE, so repeated unfreeze
            // events do not restart lock management.
            setActive()
        }
    }

    /**
     * Started with plain start in onCreate; it receives restart requests, notification taps and
     * reports of failed subscribers.
     */
    private val bus: LocalBus = object : LocalBus() {
        @Subscribe
        fun onEvent(event: SubscriberExceptionEvent) {
            // Logs the type of the event that failed, the subscriber class and the throwable that
            // a handler raised.
            logger.warn("subscriber failed event {}", event.causingEvent.javaClass.canonicalName)
            logger.warn("subscriber failed event {}", event.causingSubscriber.javaClass.canonicalName)
            logger.error("subscriber failed event", event.throwable)
            logger.warn("subscriber failed event {}", event.causingEvent.javaClass.canonicalName)
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun onEventAsync(updateEvent: Events.App.RestartService?) {
            restart()
        }

        @Subscribe
        fun onEvent(updateEvent: Events.ForegroundNotification.NotificationClickEvent?) {
            // A tap toggles the state: FREEZED, FAR_AWAY_FROM_LOCKS and INACTIVE go to ACTIVE,
            // ACTIVE goes to INACTIVE, and any other state falls to else and nothing happens. For
            // example, a tap in FREEZED calls setActive, and a second tap calls setOff, which does
            // nothing while uiIsActive is true.
            when (_state) {
                LockMonitoringServiceState.FREEZED, LockMonitoringServiceState.FAR_AWAY_FROM_LOCKS, LockMonitoringServiceState.INACTIVE ->
                    setActive()
                LockMonitoringServiceState.ACTIVE -> setOff()
                else -> {}
            }
        }
    }

    private var uiIsActive = false

    /**
     * Starts as NOT_CREATED and changes only through updateState, first in startMonitoring.
     * isCreated and the event handlers use it to tell whether startServices has run.
     */
    private var _state: LockMonitoringServiceState = LockMonitoringServiceState.NOT_CREATED

    private fun isCreated(): Boolean {
        return _state != LockMonitoringServiceState.NOT_CREATED
    }

    private fun isActive(): Boolean {
        return _state == LockMonitoringServiceState.ACTIVE
    }

    /**
     * Switches the service off when the device announces a shutdown or a quick-boot power-off.
     * isRegistered makes unregister do nothing if register never ran.
     */
    private inner class ShutdownReceiver : BroadcastReceiver() {
        private var isRegistered = false

        override fun onReceive(context: Context, intent: Intent) {
            setOff()
        }

        fun register(context: Context) {
            val filter = IntentFilter()
            filter.addAction("android.intent.action.ACTION_SHUTDOWN")
            filter.addAction("android.intent.action.QUICKBOOT_POWEROFF")
            // The three-argument overload with an export flag exists from API 33 (TIRAMISU); older
            // versions use the two-argument call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this, filter, RECEIVER_EXPORTED)
            } else {
                registerReceiver(this, filter)
            }
            isRegistered = true
        }

        fun unregister(context: Context) {
            if (!isRegistered) return
            context.unregisterReceiver(this)
            isRegistered = false
        }
    }

    private val shutdownReceiver = ShutdownReceiver()
    private var bzBzzzManager: BzBzzzManager? = null

    private var _statisticsManager: StatisticsManager? = null
    private var _gpsStateWatcher: GpsStateWatcher? = null

    /**
     * Non-null only between an UpdatingLockEvent with isUpdating true and the next one with
     * isUpdating false.
     */
    private var isUpdatingDevice: LockDevice? = null
    private fun isUpdatingLockDevice(): Boolean {
        return isUpdatingDevice != null
    }

    private var _userNotificationManager: UserNotificationManager? = null
    private var context: Context? = null
    /**
     * The only assignment to _state. It also passes the state to the user notification manager,
     * which stays null until makeForeground creates it.
     */
    private fun updateState(state: LockMonitoringServiceState) {
        _state = state
        _userNotificationManager?.updateState(state)
    }

    /**
     * Helpers and both buses are set up before startServices, and startServices moves _state out
     * of NOT_CREATED. isServiceRunning is set last.
     */
    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        shutdownReceiver.register(this)
        bzBzzzManager = BzBzzzManager(context, SmartDevKit.getInstance().locksWorker._lockDeviceManager)
        _statisticsManager =
            StatisticsManager(SmartDevKit.getInstance().locksWorker._lockDeviceManager.communicationFace)
        _gpsStateWatcher = GpsStateWatcher(context)
        EventBus.builder()
            .throwSubscriberException(true)
            .build()

        bus.start()
        stickyBus.startSticky()
        startServices()
        isServiceRunning = true
    }

    /**
     * Leaves an updating or switched-off service alone; otherwise it stops transport and lock
     * management and records FREEZED.
     */
    private fun setFreezed() {
        if (!isUpdatingLockDevice() && _state != LockMonitoringServiceState.INACTIVE) {
            setUnactive()
            updateState(LockMonitoringServiceState.FREEZED)
        }
    }

    /**
     * Refuses while the UI is active, so neither a tap nor a shutdown broadcast stops monitoring
     * while the user is in the app.
     */
    private fun setOff() {
        if (uiIsActive) return

        setUnactive()
        updateState(LockMonitoringServiceState.INACTIVE)
        EventBus.getDefault().post(Events.InformUser.SetNotificationState(_state))
    }

    private fun setActive() {
        // Otherwise the state is set and posted before lock management and transport start.
        if (_state == LockMonitoringServiceState.ACTIVE) return

        updateState(LockMonitoringServiceState.ACTIVE)
        EventBus.getDefault().post(Events.InformUser.SetNotificationState(_state))
        startLockManagement()
        startTransport()
    }

    private fun setUnactive() {
        // Does nothing during a device update. The state posted here is the one before the
        // caller's updateState, for example ACTIVE when setOff is turning the service INACTIVE.
        if (isUpdatingLockDevice()) return

        EventBus.getDefault().post(Events.InformUser.SetNotificationState(_state))
        stopTransport()
        stopLockManagement()
    }

    /**
     * Unlike setUnactive, it ignores any device update. It also stops the composite key manager,
     * bzBzzzManager and the user notification manager, then records INACTIVE.
     */
    private fun stopMonitoring() {
        stopTransport()
        SmartDevKit.getInstance().locksWorker._compositeKeyManager.stop()
        stopLockManagement()
        if (bzBzzzManager != null) if (bzBzzzManager != null) bzBzzzManager!!.stop()
        if (_userNotificationManager != null) if (_userNotificationManager != null) _userNotificationManager!!.stop()
        updateState(LockMonitoringServiceState.INACTIVE)
    }

    /**
     * Reverse of stopMonitoring. updateState sets ACTIVE only after the transport starts, and the
     * first time this runs it takes the service out of NOT_CREATED.
     */
    private fun startMonitoring() {
        _userNotificationManager?.start()
        SmartDevKit.getInstance().locksWorker._compositeKeyManager.start()
        startLockManagement()
        startTransport()
        UserToastNotifier.start(getApplicationContext())
        updateState(LockMonitoringServiceState.ACTIVE)
        bzBzzzManager?.start()
        EventBus.getDefault().post(Events.InformUser.SetNotificationState(_state))
    }

    /**
     * Binding returns null, so clients can only start the service, not bind to it.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    /**
     * shoulNotRessurect tells onDestroy not to call restartApp again. killProcessOnStop also makes
     * onDestroy exit the process, but both paths that set these flags set it to false.
     */
    private var killProcessOnStop = false
    private var shoulNotRessurect = false
    /**
     * Removes the foreground notification, stops monitoring and transport, and cancels every
     * notification of this app. It then marks the service as not to be restarted, posts
     * RestartAppEvent on bus and stops the service.
     */
    private fun restartApp() {
        stopForeground(true)

        DeferredTask(0) {
            stopMonitoring()
        }.run()

        stopTransport()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        shoulNotRessurect = true
        killProcessOnStop = false

        bus.post(Events.App.RestartAppEvent())

        stopSelf()
    }

    /**
     * Tears down the receiver, both buses, the alarm thread and the coroutines before
     * stopMonitoring. If neither restartApp nor logout set shoulNotRessurect, the stop is treated
     * as unexpected and restartApp runs.
     */
    override fun onDestroy() {
        isServiceRunning = false
        shutdownReceiver.unregister(this)
        bus.stop()
        stickyBus.stop()
        alarmThread?.interrupt()

        job.cancel()

        stopMonitoring()

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancelAll()

        if (shoulNotRessurect) {
            if (killProcessOnStop) {
                exitProcess(0)
            }
            return
        }
        logger.info("Service is stopping for some reason")
        restartApp()
    }

    private var alarmThread: Thread? = null

    /**
     * Each start command replaces the alarm thread: the old one is interrupted before the new one
     * starts. The loop calls setStartAlarm with 20000 every 15000 ms and ends when an interrupt
     * arrives during sleep. START_STICKY asks the system to recreate the service after it is
     * killed.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        val alarmService = object : Thread() {
            override fun run() {
                while (!isInterrupted) {
                    AndroidPhone.setStartAlarm(20000)
                    try {
                        sleep(15000)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                        return
                    }
                }
            }
        }
        alarmThread?.interrupt()
        alarmThread = alarmService
        alarmService.start()

        return START_STICKY
    }

    /**
     * The guard limits this to one run: once startMonitoring has left NOT_CREATED, later calls
     * return at once.
     */
    private fun startServices() {
        if (isCreated()) {
            return
        }

        logger.info("start foreground")
        makeForeground()

        startMonitoring()

        logger.info("All services started")
    }

    /**
     * Same stop sequence as restartApp, but without clearing notifications or posting
     * RestartAppEvent. It sets shoulNotRessurect so that onDestroy ends without restarting.
     */
    private fun logout() {
        stopForeground(true)
        DeferredTask(0) {
            stopMonitoring()
        }.run()

        shoulNotRessurect = true
        killProcessOnStop = false

        stopTransport()
        stopSelf()
        logger.error("Logged out: all user _errorMessage wiped and all services stopped")
    }

    /**
     * Creates the low-importance channel and enters the foreground with notification id 1 before
     * startMonitoring runs. The connected-device service type is passed only on API 29 (Q) and
     * later. It also creates _userNotificationManager, which startMonitoring then starts.
     */
    private fun makeForeground() {
        logger.info("start foreground")
        val apiVersion = Build.VERSION.SDK_INT
            val mChannel = NotificationChannel(
                CHANNEL_ID,
                CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
            )
            mChannel.setShowBadge(true)
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            val notificationManager = context?.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(mChannel)
            val builder = NotificationCompat.Builder(this@LockMonitoringService, CHANNEL_ID)
                .setChannelId(CHANNEL_ID)
                .setContentText(getString(com.valnovel.sdk.AppResources.string.service_is_on))
            EventBus.getDefault().post(Events.InformUser.SetNotificationState(LockMonitoringServiceState.ACTIVE))
            if (apiVersion >= Build.VERSION_CODES.Q) {
                startForeground(1, builder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE)
            }
            else {
                startForeground(1, builder.build())
            }

        _userNotificationManager = UserNotificationManager(context, SmartDevKit.getInstance().locksWorker._lockDeviceManager.communicationFace)
    }

    private fun startLockManagement() {
        SmartDevKit.getInstance().locksWorker._lockDeviceManager.start()
        SmartDevKit.getInstance().lockCommandProcessor.start()
    }

    private fun startTransport() {
        SmartDevKit.getInstance().locksWorker._lockDeviceManager.communicationFace.startAsync()
    }

    private fun stopTransport() {
        SmartDevKit.getInstance().locksWorker._lockDeviceManager.communicationFace.stopAsync()
    }

    private fun stopLockManagement() {
        SmartDevKit.getInstance().locksWorker._lockDeviceManager.stop()
        SmartDevKit.getInstance().lockCommandProcessor.stop()
    }

    /**
     * Stops all monitoring at once and queues startMonitoring after a 1000 ms delay, so _state
     * reads INACTIVE in between.
     */
    private fun restart() {
        stopMonitoring()
        DeferredTask(1000) {
            startMonitoring()
        }.run()
    }

    companion object {
        private val logger = LoggerFactory.getLogger(LockMonitoringService::class.java)
        private const val CHANNEL_ID = "my_channel_01"
        private const val CHANNEL_NAME = "Service"

        /**
         * Set to true at the end of onCreate and to false at the start of onDestroy.
         */
        var isServiceRunning = false
    }
}
