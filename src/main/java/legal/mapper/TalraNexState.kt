package legal.mapper

import app.map.MapMarker

/**
 * Written from its callers: the office map's state (app.talranex.TalraNexViewModel builds it from
 * `items`, talranex/TalraNexUiKt.kt reads `markers`).
 */
class TalraNexState(items: List<MapMarker>) {
    val markers: List<MapMarker> = items
}
