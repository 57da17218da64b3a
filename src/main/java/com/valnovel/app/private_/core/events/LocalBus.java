/*
 * Base for subscribers on the global greenrobot EventBus: subclasses call start or startSticky to
 * register themselves and stop to unregister, while post and postSticky publish events to the same
 * default bus.
 */
package com.valnovel.app.private_.core.events;

import org.greenrobot.eventbus.EventBus;

public abstract class LocalBus {
    /**
     * Guards start and startSticky so a second call does not register the same instance twice.
     */
    private boolean isStarted;

    public boolean isStarted() {
        return isStarted;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void postSticky(Object event) {
        EventBus.getDefault().postSticky(event);
    }

    public void start() {
        if (isStarted) {
            return;
        }

        EventBus.getDefault().register(this);
        isStarted = true;
    }

    public void startSticky() {
        if (isStarted) {
            return;
        }

        EventBus.getDefault().register(this);
        isStarted = true;
    }

    public void stop() {
        EventBus.getDefault().unregister(this);
        isStarted = false;
    }
}
