/*
 * Maps each LockDeviceState that the UI shows to a label string, a lock icon, a border drawable
 * and colors from AppResources. The static block indexes the constants by their state in an
 * EnumMap, and getUILockState looks a state up there; other code reads the resource ids through
 * the getters. Some constants share resources: Connecting and Unknown use the same border, and
 * WaitingForApproveme pairs the closed icon and border with the error colors.
 */
package com.valnovel.app.private_.locks;

import com.valnovel.communication.locks.sources.models.LockDeviceState;
import com.valnovel.sdk.AppResources;

import java.util.EnumMap;
import java.util.Map;

public enum IconLockState {

    Opened(LockDeviceState.Opened,
            AppResources.string.key_state_opened,
            AppResources.drawable.smk_button_lock_opened,
            AppResources.drawable.smk_border_key_bottom_opened,
            AppResources.color.smk_key_opened_status,
            AppResources.color.smk_key_opened_status),

    Closed(LockDeviceState.Closed,
            AppResources.string.key_state_closed,
            AppResources.drawable.smk_button_lock_closed,
            AppResources.drawable.smk_border_key_bottom_closed,
            AppResources.color.smk_key_closed_status,
            AppResources.color.smk_key_closed_status),

    Unavailable(LockDeviceState.Unavailable,
            AppResources.string.key_state_unavailable,
            AppResources.drawable.smk_button_lock_unavailable,
            AppResources.drawable.smk_border_key_bottom_unavailable,
            AppResources.color.smk_key_status_unavailable,
            AppResources.color.smk_key_status_unavailable),

    Connecting(LockDeviceState.Connecting,
            AppResources.string.key_state_connecting,
            AppResources.drawable.smk_button_lock_connecting,
            AppResources.drawable.smk_border_key_bottom_unknown,
            AppResources.color.smk_key_status_connecting,
            AppResources.color.smk_key_status_connecting),

    /**
     * Unknown stands for the Insight device state.
     */
    Unknown(LockDeviceState.Insight,
            AppResources.string.key_state_insight,
            AppResources.drawable.smk_button_lock_unknown,
            AppResources.drawable.smk_border_key_bottom_unknown,
            AppResources.color.smk_key_status_in_sight,
            AppResources.color.smk_key_status_in_sight),

    /**
     * Error is the UI form of the Unauthorized state.
     */
    Error(LockDeviceState.Unauthorized,
            AppResources.string.key_state_error,
            AppResources.drawable.ic_permissions_warning,
            AppResources.drawable.smk_border_key_bottom_error,
            AppResources.color.smk_key_status_error,
            AppResources.color.smk_key_status_error),

    WaitingForApproveme(LockDeviceState.WaitingForApproveme,
            AppResources.string.order_status_waiting_for_approve,
            AppResources.drawable.smk_button_lock_closed,
            AppResources.drawable.smk_border_key_bottom_closed,
            AppResources.color.smk_key_status_error,
            AppResources.color.smk_key_status_error);

    private static final Map<LockDeviceState, IconLockState> lockStates;

    static {
        // Runs when the class is initialized. A second constant with the same state makes put
        // return the earlier one and throws, so the enum fails to load instead of the later
        // constant quietly replacing the first.
        lockStates = new EnumMap<>(LockDeviceState.class);
        for (IconLockState ms : IconLockState.values()) {
            if (lockStates.put(ms.state, ms) != null) {
                throw new IllegalStateException("Lock state should be unique");
            }
        }
    }

    /**
     * The lookup key, so each constant must have a different state.
     */
    private final LockDeviceState state;
    private final int text;
    private final int lockIcon;
    private final int statusColor;
    private final int statusFontColor;
    private final int titleFontColor;

    /**
     * Arguments are stored by position. The fourth, a border drawable, becomes statusColor. The
     * fifth and sixth, which hold the same color in every constant, become statusFontColor and
     * titleFontColor.
     */
    IconLockState(LockDeviceState state, int text, int lockIcon, int statusColor, int statusFontColor, int titleFontColor) {
        this.state = state;
        this.text = text;
        this.lockIcon = lockIcon;
        this.statusColor = statusColor;
        this.statusFontColor = statusFontColor;
        this.titleFontColor = titleFontColor;
    }

    /**
     * Returns null for any state that no constant maps to, so callers must handle null.
     */
    public static IconLockState getUILockState(LockDeviceState state) {
        return lockStates.get(state);
    }

    public int getLockIcon() {
        return lockIcon;
    }

    public LockDeviceState getState() {
        return state;
    }

    public int getStatusColor() {
        return statusColor;
    }

    public int getStatusFontColor() {
        return statusFontColor;
    }

    public int getText() {
        return text;
    }

    public int getTitleFontColor() {
        return titleFontColor;
    }
}
