package app.util

/**
 * Turns a `when` into an expression, so the compiler checks that every branch is covered.
 */
fun <T> T.safe(): T = this
