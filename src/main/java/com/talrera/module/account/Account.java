/*
 * Static helpers answer payment, session and profile questions from the account held in
 * App.myAccount, mostly from its switchData flags, and return a fixed default when no account or
 * data is loaded. MyContext.reqPayList overwrites several of those switchData values from the
 * server, so the same helper can return a different answer once that request completes. An
 * instance also carries the code, data and msg fields of an account response.
 */
package com.talrera.module.account;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talrera.bean.Data;
import com.talrera.module.app.App;
import com.dorsavik.minisdk.MiniManager;

import java.io.Serializable;

public class Account implements Serializable {

    /**
     * Maps wechatPay to a channel code: 1 gives 2, 2 gives 3 and 4 gives 41; any other value, or
     * no loaded account, gives 1.
     */
    public static int payWxType() {
        if (App.myAccount != null && App.myAccount.data != null) {
            Data.SwitchData switchData = App.myAccount.data.switchData;
            if (switchData.wechatPay == 1) {
                return 2;
            } else if (switchData.wechatPay == 2) {
                return 3;
            } else if (switchData.wechatPay == 4) {
                return 41;
            }
        }
        return 1;
    }

    /**
     * With account data loaded, every wechatPay other than 1 yields "mhWeiXin"; "weixin" is
     * returned only when there is no account data.
     */
    public static String payWxH5Type() {
        if (App.myAccount != null && App.myAccount.data != null) {
            Data.SwitchData switchData = App.myAccount.data.switchData;
            if (switchData.wechatPay == 1) {
                return "weixin_wap";
            } else {
                return "mhWeiXin";
            }
        }
        return "weixin";
    }

    /**
     * Zero counts as enabled, and only negative values turn WeChat off, so the error value 99 also
     * passes this check.
     */
    public static boolean payWx() {
        return App.myAccount != null
                && App.myAccount.data != null
                && App.myAccount.data.switchData.wechatPay > -1;
    }

    public static boolean isWxPayError() {
        return App.myAccount != null
                && App.myAccount.data != null
                && App.myAccount.data.switchData.wechatPay == 99;
    }

    public static boolean isAudit() {
        return App.myAccount != null
                && App.myAccount.data != null
                && App.myAccount.data.switchData.auditAndroid > 0;
    }

    /**
     * With no account this returns an empty string, while curAvatar and curPhone return null in
     * the same case.
     */
    public static String curUid() {
        return App.myAccount == null || App.myAccount.data == null ? "" : App.myAccount.data.userId;
    }

    public static String curSid() {
        return App.myAccount == null || App.myAccount.data == null ? "" : App.myAccount.data.sessionId;
    }

    public static String curNick() {
        return App.myAccount == null || App.myAccount.data == null ? "" : App.myAccount.data.nick;
    }

    public static String curAvatar() {
        return App.myAccount == null || App.myAccount.data == null ? null : App.myAccount.data.avatar;
    }

    public static String curPhone() {
        return App.myAccount == null || App.myAccount.data == null ? null : App.myAccount.data.phone;
    }

    public static boolean isNewUser() {
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.newUser;
    }

    /**
     * Returns 28 for any non-zero zfbType, including -1, which getPayType reads as Alipay being
     * off.
     */
    public static int payAliType() {
        return App.myAccount != null
                && App.myAccount.data != null
                && App.myAccount.data.switchData.zfbType != 0 ? 28 : 0;
    }

    /**
     * True both when no account is loaded and when the session id is null or empty.
     */
    public static boolean isSidInvalid() {
        return App.myAccount == null || App.myAccount.data == null || TextUtils.isEmpty(App.myAccount.data.sessionId);
    }

    /**
     * With no account the nickname is treated as hidden.
     */
    public static boolean isNickHide() {
        return App.myAccount == null || App.myAccount.data == null || App.myAccount.data.switchData.needHideNickSwitch;
    }

    public static boolean isYouthOpen() {
        return App.myAccount != null
                && App.myAccount.data != null
                && App.myAccount.data.switchData.userAppLock;
    }

    public static boolean isMiniAppRunning() {
        return MiniManager.getInstance().isRunning();
    }

    /**
     * TextUtils.equals tolerates a null view and then returns false.
     */
    public static boolean isDollPage() {
        return App.myAccount != null && App.myAccount.data != null && TextUtils.equals(App.myAccount.data.view, "B");
    }

    public static String phone() {
        return App.myAccount != null && App.myAccount.data != null
                ? App.myAccount.data.phone
                : "";
    }

    // 是否使用新的流
    public static boolean isUseNewStream() {
        return App.myAccount != null && App.myAccount.data != null && App.myAccount.data.useNewStream;
    }


    public static boolean payDiscountOpen() {
        return App.myAccount != null && App.myAccount.data != null
                ? App.myAccount.data.switchData.discountsPay :
                false;
    }

    public int code;
    /**
     * Starts as an empty Data, so a freshly built Account has non-null data until setData replaces
     * it.
     */
    public Data data=new Data();
    public String msg;

    /**
     * isAtLeast treats All as covering Wx and Zfb; None covers no channel.
     */
    public enum PayType {
        Wx,
        Zfb,
        All,
        None,
    }

    /**
     * Returns All before login. With an account, wechatPay 0 and zfbType -1 give Wx, and both at
     * -1 give None.
     */
    public static PayType getPayType() {
        PayType res = PayType.All;
        if (App.myAccount != null && App.myAccount.data != null) {
            Data.SwitchData dp = App.myAccount.data.switchData;
            if (dp.wechatPay > -1 && dp.zfbType > -1) {
                res = PayType.All;
            } else if (dp.wechatPay > -1) {
                res = PayType.Wx;
            } else if (dp.zfbType > -1) {
                res = PayType.Zfb;
            } else {
                res = PayType.None;
            }
        }
        return res;
    }

    /**
     * 是否有指定类型
     *
     * @return
     */
    public static boolean isAtLeast(@NonNull Account.PayType type) {
        // For example, Zfb against Wx gives false, and All against Wx or Zfb gives true.
        PayType cur = getPayType();
        return cur == type || (cur == PayType.All && type != PayType.None);
    }

    /**
     * Neither getPayType nor isAtLeast reads this field; they work out the channel from switchData
     * on every call.
     */
    public PayType payType = PayType.All;
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
