/*
 * Hashes a password with SHA-256 over its UTF-8 bytes and returns the digest as 64 lowercase hex
 * characters.
 */
package com.library.ui.utils.encodeutils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 支付密码、提现密码的加密：SHA-256 摘要的小写十六进制，服务端只比对摘要
 */
public class XEncryptUtils {

    public static String toEncry(String pwd) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(pwd.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns a negative byte such as -1 into 255, printed as "ff";
                // %02x pads values under 16, so 10 becomes "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this path is treated as
            // unreachable and rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
