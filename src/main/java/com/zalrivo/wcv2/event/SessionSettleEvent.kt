package com.zalrivo.wcv2.event

/**
 * Posted when the dapp has answered the settlement of an approved session, settled or not.
 */
class SessionSettleEvent
