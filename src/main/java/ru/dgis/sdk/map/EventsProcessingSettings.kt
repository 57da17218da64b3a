package ru.dgis.sdk.map

/**
 * Both centers are required, and data class equality compares them by value.
 */
public data class EventsProcessingSettings(
    /** Центр вращения карты */
    public val rotationCenter: RotationCenter,
    /** Центр масштабирования карты */
    public val scalingCenter: ScalingCenter,
) {
    companion object
}
