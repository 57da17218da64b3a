package filtermodel

/** A sum range of the invoice filters (min..max), as the filter screen's widgets and view model use it. */
data class Range(val min: Int, val max: Int)
