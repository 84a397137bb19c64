/*
 * Lists the kinds of sign failure; UNKNOWN is its one value.
 */
package com.zalrivo.wcv2.model

enum class SignError {
    UNKNOWN
}
