package ru.dgis.sdk.directory

public data class Reviews(
    //Общая оценка в пятибалльной шкале
    //
    //Используется для определения звёздного рейтинга
    public val rating: Float,
    //Число всех отзывов для организации
    public val count: Int
) {
    /**
     * Empty companion object, a hook for companion extension functions.
     */
    public companion object
}
