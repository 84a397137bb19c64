package com.zalrivo.wcv2.event

/**
 * Posted when a session is settled, restored or removed; size is how many are left.
 */
data class SessionListChangedEvent(val size: Int)
