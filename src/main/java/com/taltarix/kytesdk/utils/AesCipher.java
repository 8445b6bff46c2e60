package com.taltarix.kytesdk.utils;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * A class to encrypt the given string using the key and the iv provided.
 */
public class AesCipher {
    public IvParameterSpec ivSpec;
    public SecretKeySpec keySpec;
    public Cipher cipher;

    public String ivString;
    public String keyString;

    public AesCipher(String key, String iv) {
        ivString = iv+"1234567890";
        keyString = key+"123456789";
        ivSpec = new IvParameterSpec(ivString.getBytes());
        keySpec = new SecretKeySpec(keyString.getBytes(), "AES");
        try {
            cipher = Cipher.getInstance("AES/CBC/NoPadding");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }
    }


    /** Hex digits used by {@link #toHexString(byte[])}. */
    public static char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'a', 'b', 'c', 'd', 'e', 'f' };

    /**
     * Converts the given bytes to a lowercase hex string.
     */
    public static String toHexString(byte[] arr) {
        char[] result = new char[2 * (arr.length)];
        for (int i = 0; i < arr.length; i++) {
            result[2*i] = HEX_DIGITS[(arr[i] & 0xf0) >>> 4];
            result[2*i + 1] = HEX_DIGITS[(arr[i] & 0x0f)];
        }
        return new String(result);
    }

    /**
     * Function to encrypt the given string.
     * @param str the plaintext
     * @return cipher text in bytes
     * @throws Exception if the string is empty or encryption fails
     */

    public byte[] encrypt(String str) throws Exception {
        byte[] ret = new byte[0];
        if(str==null || str.length()==0) {
            throw new Exception("Empty string");
        } else
        {
            try {
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec);
                // zero-pad to a multiple of the 16-byte block size
                int extra = 16 - (str.getBytes().length%16);
                for(int i=0; i<extra; ++i){
                    str += (char)0;
                }

                 ret = cipher.doFinal(str.getBytes());

            } catch(Exception e) {
                throw new Exception("[encrypt] " + e.getMessage());
            }
        }
        return ret;
    }

}
