package logging

/** The same facade as [Logger], under the name part of the code uses. */
typealias Logger2 = Logger
