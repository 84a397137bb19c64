/*
 * Stand-in for hd-wallet-kit's Mnemonic: BIP-39 English words and seeds, handing on to web3j's
 * MnemonicUtils.
 */
package io.horizontalsystems.hdwalletkit

import java.security.SecureRandom
import org.web3j.crypto.MnemonicUtils

class Mnemonic {

    enum class EntropyStrength(val entropyLength: Int) {
        Default(128)
    }

    fun generate(strength: EntropyStrength, language: Language): List<String> {
        val entropy = ByteArray(strength.entropyLength / 8)
        SecureRandom().nextBytes(entropy)
        return MnemonicUtils.generateMnemonic(entropy).split(" ")
    }

    fun toSeed(mnemonicKeys: List<String>, passphrase: String): ByteArray =
        MnemonicUtils.generateSeed(mnemonicKeys.joinToString(" "), passphrase)
}
