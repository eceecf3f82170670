package com.talrera.util;

import android.text.TextUtils;

import com.talrera.module.app.App;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Chat filter. The words are read once from the asset sensitive_words.txt (one word a line); when
 * the app carries no such list nothing is filtered.
 */
public class SensitiveWordsUtils {

    private static final String ASSET = "sensitive_words.txt";
    private static Set<String> words;

    private static synchronized Set<String> words() {
        if (words == null) {
            words = new HashSet<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    App.mContext.getAssets().open(ASSET), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (!line.isEmpty()) words.add(line);
                }
            } catch (Exception e) {
                LogUtil.d("SensitiveWordsUtils: no word list, " + e.getMessage());
            }
        }
        return words;
    }

    /**
     * Case-insensitive; true when any listed word occurs in the text.
     */
    public static boolean contains(String text) {
        if (TextUtils.isEmpty(text)) return false;
        String lower = text.toLowerCase();
        for (String word : words()) {
            if (lower.contains(word.toLowerCase())) return true;
        }
        return false;
    }
}
