package com.valnovel.app.private_.core

/**
 * Default values per stored type: zero for numbers and false for flags.
 */
private const val DEFAULT_INT = 0

private const val DEFAULT_BOOLEAN = false

private const val DEFAULT_LONG = 0L
