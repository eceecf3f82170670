/*
 * Static helpers that turn raw values into display text (metre distances, masked strings, random
 * alphanumeric strings, two-decimal numbers, date-time strings), copy text to the clipboard with
 * an optional toast, and check the format of a mobile number. Each call builds its own formatter,
 * so the two constants are the only shared state.
 */
package com.talrera.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.talrera.compose.util.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Text formatting helpers for prices, dates, distances and phone numbers.
 */
public class FormatUtils {

    /**
     * A 1 followed by exactly ten digits: "13800138000" matches, "+8613800138000" and "1380013800"
     * do not.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /**
     * 62 characters, each picked with equal chance by getStringRandom.
     */
    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    public static void copyText(Context context, String text, boolean showToast) {
        if (context == null) return;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        // "text" is only the clip's label; the copied content is the text argument.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        if (showToast) {
            ToastUtil.show("复制成功");
        }
    }

    /**
     * @param distance metres as sent by the server; empty or unreadable gives "- km"
     */
    public static String getDistance(String distance) {
        double meters;
        try {
            // parseDouble throws NullPointerException on null and NumberFormatException on empty
            // or non-numeric input, and catching Exception covers both.
            meters = Double.parseDouble(distance);
        } catch (Exception e) {
            return "- km";
        }
        if (meters < 1000) {
            // The cast truncates, so 999.9 gives "999 m".
            return (int) meters + " m";
        }
        // 1234 metres gives 1.234 and prints "1.2 km"; DecimalFormat uses the device locale's
        // decimal separator.
        return new DecimalFormat("0.0").format(meters / 1000) + " km";
    }

    /**
     * Masks the characters from start (inclusive) to end (exclusive) with '*'; text too short to
     * mask is returned as it is.
     */
    public static String getStarString(String text, int start, int end) {
        // For example, ("13812345678", 3, 7) gives "138****5678"; a negative start, an end past
        // the text or start >= end returns the text unchanged.
        if (text == null || start < 0 || end > text.length() || start >= end) return text;
        StringBuilder sb = new StringBuilder(text.substring(0, start));
        for (int i = start; i < end; i++) sb.append('*');
        return sb.append(text.substring(end)).toString();
    }

    public static String getStringRandom(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(random.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    public static String getTwoDecimal(double value) {
        // 3.1 prints as "3.10"; the pattern always keeps exactly two decimals.
        return new DecimalFormat("0.00").format(value);
    }

    public static String transformToDateYMDHM(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    public static String transformToDateYMD_hms(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    /**
     * An 11-digit mainland mobile number starting with 1.
     */
    public static boolean verifyPhoneNumber(String phone) {
        // The emptiness check also rejects null before the matcher is built.
        return !TextUtils.isEmpty(phone) && PHONE.matcher(phone).matches();
    }
}
