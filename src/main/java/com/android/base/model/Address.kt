package com.android.base.model

/**
 * A chain address as its hex text. Two addresses are equal when their text is; [EMPTY] stands for
 * "no recipient" (contract creation) and prints as "".
 */
class Address(private val value: String) {

    override fun equals(other: Any?): Boolean = other is Address && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value

    companion object {
        @JvmField
        val EMPTY = Address("")
    }
}
