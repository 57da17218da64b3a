package ru.dgis.sdk.map

/**
 * Настройки следования камеры карты за положением
 */
public data class FollowPosition(
    /** Следование по азимуту */
    val bearing: FollowBearing = FollowBearing.OFF,
    /** Следование по масштабу */
    val styleZoom: FollowStyleZoom = FollowStyleZoom.OFF,
) {
    /**
     * Both fields default to OFF, so FollowPosition() follows neither bearing nor zoom.
     */
    companion object
}
