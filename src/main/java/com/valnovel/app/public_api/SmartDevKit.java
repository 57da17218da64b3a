/*
 * Process-wide entry point: install builds a single instance from the application context, and
 * getInstance returns it, or null before install. The constructor sets up preferences first. It
 * then builds one CommunicationsKit that the settings manager, lock device manager, command
 * processor, composite key manager and configuration worker all share, and wraps these in facades.
 * Afterwards it initializes phone utilities and toast notifications, turns offline mode off, runs
 * the bootstrapper, and only then sets the init flag. The getters expose the facades, and the
 * GUI-state methods post events on the default EventBus.
 */
package com.valnovel.app.public_api;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.content.Context;
import android.util.Log;

import com.valnovel.app.private_.Events;
import com.valnovel.app.private_.LockDeviceManager;
import com.valnovel.app.private_.bootstrap.Bootstraper;
import com.valnovel.app.private_.core.PreferencesManager;
import com.valnovel.app.private_.core.events.LocalBus;
import com.valnovel.app.private_.core.utility.AndroidPhone;
import com.valnovel.app.private_.locks.CompositeKeyManager;
import com.valnovel.app.private_.locks.KeySettingsManager;
import com.valnovel.app.private_.locks.LockCommandProcessor;
import com.valnovel.app.private_.settings.SettingsManager;
import com.valnovel.app.public_api.facades.LockConfigurationWorker;
import com.valnovel.app.public_api.facades.LocksWorker;
import com.valnovel.app.public_api.facades.PhoneInfoWorker;
import com.valnovel.app.public_api.facades.SettingsWorker;
import com.valnovel.app.public_api.facades.StartWorker;
import com.valnovel.app.public_api.facades.SystemAlertWorker;
import com.valnovel.communication.locks.CommunicationsKit;
import com.valnovel.support.UserToastNotifier;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmartDevKit {

    public static final int INIT_PERMISSIONS_REQUESTS = 1;

    private final static Logger logger = LoggerFactory.getLogger(SmartDevKit.class);


    /**
     * Set once by install and returned by getInstance.
     */
    private static SmartDevKit _ultraAllInclusiveSmartDevKit;

    public static SmartDevKit getInstance() {
        return _ultraAllInclusiveSmartDevKit;
    }

    /**
     * Repeated calls return early and keep the first instance; the application context is passed
     * so the singleton does not keep an activity alive.
     */
    public static void install(Context context) {
        if (_ultraAllInclusiveSmartDevKit != null) {
            return;
        }
        Log.i("SKApp", "creating new devkit");
        _ultraAllInclusiveSmartDevKit = new SmartDevKit(context.getApplicationContext());
    }

    private LockCommandProcessor _lockCommandProcessor;
    private LockConfigurationWorker _lockConfigurationWorker;
    private LocksWorker _locksWorker;
    private PhoneInfoWorker _phoneInfoWorker;
    private final SettingsWorker _settingsWorker;
    private StartWorker _startWorker;
    private SystemAlertWorker _systemAlertWorker;
    private boolean isInitalized = false;
    /**
     * Declares a handler for re-pin events, delivered on a background thread, that forwards to
     * rePin on the owning kit.
     */
    private final LocalBus bus = new LocalBus() {
        @Subscribe(threadMode = ThreadMode.ASYNC)
        public void onEventAsync(Events.Database.RePinEvent event) {
            SmartDevKit.this.rePin();
        }
    };

    private void rePin() {

    }

    public SmartDevKit(Context context) {

        Context appcontext = context.getApplicationContext();


        // Must run before anything else here, because later steps such as setOfflineMode write
        // secure preferences.
        PreferencesManager.Companion.setup(context);

        // This one kit is passed to every component built below, so they all share its connection
        // state and event streams.
        CommunicationsKit communicationsKit = new CommunicationsKit(context);

        SettingsManager settingsManager = new SettingsManager(communicationsKit);
        LockDeviceManager lockDeviceManager = new LockDeviceManager(communicationsKit, new KeySettingsManager(), settingsManager);
        _lockCommandProcessor = new LockCommandProcessor(communicationsKit, lockDeviceManager, context);
        _settingsWorker = new SettingsWorker(settingsManager);
        _locksWorker = new LocksWorker(lockDeviceManager, new CompositeKeyManager(lockDeviceManager, communicationsKit));
        _systemAlertWorker = new SystemAlertWorker();
        _phoneInfoWorker = new PhoneInfoWorker(context);
        _lockConfigurationWorker = new LockConfigurationWorker(communicationsKit);
        _startWorker = new StartWorker(new Bootstraper());

        logger.error("install start");


        AndroidPhone.init(appcontext);
        UserToastNotifier.start(appcontext);
        // Forces offline mode off on every construction, overwriting any value stored earlier.
        _settingsWorker.setOfflineMode(false);
        // Bootstrapping runs last, after all facades and phone utilities exist.
        _startWorker.getBootstraper().init(context);

        logger.error("install done");
        // Reached only if every step above completed; if a step throws, the constructor fails and
        // install leaves the singleton null.
        isInitalized = true;
    }

    public LockCommandProcessor getLockCommandProcessor() {
        return _lockCommandProcessor;
    }


    public LockConfigurationWorker getLockConfigurationWorker() {
        return _lockConfigurationWorker;
    }

    public LocksWorker getLocksWorker() {
        return _locksWorker;
    }


    public PhoneInfoWorker getPhoneInfoWorker() {
        return _phoneInfoWorker;
    }

    public SettingsWorker getSettingsWorker() {
        return _settingsWorker;
    }


    public StartWorker getStartWorker() {
        return _startWorker;
    }

    public SystemAlertWorker getSystemAlertWorker() {
        return _systemAlertWorker;
    }


    public boolean isInit() {
        return isInitalized;
    }

    /**
     * Posts to the default EventBus rather than a LocalBus instance.
     */
    public void setGuiActivated() {
        EventBus.getDefault().post(new Events.UIState.UIIsActivatedEvent());
    }

    public void setGuiDisactivated() {
        EventBus.getDefault().post(new Events.UIState.UIISDisActivatedEvent());
    }
}
