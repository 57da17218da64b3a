/*
 * Per-key settings: boolean behaviour flags, three integer settings and a lock id. Gson leaves
 * absent flags false, absent numbers zero and an absent lock id null.
 */
package com.valnovel.app.private_.network.contracts.keys;

public class KeySettingsDto {
    public boolean notifyWhenClosed;
    public boolean autoOpen;
    public boolean autoClose;
    public boolean keepOpenedWhileStayingNear;
    public boolean useMethod1;
    public boolean useMethod2;
    public int activeDistance;
    public int groundFloor;
    public int keepDoorOpened;
    public String lockId;
}
