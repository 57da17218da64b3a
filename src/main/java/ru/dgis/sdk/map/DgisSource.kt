package ru.dgis.sdk.map

import ru.dgis.sdk.Context
import ru.dgis.sdk.DgisObjectId
import ru.dgis.sdk.StatefulChannel

/**
 * Источник данных карты.
 * Позволяет управлять выделением на карте объектов из справочника.
 */
class DgisSource(nativePtr: Long) : Source(nativePtr) {
    /**
     * These factories are native and return the base Source type rather than DgisSource. A caller
     * needing highlightedObjects or setHighlighted must cast. The "$" JvmName values set the JVM
     * method names that native binding resolves, so renaming them breaks the link.
     */
    companion object {
        /** Метод создает источник данных карты */
        @JvmStatic
        external fun createDgisSource(context: Context): Source

        /** Метод создает источник данных карты с иммерсивными дорогами */
        @JvmStatic
        @JvmName("\$createImmersiveRoadsDgisSource")
        external fun createImmersiveRoadsDgisSource(context: Context): Source

        /** Метод создает источник данных коммерческой карты */
        @JvmStatic
        @JvmName("\$createCommercialDgisSource")
        external fun createCommercialDgisSource(context: Context): Source
    }

    /** Получает выделенные объекты на карте */
    val highlightedObjects: List<DgisObjectId>
        get() = _highlightedObjects()

    /** Возвращает канал изменения выделенных объектов */
    val highlightedObjectsChannel: StatefulChannel<List<DgisObjectId>>
        get() = _highlightedObjectsChannel()

    /**
     * Each read of highlightedObjects crosses into native code. Nothing is cached on the Kotlin
     * side.
     */
    private external fun _highlightedObjects(): List<DgisObjectId>

    /**
     * A new native call is made on every property access, so holding the returned channel avoids
     * repeated lookups.
     */
    private external fun _highlightedObjectsChannel(): StatefulChannel<List<DgisObjectId>>

    /**
     * Управляет выделением объектов на карте
     *
     * @param [directoryObjectIds] идентификаторы выделяемых объектов
     * @param [highlighted] флаг выделения объектов
     */
    external fun setHighlighted(directoryObjectIds: List<DgisObjectId>, highlighted: Boolean)
}
