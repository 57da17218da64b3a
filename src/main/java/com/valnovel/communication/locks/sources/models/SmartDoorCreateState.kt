/*
 * Three creation states for a smart door, in declaration order.
 */
package com.valnovel.communication.locks.sources.models

enum class SmartDoorCreateState
{
    Uncreated, Creating, Created
}
