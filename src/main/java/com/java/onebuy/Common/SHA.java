/*
 * Hashes a string's UTF-8 bytes with SHA-1 and returns the 20-byte digest as 40 hex characters
 * using the MD5Utils encoder. Any exception, including one from a null message, yields null.
 */
package com.java.onebuy.Common;

import java.security.MessageDigest;

/**
 * SHA-1 签名
 */
public class SHA {

    /**
     * @return 原文 UTF-8 字节的 SHA-1，40 位小写十六进制；出错时返回 null
     */
    public static String signMes(String mes) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            return MD5Utils.byteArrayToHexString(md.digest(mes.getBytes("UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
