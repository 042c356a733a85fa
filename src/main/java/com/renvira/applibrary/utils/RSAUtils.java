package com.renvira.applibrary.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption with a server public key, for the request sign.
 */
public class RSAUtils {

    private static final String KEY_ALGORITHM = "RSA";
    private static final String CIPHER_ALGORITHM = "RSA/ECB/PKCS1Padding";

    /**
     * Makes the public key from its X.509 encoding given in base64.
     */
    public static PublicKey restorePublicKey(String base64Key) throws Exception {
        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(base64Key, Base64.DEFAULT));
        return KeyFactory.getInstance(KEY_ALGORITHM).generatePublic(keySpec);
    }

    /**
     * Encrypts plain with the key (PKCS#1 padding) and returns the cipher text in base64, one line,
     * as ASCII bytes.
     */
    public static byte[] RSAEncode(PublicKey key, byte[] plain) throws Exception {
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encode(cipher.doFinal(plain), Base64.NO_WRAP);
    }
}
