/*
 * Computes the MD5 digest of a string as 32 lowercase hex characters.
 */
package com.ixrolia.ecmall.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 算法类
 *
 */
public class Algorithm {

	public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, giving "ff" rather
                // than "ffffffff"; the loop below pads short values, so 0x0a becomes "0a".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            String str = hexString.toString();
            return str.toLowerCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 is unavailable, so callers then get an empty string.
        return "";
    }

}
