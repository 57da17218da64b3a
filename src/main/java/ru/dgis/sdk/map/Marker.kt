package ru.dgis.sdk.map

import kotlin.jvm.JvmStatic

import ru.dgis.sdk.geometry.GeoPointWithElevation

class Marker(nativePtr: Long) : SimpleMapObject(nativePtr) {
    /**
     * Creates the native marker from options; every property below then reads or writes native
     * state directly.
     */
    constructor(options: MarkerOptions) : this(_constructor(options))

    private external fun _anchor(): Anchor

    private external fun _animatedAppearance(): Boolean

    private external fun _icon(): Image?

    private external fun _iconAnimationMode(): AnimationMode

    private external fun _iconMapDirection(): MapDirection?

    private external fun _iconOpacity(): Opacity

    private external fun _iconWidth(): LogicalPixel

    private external fun _isDraggable(): Boolean

    private external fun _position(): GeoPointWithElevation

    private external fun _setAnchor(anchor: Anchor)

    private external fun _setAnimatedAppearance(animatedAppearance: Boolean)

    private external fun _setDraggable(draggable: Boolean)

    private external fun _setIcon(icon: Image?)

    private external fun _setIconAnimationMode(iconAnimationMode: AnimationMode)

    private external fun _setIconMapDirection(direction: MapDirection?)

    private external fun _setIconOpacity(opacity: Opacity)

    private external fun _setIconWidth(width: LogicalPixel)

    private external fun _setPosition(position: GeoPointWithElevation)

    private external fun _setText(text: String)

    private external fun _setTextStyle(style: TextStyle)

    private external fun _text(): String

    private external fun _textStyle(): TextStyle

    /**
     * No property caches its value in Kotlin, so each read returns the current native value.
     */
    var anchor: Anchor
        get() = _anchor()
        set(value) = _setAnchor(value)

    var animatedAppearance: Boolean
        get() = _animatedAppearance()
        set(value) = _setAnimatedAppearance(value)

    /**
     * Accepts null, and the getter can likewise return null.
     */
    var icon: Image?
        get() = _icon()
        set(value) = _setIcon(value)

    var iconAnimationMode: AnimationMode
        get() = _iconAnimationMode()
        set(value) = _setIconAnimationMode(value)

    /**
     * Nullable in both directions: null may be set and may be returned.
     */
    var iconMapDirection: MapDirection?
        get() = _iconMapDirection()
        set(value) = _setIconMapDirection(value)

    var iconOpacity: Opacity
        get() = _iconOpacity()
        set(value) = _setIconOpacity(value)

    var iconWidth: LogicalPixel
        get() = _iconWidth()
        set(value) = _setIconWidth(value)

    /**
     * The setter forwards to _setDraggable, while the getter uses _isDraggable.
     */
    var isDraggable: Boolean
        get() = _isDraggable()
        set(value) = _setDraggable(value)

    var position: GeoPointWithElevation
        get() = _position()
        set(value) = _setPosition(value)

    var text: String
        get() = _text()
        set(value) = _setText(value)

    var textStyle: TextStyle
        get() = _textStyle()
        set(value) = _setTextStyle(value)

    companion object {
        @JvmStatic
        private external fun _constructor(options: MarkerOptions): Long
    }
}
