/*
 * Encrypts and decrypts with AES in ECB mode with PKCS5 padding, using a key built from a text
 * password. The String overloads turn text into UTF-8 bytes, pass them to the byte[] methods and
 * wrap the ciphertext as single-line Base64; decryption runs the same path backwards. The
 * one-argument overloads use the class's own password constant. Any failure is printed and
 * reported as a null return instead of an exception.
 */
package com.java.onebuy.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESHelper {

    private static final String password = "YOUR_AES_KEY";
    /**
     * With PKCS5 padding the output is always a whole number of 16-byte blocks: 5 input bytes give
     * 16, and exactly 16 give 32 because a full block of padding is added.
     */
    private static final String CipherMode = "AES/ECB/PKCS5Padding";

    /**
     * 创建密钥
     */
    private static SecretKeySpec createKey(String password) {
        if (password == null) {
            password = "";
        }
        // Pads with '0' characters up to 32 and cuts anything past 32, so "abc" becomes "abc"
        // followed by 29 zeros. ASCII text gives 32 bytes, an AES-256 key; multi-byte characters
        // give more bytes, and cipher init then throws, which the callers turn into null.
        StringBuffer sb = new StringBuffer(32);
        sb.append(password);
        while (sb.length() < 32) {
            sb.append("0");
        }
        if (sb.length() > 32) {
            sb.setLength(32);
        }
        byte[] data = null;
        try {
            data = sb.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return new SecretKeySpec(data, "AES");
    }

    /**
     * 加密
     */
    public static byte[] encrypt(byte[] content, String password) {
        try {
            SecretKeySpec key = createKey(password);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     */
    public static String encrypt(String content, String password) {
        byte[] input = null;
        try {
            input = content.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] ciphertext = encrypt(input, password);
        if (ciphertext == null) {
            return null;
        }
        // NO_WRAP keeps the Base64 on one line with no trailing newline, matching the NO_WRAP
        // decode in decrypt.
        return Base64.encodeToString(ciphertext, Base64.NO_WRAP).toString();
    }

    /**
     * 加密
     */
    public static String encrypt(String content) {
        byte[] input = null;
        try {
            input = content.getBytes("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] ciphertext = encrypt(input, password);
        if (ciphertext == null) {
            return null;
        }
        return Base64.encodeToString(ciphertext, Base64.NO_WRAP).toString();
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[]content, String password) {
        try {
            SecretKeySpec key = createKey(password);
            Cipher cipher = Cipher.getInstance(CipherMode);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(content);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 解密
     */
    public static String decrypt(String encryptStr, String password) {
        byte[] input = null;
        try {
            // Malformed Base64 makes decode throw; input then stays null, and the decrypt call
            // below returns null.
            input = Base64.decode(encryptStr, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A wrong key usually ends in a padding error and so returns null, but it can by chance
        // pass the padding check and produce garbage text.
        byte[] decrypt = decrypt(input, password);
        if (decrypt == null) {
            return null;
        }
        String result = null;
        try {
            result = new String(decrypt, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解密
     */
    public static String decrypt(String encryptStr) {
        byte[] input = null;
        try {
            input = Base64.decode(encryptStr, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] decrypt = decrypt(input, password);
        if (decrypt == null) {
            return null;
        }
        String result = null;
        try {
            result = new String(decrypt, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String byte2hex(byte[] b) {
        StringBuffer sb = new StringBuffer(b.length * 2);
        String temp = null;
        for (int i = 0; i < b.length; i++) {
            // Masking to 0..255 stops negative bytes from sign-extending: byte -1 gives "ff", and
            // 0x0A gives "a", which the next step pads to "0a". The final string is upper case.
            temp = Integer.toHexString(b[i] & 0xFF);
            if (temp.length() == 1) {
                sb.append("0");
            }
            sb.append(temp);
        }
        return sb.toString().toUpperCase();
    }

    private static byte[] hex2byte(String inputString) {
        // Fewer than two characters gives an empty array. An odd length drops the last character,
        // so "abc" gives the single byte 0xAB, and a non-hex pair makes parseInt throw
        // NumberFormatException.
        if (inputString == null || inputString.length() < 2) {
            return new byte[0];
        }
        inputString = inputString.toLowerCase();
        int l = inputString.length() / 2;
        byte[] result = new byte[l];
        for (int i = 0; i < l; ++i) {
            String tmp = inputString.substring(2 * i, 2 * i + 2);
            result[i] = (byte) (Integer.parseInt(tmp, 16) & 0xFF);
        }
        return result;
    }
}
