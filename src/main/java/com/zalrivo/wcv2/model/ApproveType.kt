package com.zalrivo.wcv2.model

/**
 * The kind of an ApproveEvent; nothing posts one yet.
 */
enum class ApproveType
