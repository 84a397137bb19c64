/*
 * Stand-in for pm.gnosis.utils.BigIntegerUtils of the Gnosis bivrost runtime (served by no
 * registry): the one member the generated contract files call.
 */
package pm.gnosis.utils

import java.math.BigInteger

object BigIntegerUtils {
    /** The value as an Int; throws ArithmeticException when it does not fit. */
    @JvmStatic
    fun exact(value: BigInteger): Int = value.intValueExact()
}
