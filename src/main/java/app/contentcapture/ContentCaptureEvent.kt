/*
 * Holds one content capture event's id, timestamp, type and nullable structure.
 */
package app.contentcapture

import Y0.e_2
import app.contentcapture.m_2

internal data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: m_2,
    val structureCompat: e_2?
)
