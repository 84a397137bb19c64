/*
 * An enum of three constants whose ordinals follow declaration order, starting from Normal.
 */
package com.telnovia.wallet.dapp

enum class DangerType {
    Normal, Error, Warning
}
