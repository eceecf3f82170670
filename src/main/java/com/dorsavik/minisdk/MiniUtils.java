/*
 * Helpers for the mini-app loader: a static load flag that MiniManager sets after releasing a wgt,
 * a main-thread polling loop that reports the flag to a listener, an MD5 hex digest for files, and
 * an identifier built from Build fields. checkMiniLoad stores the listener; checkLoad then reports
 * at once or starts polling every 500 ms through MiniExecutors.
 */
package com.dorsavik.minisdk;

import android.annotation.SuppressLint;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class MiniUtils {
    
    /**
     * MiniManager writes it and the polling runnables read it on the main thread; nothing in this
     * class sets it back to false.
     */
    public static boolean isLoadSuccess = false;
    /**
     * A single static listener, so a new checkMiniLoad replaces it for any polling already
     * running.
     */
    protected static OnMiniLoadListener loadListener;
    private static int retryCount = 0;
    
    /**
     * Each call raises the count and posts one check 500 ms later. Trace: checkLoad sees false and
     * calls this, making the count 1; checks at counts 1 to 19 reschedule, and the check at 20
     * reports failure after about 10 seconds.
     */
    protected static void scheduleLoadCheck() {
        retryCount++;
        LogUtil.dx("checkLoadStatu --retryCount---  " + retryCount);
        MiniExecutors.mainThread().post(new Runnable() {
            @Override
            public void run() {
                if (isLoadSuccess) {
                    retryCount = 0;
                    loadListener.onLoadStatus(true);
                } else if (retryCount < 20) {
                    scheduleLoadCheck();
                } else {
                    retryCount = 0;
                    loadListener.onLoadStatus(false);
                }
            }
        }, 500L);
    }
    
    /**
     * loadListener must already be set, as checkMiniLoad does before calling this.
     */
    public static void checkLoad() {
        MiniExecutors.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                if (isLoadSuccess) {
                    loadListener.onLoadStatus(true);
                } else {
                    scheduleLoadCheck();
                }
            }
        });
    }
    
    public static void checkMiniLoad(OnMiniLoadListener listener) {
        MiniUtils miniUtils = new MiniUtils();
        miniUtils.setLoadCallBack(listener);
        miniUtils.checkLoad();
    }
    
    /**
     * Reads the file in 8 KB chunks and writes the digest as lowercase hex, padding each byte to
     * two digits, so 0x0a gives "0a". A read error returns an empty string, which matches no real
     * hash.
     */
    public static String getFileMD5(File file) {
        try {
            byte buffer[] = new byte[8192];
            int len;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            FileInputStream in = new FileInputStream(file);
            try {
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            byte[] bytes = digest.digest();
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                int value = b & 0xFF;
                if (value < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(value));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
    
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        // "35" followed by one digit per listed Build field, each its length mod 10; a brand of 7
        // characters adds "7".
        String dev = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.SUPPORTED_ABIS.length % 10 +
                Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 +
                Build.HOST.length() % 10 +
                Build.ID.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 +
                Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        String serial;
        try {
            // Above API 28 a fixed serial string is used; API 26 to 28 call getSerial, and older
            // releases read Build.SERIAL.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                serial = "mini_app";
            } else if (Build.VERSION.SDK_INT >= 26) {
                serial = Build.getSerial();
            } else {
                serial = Build.SERIAL;
            }
            // The two string hash codes become the high and low halves of the UUID, so the same
            // field values always give the same result.
            return new UUID(dev.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            // serial not readable: fall back to a fixed value
            serial = "serial";
        }
        return new UUID(dev.hashCode(), serial.hashCode()).toString();
    }
    
    public void setLoadCallBack(OnMiniLoadListener listener) {
        loadListener = listener;
    }
    
    public interface OnMiniLoadListener {
        void onLoadStatus(boolean isLoadSuccess);
    }
    
}
