/*
 * Lazily loads a process-wide theme from MMKV. getInstance parses the JSON stored under theme_info
 * with fastjson on first use and caches the result. getTheme then returns its ThemeBean of id,
 * speed, name, colour, avatar icon and animation.
 */
package com.talrera.bean.other;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ThemeInfo {
    private static ThemeInfo mThemeInfo;
    private ThemeBean theme;

    private ThemeInfo() {

    }

    /**
     * The whole check runs under the class lock, so two threads never parse at once. With nothing
     * stored it returns null and reads MMKV again on the next call; once parsed, later writes to
     * theme_info are not seen.
     */
    public static ThemeInfo getInstance() {
        synchronized (ThemeInfo.class) {
            if (mThemeInfo == null) {
                String json = MMKV.defaultMMKV().decodeString("theme_info", "");
                if (!TextUtils.isEmpty(json)) mThemeInfo = JSON.parseObject(json, ThemeInfo.class);
            }
        }
        return mThemeInfo;
    }

    public ThemeBean getTheme() {
        return theme;
    }

    /**
     * Changes only the cached object; nothing here writes it back to MMKV.
     */
    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public static class ThemeBean {
        private int themeId;
        private int speed;
        private String name;
        private String bkColor;
        private String avatarIcon;
        private String animation;

        public String getAnimation() {
            return animation;
        }

        public String getAvatarIcon() {
            return avatarIcon;
        }

        public String getBkColor() {
            return bkColor;
        }

        public String getName() {
            return name;
        }

        public int getSpeed() {
            return speed;
        }

        public int getThemeId() {
            return themeId;
        }

        public void setAnimation(String animation) {
            this.animation = animation;
        }

        public void setAvatarIcon(String avatarIcon) {
            this.avatarIcon = avatarIcon;
        }

        public void setBkColor(String bkColor) {
            this.bkColor = bkColor;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setThemeId(int themeId) {
            this.themeId = themeId;
        }
    }
}
