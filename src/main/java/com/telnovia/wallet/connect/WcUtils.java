/*
 * Checks whether text is hexadecimal, ignoring an optional 0x prefix.
 */
package com.telnovia.wallet.connect;

import org.web3j.utils.Numeric;

public class WcUtils {

    /**
     * Null or empty input returns false, but "0x" alone returns true because nothing is left to
     * check after the prefix is stripped.
     */
    public static boolean isHex(String s) {
        if (s == null || s.length() == 0) {
            return false;
        } else {
            String str = Numeric.cleanHexPrefix(s);

            for (int i = 0; i < str.length(); i++) {
                if (Character.digit(str.charAt(i), 16) == -1) {
                    return false;
                }
            }

            return true;
        }
    }


}
