/*
 * Stand-in for NovaCrypto BIP39's MnemonicGenerator: turns entropy into BIP-39 English words,
 * handing on to web3j's MnemonicUtils.
 */
package io.github.novacrypto.bip39;

import io.github.novacrypto.bip39.wordlists.English;
import org.web3j.crypto.MnemonicUtils;

public final class MnemonicGenerator {

    /** Receives the mnemonic piece by piece: the words and the spaces between them. */
    public interface Target {
        void append(CharSequence string);
    }

    public MnemonicGenerator(English wordList) {
    }

    public void createMnemonic(byte[] entropy, Target target) {
        String[] words = MnemonicUtils.generateMnemonic(entropy).split(" ");
        for (int i = 0; i < words.length; i++) {
            if (i > 0) {
                target.append(" ");
            }
            target.append(words[i]);
        }
    }
}
