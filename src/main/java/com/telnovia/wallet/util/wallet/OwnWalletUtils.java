/*
 * Static helpers that turn a key pair and a password into an encrypted web3j keystore file, write
 * it as JSON into the given directory and return the chosen file name. The three generators differ
 * only in the address stored and how the name is formed: from the derived address with a 0x
 * prefix, from a supplied address as it is, or from the file's id. Writing again with the same
 * name replaces the earlier file.
 */
package com.telnovia.wallet.util.wallet;

import com.android.common.utils.LogUtils;

import java.io.File;
import java.io.IOException;

import org.web3j.crypto.CipherException;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Wallet;
import org.web3j.crypto.WalletFile;
import org.web3j.crypto.WalletUtils;
import org.web3j.protocol.ObjectMapperFactory;

public class OwnWalletUtils extends WalletUtils {

    /**
     * Returns null for null; otherwise it trims and removes one leading 0x or 0X, so " 0xAbC "
     * becomes "AbC" and "0x0x1" becomes "0x1".
     */
    public static String getNoPrefixAddress(String address) {
        if (address == null) {
            return null;
        }
        address = address.trim();
        if (address.startsWith("0x") || address.startsWith("0X")) {
            address = address.substring(2, address.length());
        }
        return address;
    }

    public static String generateWalletFile(
            String password, ECKeyPair keyPair, File destinationDirectory, boolean useFullScrypt) throws CipherException, IOException {
        WalletFile walletFile;
        // Full scrypt uses web3j's standard, slower key derivation; otherwise the light parameters
        // are used.
        if (useFullScrypt) {
            walletFile = Wallet.createStandard(password, keyPair);
        } else {
            walletFile = Wallet.createLight(password, keyPair);
        }

        // The name is the stored address, and 0x is added when it is missing, so ab12 becomes
        // 0xab12.
        String fileName = OwnWalletUtils.getWalletFileName(walletFile);
        if (!fileName.startsWith("0x")) {
            fileName = "0x" + fileName;
        }
        File destination = new File(destinationDirectory, fileName);
        ObjectMapperFactory.getObjectMapper().writeValue(destination, walletFile);
        return fileName;
    }

    public static String generateTronWalletFile(
            String password, String address, ECKeyPair keyPair, File destinationDirectory, boolean useFullScrypt) throws CipherException, IOException {
        LogUtils.e();
        WalletFile walletFile;
        if (useFullScrypt) {
            walletFile = Wallet.createStandard(password, keyPair);
        } else {
            walletFile = Wallet.createLight(password, keyPair);
        }
        LogUtils.e();
        // The supplied address replaces the derived one before naming, so the file is named
        // exactly by the caller's string.
        walletFile.setAddress(address);
        String fileName = OwnWalletUtils.getWalletFileName(walletFile);
        File destination = new File(destinationDirectory, fileName);
        ObjectMapperFactory.getObjectMapper().writeValue(destination, walletFile);
        return fileName;
    }

    public static String generateBtcWalletFile(
            String password, String address, ECKeyPair keyPair, File destinationDirectory, boolean useFullScrypt) throws CipherException, IOException {
        WalletFile walletFile;
        if (useFullScrypt) {
            walletFile = Wallet.createStandard(password, keyPair);
        } else {
            walletFile = Wallet.createLight(password, keyPair);
        }
        walletFile.setAddress(address);
        // The file is named by the wallet file's id, not by the address set above.
        String fileName = walletFile.getId();
        File destination = new File(destinationDirectory, fileName);
        ObjectMapperFactory.getObjectMapper().writeValue(destination, walletFile);
        return fileName;
    }

    /**
     * Hides the inherited static file-name helper and simply returns the stored address.
     */
    public static String getWalletFileName(WalletFile walletFile) {
        return walletFile.getAddress();
    }

}
