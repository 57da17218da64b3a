package com.valnovel.communication.locks.sources.models

enum class LockDeviceState
{
    /* Lock is opened: has access or has been opened unauthorized. */
    Opened,

    /* Lock is closed: has access. */
    Closed,

    /* Lock is offline and does not have any access to it. */
    Unavailable,

    /* Lock is in process of connecting **/
    Connecting,

    /* Device is in insight mode */
    Insight,

    /* Device is offline, has access, but requires authorization. */
    Unauthorized,

    /* Lock is offline and has lost access to it. */
    Expired,

    WaitingForApproveme,
    Rejected,
    Approved,

    Acts;

    // True when this state equals any argument; with no arguments it is always false.
    fun oneOf(vararg states: LockDeviceState) = states.any { this == it }
}
