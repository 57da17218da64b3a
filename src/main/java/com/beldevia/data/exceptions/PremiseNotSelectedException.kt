/*
 * Exception with a fixed message saying a premise is required but unselected.
 */
package com.beldevia.data.exceptions

class PremiseNotSelectedException : Exception("Premise is required but not selected")
