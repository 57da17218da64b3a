package http

/**
 * One request header as a name/value pair.
 */
typealias Header = Pair<String, String>
