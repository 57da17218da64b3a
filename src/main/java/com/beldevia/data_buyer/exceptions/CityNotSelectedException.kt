/*
 * Signals that an operation needing a chosen city ran without one.
 */
package com.beldevia.data_buyer.exceptions

class CityNotSelectedException : Exception("City required but not selected")
