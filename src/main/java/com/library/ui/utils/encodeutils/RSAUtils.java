/*
 * Forwards to PwdEncodeUtils.encryptByPublicKey with the two arguments swapped, so its exceptions
 * pass straight through.
 */
package com.library.ui.utils.encodeutils;

/**
 * RSA 公钥加密，与 PwdEncodeUtils 相同的算法，参数顺序为（明文, 公钥）
 */
public class RSAUtils {

    public static String toEncrypt(String data, String publicKey) throws Exception {
        return PwdEncodeUtils.encryptByPublicKey(publicKey, data);
    }
}
