package app.offices

/** An office's place on the map (the card's and the office map's), written from the offices' mappers and cards. */
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
)
