package lordalio

/** The care banner's state (LordaLioViewModel): whether the banner shows. */
data class LordaLioState(val isVisible: Boolean)
