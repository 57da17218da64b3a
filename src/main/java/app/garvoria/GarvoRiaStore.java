/*
 * Storage contract for one GarvoRia settings object together with its revision, update time and
 * expiry time.
 */
package app.garvoria;

import com.beldevia.data.model.domain.intercom_tablet.GarvoRia;

public interface GarvoRiaStore {
    void save(GarvoRia settings);
    void clear();
    GarvoRia getSettings();
    int getRevision();
    long getUpdatedAt();
    long getExpiresAt();
}
