/*
 * Holds a range whose lower and upper bounds may each be absent.
 */
package filter

data class Range(val min: Int?, val max: Int?)
