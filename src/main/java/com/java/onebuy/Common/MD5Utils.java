/*
 * Computes the MD5 digest of a string and renders it as lowercase hex through
 * byteArrayToHexString, which SHA also reuses.
 */
package com.java.onebuy.Common;

import java.security.MessageDigest;

/**
 * MD5 签名
 */
public class MD5Utils {

    private static final String[] HEX = {"0", "1", "2", "3", "4", "5", "6", "7",
            "8", "9", "a", "b", "c", "d", "e", "f"};

    /**
     * @param origin      原文
     * @param charsetname 编码，为空时用平台默认编码
     * @return 32 位小写十六进制；出错时返回 null
     */
    public static String MD5Encode(String origin, String charsetname) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to the platform default encoding.
            byte[] bytes = (charsetname == null || "".equals(charsetname))
                    ? origin.getBytes() : origin.getBytes(charsetname);
            return byteArrayToHexString(md.digest(bytes));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static String byteArrayToHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte value : b) {
            // Masking with 0xff turns the signed byte into 0..255. For example, byte -1 becomes
            // 255, which splits as 255/16=15 and 255%16=15 to give ff.
            int n = value & 0xff;
            sb.append(HEX[n / 16]).append(HEX[n % 16]);
        }
        return sb.toString();
    }
}
