/*
 * Keeps one app-wide theme that is lazily rebuilt from JSON stored in MMKV under the key
 * theme_info. The first call to getInstance reads that string and parses it with fastjson into
 * this class. The parsed result, including its nested theme bean, is then cached in a static field
 * for later calls.
 */
package com.talrera.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ThemeInfo {

    private ThemeBean theme;
    /**
     * Stays null until a non-empty stored JSON string has been parsed.
     */
    private static ThemeInfo mThemeInfo = null;

    private ThemeInfo() {
    }

    /**
     * The class-level lock makes the null check and the load happen once across threads. If the
     * stored string is empty, the field stays null, the method returns null, and the next call
     * reads storage again. Once the field is set, storage is never reread, so later changes to
     * theme_info are not seen here.
     */
    public static ThemeInfo getInstance(){

        synchronized (ThemeInfo.class){
            if (mThemeInfo == null) {
                String themeJson = MMKV.defaultMMKV().decodeString("theme_info","");
                if (!TextUtils.isEmpty(themeJson)) {
                    mThemeInfo = JSON.parseObject(themeJson, ThemeInfo.class);
                }
            }
        }

        return mThemeInfo;
    }

    public ThemeBean getTheme() {
        return theme;
    }

    public void setTheme(ThemeBean theme) {
        this.theme = theme;
    }

    public static class ThemeBean {

        private String animation;
        private String avatarIcon;
        private String bkColor;
        private String name;
        /**
         * Defaults to 0 when the JSON omits it, as does themeId.
         */
        private int speed;
        private int themeId;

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
