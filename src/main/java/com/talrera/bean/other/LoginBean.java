/*
 * Builds the parameter set for a login request. The constructor gathers the saved account,
 * push-channel data, a request id, and app and device details from global state. toMap then turns
 * every non-null public field into a string map for sending. Fields the constructor leaves alone,
 * such as phone or verifyCode, must be set by the caller before toMap.
 */
package com.talrera.bean.other;

import android.os.Build;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.Data;
import com.talrera.constant.MyConstants;
import com.talrera.module.app.App;
import com.talrera.util.APPUtils;
import com.dorsavik.push.MixPushManager;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.HashMap;

public class LoginBean implements Serializable {
    public String loginType = "sysToken";//登录类型 sysToken 自己登录, 微信 wx or apple
    public String loginToken;//保存的token
    public String nickName;
    public String avatar;
    public String ipv6;

    public String verifyCode;
    public String phone;
    public String phoneType;
    public String thirdType;
    public String accessToken;
    public String openId;
    public String thirdToken;
    public String blVersion;

    public String imei;//推送参数
    public String pushToken;//推送参数
    public String channelName;//推送参数
    public String channelToken;//推送参数

    public String requestId;// 本次请求的唯一标识，毫秒时间戳+随机码
    public String appname;
    public String downFrom;
    public String version;
    public String platform;
    public String system;
    public String brand;
    public String model;
    public String modelVersion;

    /**
     * The account fields stay null when there is no account or no account data, so toMap leaves
     * them out.
     */
    public LoginBean() {
        if (App.myAccount != null) {
            Data data = App.myAccount.data;
            if (data != null) {
                loginToken = data.token;
                nickName = data.nick;
                avatar = data.avatar;
            }
        }

        ipv6 = App.ipv6;
        imei = MyConstants.IMEI;
        // Falls back to an empty string, so pushToken is never null and always appears in toMap,
        // possibly as "".
        pushToken = MMKV.defaultMMKV().decodeString("push_token", "");
        channelName = MixPushManager.getInstance().getPushType();
        channelToken = MixPushManager.getInstance().getPushToken();
        // The id is milliseconds since the epoch, an underscore, then two random characters.
        requestId = System.currentTimeMillis() + "_" + APPUtils.getRandomCharAndNumr(2);
        appname = App.app.getString(R.string.qe);
        downFrom = App.downLoadUrl;
        version = App.curVersion;
        platform = App.platForm;
        system = App.system;
        brand = Build.BRAND;
        model = Build.MODEL;
        modelVersion = Build.VERSION.RELEASE;
    }

    public HashMap<String, String> toMap() {
        Class<?> cls = this.getClass();
        // getFields returns only public fields, inherited and static ones included, so every field
        // declared here is covered.
        Field[] fields = cls.getFields();//得到类中的所有 public 字段
        HashMap<String, String> map = new HashMap<>();
        try {
            for (Field f : fields) {
                Object value = f.get(this);
                // Null fields are skipped, so the map has no key rather than a "null" value.
                if (f.get(this) == null) continue;
                map.put(f.getName(), value.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

}
