/*
 * Sets the JVM class name for this file and holds a private android platform constant.
 */
@file:JvmName("SentryDsnNtKt")

package com.beldevia.data.model.network.sentry

private const val PLATFORM_ANDROID = "android"
