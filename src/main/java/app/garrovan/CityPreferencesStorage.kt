/*
 * Keeps the chosen city's id, name and slug in a private SharedPreferences file and reads them
 * back as a City. It also reports changes as a Flow. The Flow emits Unit only when the id key
 * changes, so collectors then call loadCity to get the new value.
 */
package app.garrovan

import android.content.Context
import android.content.SharedPreferences

import app.filter.City

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

class CityPreferencesStorage(
    context: Context
) : CityStorage {

    private val prefs = context.getSharedPreferences(CITIES_PREF_KEY, Context.MODE_PRIVATE)

    /**
     * The listener is registered when collection starts and unregistered by awaitClose when the
     * collector is cancelled. The unlimited buffer means trySend is never refused for lack of
     * space.
     */
    override fun observeCity(): Flow<Unit> = callbackFlow {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { sharedPreferences, key ->
            if (key == CITY_KEY) {
                trySend(Unit)
            }
        }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        awaitClose {
            prefs.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }.buffer(capacity = Channel.UNLIMITED)

    /**
     * apply commits to memory at once and writes to disk in the background. The change listener
     * then fires for the id key.
     */
    override fun saveCity(data: City) {
        prefs.edit()
            .putString(CITY_KEY, data.id)
            .putString(CITY_NAME_KEY, data.name)
            .putString(CITY_SLUG_KEY, data.slug)
            .apply()
    }

    override fun loadCity(): City? {
        // A stored id is what marks a city as present. Without it the result is null even if a
        // name or slug is stored, while a missing name or slug becomes an empty string.
        val id = prefs.getString(CITY_KEY, null) ?: return null
        val name = prefs.getString(CITY_NAME_KEY, "") ?: ""
        val slug = prefs.getString(CITY_SLUG_KEY, "") ?: ""
        return City(id, name, slug)
    }

    companion object {

        private const val CITIES_PREF_KEY = "strana_buyer_cities"
        private const val CITY_KEY = "strana_buyer_current_city_id"
        private const val CITY_NAME_KEY = "strana_buyer_current_city_name"
        private const val CITY_SLUG_KEY = "strana_buyer_current_city_slug"
    }
}
