/*
 * Stand-in for NovaCrypto BIP39's SeedCalculator: the BIP-39 seed (PBKDF2-HMAC-SHA512 over the
 * words, salted with "mnemonic" + passphrase), handing on to web3j's MnemonicUtils.
 */
package io.github.novacrypto.bip39;

import io.github.novacrypto.bip39.wordlists.English;
import java.util.List;
import org.web3j.crypto.MnemonicUtils;

public final class SeedCalculator {

    public WordListSeedCalculator withWordsFromWordList(English wordList) {
        return new WordListSeedCalculator();
    }

    /** Calculates seeds from words of a known word list. */
    public static final class WordListSeedCalculator {
        public byte[] calculateSeed(List<String> mnemonic, String passphrase) {
            return MnemonicUtils.generateSeed(String.join(" ", mnemonic), passphrase);
        }
    }
}
