/*
 * Holds the automatic-opening settings for one key as a lock command: active time, active distance
 * and three flags. The constructor fixes the type tag, so code holding a LockCommand can recognise
 * it through getType. Only activeTime can change after construction.
 */
package com.valnovel.communication.locks.sources.commands;

import java.util.UUID;

public class AutoOpenLockCommand extends LockCommand {
    public final int activeDistance;
    public final boolean autoOpen;
    public final boolean keepOpenedNear;
    public final boolean openOnTap;
    /**
     * Not final, unlike the other settings, so setActiveTime can change it after the command is
     * built.
     */
    public int activeTime;

    public AutoOpenLockCommand(UUID keyId, int activeTime, int activeDistance, boolean autoOpen, boolean openOnTap, boolean keepOpenedNear) {
        super(keyId);
        this.type = Type.AutoOpenLockCommand;

        this.activeTime = activeTime;
        this.activeDistance = activeDistance;

        this.autoOpen = autoOpen;
        this.openOnTap = openOnTap;
        this.keepOpenedNear = keepOpenedNear;

    }

    /**
     * Empty; the command only carries its fields.
     */
    @Override
    public void apply() {
    }

    /**
     * Includes the inherited keyId and type so that logged commands can be told apart by key.
     */
    @Override
    public String toString() {
        return "AutoOpenLockCommand{" +
                "activeTime=" + activeTime +
                ", activeDistance=" + activeDistance +
                ", autoOpen=" + autoOpen +
                ", openOnTap=" + openOnTap +
                ", keepOpenedNear=" + keepOpenedNear +
                ", keyId=" + keyId +
                ", type=" + type +
                '}';
    }
    public int getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }
}
