package ru.dgis.sdk.map

import ru.dgis.sdk.NativeObject
import ru.dgis.sdk.geometry.Geometry

/** Строитель для создания GeometryMapObject. */
public class GeometryMapObjectBuilder(nativePtr: Long) : NativeObject(nativePtr) {
    /**
     * Allocates a native builder. Each setter returns a GeometryMapObjectBuilder, so calls can be
     * chained up to createObject. setUserData accepts null.
     */
    public constructor() : this(_constructor())
    /** Создание GeometryMapObject на основе текущих настроек строителя. */
    public external fun createObject(): GeometryMapObject

    /** Возможность перемещать объект на карте. */
    public external fun setDraggable(draggable: Boolean): GeometryMapObjectBuilder

    /** Координаты геометрии объекта на карте. */
    public external fun setGeometry(geometry: Geometry): GeometryMapObjectBuilder

    /** Задает свойство с его типом в объекте */
    public external fun setObjectAttribute(name: String, value: AttributeValue): GeometryMapObjectBuilder

    /** Задает свойства с их типами в объекте */
    public external fun setObjectAttributes(values: kotlin.collections.Map<String, AttributeValue>): GeometryMapObjectBuilder

    /** Пользовательские данные, которые можно при необходимости прикрепить к объекту */
    public external fun setUserData(userData: Any?): GeometryMapObjectBuilder

    /** Общая видимость объекта на карте. */
    public external fun setVisible(visible: Boolean): GeometryMapObjectBuilder

    /**
     * Native allocation is kept private and reached only through the public no-argument
     * constructor.
     */
    companion object {
        @JvmStatic
        private external fun _constructor(): Long
    }
}
