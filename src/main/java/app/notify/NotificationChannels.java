/*
 * Contract for registering a notification channel, reporting a channel id and ensuring channels
 * exist.
 */
package app.notify;

import android.app.NotificationChannel;

public interface NotificationChannels {
    void registerChannel(NotificationChannel channel);

    String getChannelId();

    void ensureChannels();
}
