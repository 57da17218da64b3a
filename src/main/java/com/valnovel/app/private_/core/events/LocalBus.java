package com.valnovel.app.private_.core.events;

import fz.c_2;

public abstract class LocalBus {
    private boolean isStarted;

    public boolean isStarted() {
        return isStarted;
    }

    public void post(Object event) {
        c_2.d().j(event);
    }

    public void postSticky(Object event) {
        c_2.d().m(event);
    }

    /**
     * The isStarted guard keeps start and startSticky from repeating their call once started; stop
     * always runs, even if never started.
     */
    public void start() {
        if (isStarted) {
            return;
        }

        c_2.d().o(this);
        isStarted = true;
    }

    public void startSticky() {
        if (isStarted) {
            return;
        }

        c_2.d().q(this);
        isStarted = true;
    }

    public void stop() {
        c_2.d().s(this);
        isStarted = false;
    }
}
