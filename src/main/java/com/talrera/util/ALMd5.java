package com.talrera.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5 used for the web page request signature.
 */
public class ALMd5 {

    /**
     * @return the 32 lower-case hex digits of the MD5 of the UTF-8 text
     */
    public static String encode(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
