/*
 * Declares JNI entry points whose bodies live in a native library, so every call fails with
 * UnsatisfiedLinkError until that library is loaded. On the JVM they sit in the CoordinatesGlobal
 * class under names prefixed with a dollar sign. GeoPoint and GeoRect member methods delegate
 * here.
 */
@file:JvmName("CoordinatesGlobal")

package ru.dgis.sdk.coordinates

@JvmName("\$isValid")
external fun isValid(geoPoint: GeoPoint): Boolean

/**
 * This shares its JVM name with the GeoPoint overload; the JNI signature tells them apart by
 * parameter type.
 */
@JvmName("\$isValid")
external fun isValid(geoRect: GeoRect): Boolean

@JvmName("\$calculateBearing")
external fun calculateBearing(from: GeoPoint, to: GeoPoint): Bearing

@JvmName("\$calculateDistance")
external fun calculateDistance(from: GeoPoint, to: GeoPoint): Double

@JvmName("\$move")
external fun move(point: GeoPoint, bearing: Bearing, distance: Double): GeoPoint

@JvmName("\$expand")
external fun expand(rect: GeoRect, point: GeoPoint): GeoRect

@JvmName("\$expand")
external fun expand(rect1: GeoRect, rect2: GeoRect): GeoRect

@JvmName("\$contains")
external fun contains(rect: GeoRect, point: GeoPoint): Boolean

@JvmName("\$contains")
external fun contains(rect1: GeoRect, rect2: GeoRect): Boolean

@JvmName("\$isDegenerate")
external fun isDegenerate(geoRect: GeoRect): Boolean

@JvmName("\$intersects")
external fun intersects(rect1: GeoRect, rect2: GeoRect): Boolean
