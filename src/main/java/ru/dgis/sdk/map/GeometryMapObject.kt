package ru.dgis.sdk.map

import ru.dgis.sdk.StatefulChannel
import ru.dgis.sdk.coordinates.GeoRect
import ru.dgis.sdk.geometry.Geometry

/** Объект, отображающий на карте геометрию */
public class GeometryMapObject(nativePtr: Long) : MapObject(nativePtr) {
    /** Настройки анимации для обновления объекта на карте */
    public val animationSettings: AnimationSettings
        get() = _animationSettings()

    /** Вписывающий прямоугольник координат геометрии объекта */
    public val bounds: GeoRect
        get() = _bounds()

    /** Канал значения геометрии объекта на карте */
    public val geometryChannel: StatefulChannel<Geometry>
        get() = _geometryChannel()

    /** Атрибуты объекта с его типом */
    public val objectAttributes: Attributes
        get() = _objectAttributes()

    /** Канал перемещаемости объекта на карте */
    public val isDraggableChannel: StatefulChannel<Boolean>
        get() = _isDraggableChannel()

    /** Канал видимости объекта на карте */
    public val isVisibleChannel: StatefulChannel<Boolean>
        get() = _isVisibleChannel()

    /** Возможность перемещать объект на карте */
    public var isDraggable: Boolean
        get() = _isDraggable()
        set(value) = _setDraggable(value)

    /** Текущее значение или установка нового значения координат геометрии объекта на карте */
    public var geometry: Geometry
        get() = _geometry()
        set(value) = _setGeometry(value)

    /** Общая видимость объекта на карте */
    public var isVisible: Boolean
        get() = _isVisible()
        set(value) = _setVisible(value)

    /**
     * Every property below delegates to these native calls. A read right after a setter returns
     * whatever the native object now holds.
     */
    private external fun _animationSettings(): AnimationSettings

    private external fun _bounds(): GeoRect

    /**
     * The channels report changes over time, whereas the plain getters return a single value.
     */
    private external fun _geometryChannel(): StatefulChannel<Geometry>

    private external fun _objectAttributes(): Attributes

    private external fun _isDraggableChannel(): StatefulChannel<Boolean>

    private external fun _isVisibleChannel(): StatefulChannel<Boolean>

    private external fun _isDraggable(): Boolean

    private external fun _geometry(): Geometry

    private external fun _isVisible(): Boolean

    /**
     * These setters modify the existing object in place, unlike the builder methods, which return
     * a builder.
     */
    private external fun _setDraggable(draggable: Boolean)

    private external fun _setGeometry(geometry: Geometry)

    private external fun _setVisible(visible: Boolean)

    companion object
}
