/*
 * Lists the four stateMutability values a function entry can carry.
 */
package org.jalretro.abi.model

enum class StateMutability {
    pure,
    view,
    payable,
    nonpayable
}
