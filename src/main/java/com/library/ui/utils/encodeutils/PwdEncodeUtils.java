/*
 * Encrypts a string with an RSA public key that arrives as Base64-encoded X.509 bytes. It uses
 * PKCS#1 v1.5 padding and returns the ciphertext as single-line Base64.
 */
package com.library.ui.utils.encodeutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 账号、密码的加密：RSA/ECB/PKCS1Padding，公钥为服务端下发的 Base64（X.509），密文为 Base64
 */
public class PwdEncodeUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @param publicKey 服务端下发的公钥（GET_LOGIN_ACCESS_KEY）
     * @param data      明文
     * @return Base64 密文（不换行）
     */
    public static String encryptByPublicKey(String publicKey, String data) throws Exception {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // PKCS#1 padding limits the plaintext to the key size in bytes minus 11, for example 245
        // UTF-8 bytes for a 2048-bit key; longer data makes doFinal throw.
        byte[] encrypted = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the result on one line, since DEFAULT would insert a line break every 76
        // characters.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
