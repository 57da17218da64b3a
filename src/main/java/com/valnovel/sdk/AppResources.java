package com.valnovel.sdk;

import com.beldevia.strana_android.R;

/**
 * Resource ids the lock SDK uses, laid out like an R class (IdResources holds view ids).
 */
public final class AppResources {
    public static final class IdResources {
        public static final int crypto_key_holder = R.id.crypto_key_holder;
        public static final int notification_button_extra = R.id.notification_button_extra;
        public static final int notification_button_holder = R.id.notification_button_holder;
        public static final int notification_button_layout = R.id.notification_button_layout;
        public static final int notification_layout = R.id.notification_layout;
    }

    public static final class color {
        public static final int primaryColor = R.color.primaryColor;
        public static final int red = R.color.red;
        public static final int smk_key_closed_status = R.color.smk_key_closed_status;
        public static final int smk_key_opened_status = R.color.smk_key_opened_status;
        public static final int smk_key_status_connecting = R.color.smk_key_status_connecting;
        public static final int smk_key_status_error = R.color.smk_key_status_error;
        public static final int smk_key_status_in_sight = R.color.smk_key_status_in_sight;
        public static final int smk_key_status_unavailable = R.color.smk_key_status_unavailable;
    }

    public static final class drawable {
        public static final int cornes_button_close = R.drawable.cornes_button_close;
        public static final int cornes_button_open = R.drawable.cornes_button_open;
        public static final int ic_launcher = R.drawable.ic_launcher;
        public static final int ic_lock_closed = R.drawable.ic_lock_closed;
        public static final int ic_lock_open = R.drawable.ic_lock_open;
        public static final int ic_media_pause_disabled = R.drawable.ic_media_pause_disabled;
        public static final int ic_permissions_warning = R.drawable.ic_permissions_warning;
        public static final int smk_border_key_bottom_closed = R.drawable.smk_border_key_bottom_closed;
        public static final int smk_border_key_bottom_error = R.drawable.smk_border_key_bottom_error;
        public static final int smk_border_key_bottom_opened = R.drawable.smk_border_key_bottom_opened;
        public static final int smk_border_key_bottom_unavailable = R.drawable.smk_border_key_bottom_unavailable;
        public static final int smk_border_key_bottom_unknown = R.drawable.smk_border_key_bottom_unknown;
        public static final int smk_button_lock_closed = R.drawable.smk_button_lock_closed;
        public static final int smk_button_lock_connecting = R.drawable.smk_button_lock_connecting;
        public static final int smk_button_lock_opened = R.drawable.smk_button_lock_opened;
        public static final int smk_button_lock_unavailable = R.drawable.smk_button_lock_unavailable;
        public static final int smk_button_lock_unknown = R.drawable.smk_button_lock_unknown;
        public static final int smk_notification_image_background_active = R.drawable.smk_notification_image_background_active;
        public static final int smk_notification_image_background_error = R.drawable.smk_notification_image_background_error;
        public static final int smk_notification_image_background_sleep = R.drawable.smk_notification_image_background_sleep;
    }

    public static final class layout {
        public static final int notification_crypto_key = R.layout.notification_crypto_key;
        public static final int notification_view = R.layout.notification_view;
    }

    public static final class string {
        public static final int app_name = R.string.app_name;
        public static final int bt_turned_off_title = R.string.bt_turned_off_title;
        public static final int gps_turned_off_title = R.string.gps_turned_off_title;
        public static final int key_state_closed = R.string.key_state_closed;
        public static final int key_state_connecting = R.string.key_state_connecting;
        public static final int key_state_error = R.string.key_state_error;
        public static final int key_state_insight = R.string.key_state_insight;
        public static final int key_state_opened = R.string.key_state_opened;
        public static final int key_state_unavailable = R.string.key_state_unavailable;
        public static final int notification_open_question = R.string.notification_open_question;
        public static final int open_button = R.string.open_button;
        public static final int order_status_waiting_for_approve = R.string.order_status_waiting_for_approve;
        public static final int service_freezed = R.string.service_freezed;
        public static final int service_is_on = R.string.service_is_on;
        public static final int service_off = R.string.service_off;
        public static final int service_on = R.string.service_on;
        public static final int service_update = R.string.service_update;
        public static final int too_far_away = R.string.too_far_away;
        public static final int wifi_and_bt_turned_off_title = R.string.wifi_and_bt_turned_off_title;
        public static final int wifi_turned_off_title = R.string.wifi_turned_off_title;
    }

    private AppResources() {
    }
}
