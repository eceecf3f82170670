// Stand-in for JVerifyUIConfig of the Jiguang verification SDK: how the one-tap auth page looks.
// The stand-in draws no auth page; the settings are kept by name, with the custom views.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    public static class CustomView {
        public final View view;
        public final boolean finishFlag;
        public final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    private final Map<String, Object> settings;
    private final List<CustomView> customViews;

    private JVerifyUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(new HashMap<>(b.settings));
        customViews = Collections.unmodifiableList(new ArrayList<>(b.customViews));
    }

    public Object get(String name) {
        return settings.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new HashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setStatusBarHidden(boolean v) { return set("statusBarHidden", v); }
        public Builder setStatusBarDarkMode(boolean v) { return set("statusBarDarkMode", v); }
        public Builder setNavTransparent(boolean v) { return set("navTransparent", v); }
        public Builder setNavReturnImgPath(String v) { return set("navReturnImgPath", v); }
        public Builder setNavColor(int v) { return set("navColor", v); }
        public Builder setNavText(String v) { return set("navText", v); }
        public Builder setNavTextBold(boolean v) { return set("navTextBold", v); }
        public Builder setNavTextColor(int v) { return set("navTextColor", v); }
        public Builder setLogoHidden(boolean v) { return set("logoHidden", v); }
        public Builder setNumberColor(int v) { return set("numberColor", v); }
        public Builder setNumberSize(int v) { return set("numberSize", v); }
        public Builder setNumberTextBold(boolean v) { return set("numberTextBold", v); }
        public Builder setNumFieldOffsetY(int v) { return set("numFieldOffsetY", v); }
        public Builder setSloganOffsetY(int v) { return set("sloganOffsetY", v); }
        public Builder setSloganTextSize(int v) { return set("sloganTextSize", v); }
        public Builder setSloganTextColor(int v) { return set("sloganTextColor", v); }
        public Builder setLogBtnOffsetY(int v) { return set("logBtnOffsetY", v); }
        public Builder setLogBtnWidth(int v) { return set("logBtnWidth", v); }
        public Builder setLogBtnHeight(int v) { return set("logBtnHeight", v); }
        public Builder setLogBtnImgPath(String v) { return set("logBtnImgPath", v); }
        public Builder setLogBtnTextColor(int v) { return set("logBtnTextColor", v); }
        public Builder setLogBtnText(String v) { return set("logBtnText", v); }
        public Builder setPrivacyState(boolean v) { return set("privacyState", v); }
        public Builder setCheckedImgPath(String v) { return set("checkedImgPath", v); }
        public Builder setUncheckedImgPath(String v) { return set("uncheckedImgPath", v); }
        public Builder setPrivacyCheckboxSize(int v) { return set("privacyCheckboxSize", v); }
        public Builder setPrivacyCheckboxInCenter(boolean v) { return set("privacyCheckboxInCenter", v); }
        public Builder setPrivacyOffsetX(int v) { return set("privacyOffsetX", v); }
        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> v) { return set("privacyNameAndUrlBeanList", v); }
        public Builder setPrivacyCheckboxHidden(boolean v) { return set("privacyCheckboxHidden", v); }
        public Builder setPrivacyTextCenterGravity(boolean v) { return set("privacyTextCenterGravity", v); }
        public Builder setPrivacyTextSize(int v) { return set("privacyTextSize", v); }
        public Builder setPrivacyTopOffsetY(int v) { return set("privacyTopOffsetY", v); }
        /**
         * The toast is only stored and never shown here, unlike the SDK, which shows it when login
         * is pressed with the privacy box unchecked.
         */
        public Builder enableHintToast(boolean enable, Toast toast) { set("hintToast", enable ? toast : null); return this; }
        public Builder setAppPrivacyColor(int baseColor, int linkColor) { set("appPrivacyColor", new int[]{baseColor, linkColor}); return this; }
        public Builder setPrivacyText(String before, String after) { set("privacyText", new String[]{before, after}); return this; }

        /**
         * The callback is only stored and never called here, whereas the SDK calls it when that
         * view on its auth page is clicked.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
