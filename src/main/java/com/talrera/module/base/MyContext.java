/*
 * Keeps process-wide mutable state in static fields: tracking of the current activity, badge
 * counters, cached strings, game state and fixed result codes. reqPayList refreshes the payment
 * switches that Account reads and then hands control back to the caller.
 */
package com.talrera.module.base;

import android.app.Activity;

import com.talrera.bean.Data;
import com.talrera.bean.WelfareWxNumber;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.PayConfigInfo;
import com.talrera.compose.net.Tcallback;
import com.talrera.module.app.App;
import com.talrera.module.wwj.GameState;
import com.talrera.net.DollService;

import java.util.ArrayList;
import java.util.List;

public class MyContext {
    public static final int homeThematicbMargin = 12;
    public static GameState gameState = new GameState();
    public static boolean isBjRestoreTimeOut = false;
    public static boolean inKefuConversation = false;
    static String lastActivity = "";
    static String curActivity = "";

    /**
     * Compares class names, so any instance of the same activity class counts as current; before
     * the first onResume curActivity is empty and no activity matches.
     */
    public static boolean isCurrentAct(Activity activity) {
        return curActivity.equals(activity.getClass().getName());
    }

    public static void onResume(Activity activity) {
        curActivity = activity.getClass().getName();
        // Entering a screen also clears lastActivity.
        lastActivity = "";
    }

    public static boolean needUpdateCredit = false;
    public static boolean homeRefresh = true;
    public static boolean questRedDot = false;
    public static int fhCount = 0;//发货提醒数量
    public static int shCount = 0;//审核中提醒数量
    public static int cfCount = 0;//待处理提醒数量
    public static int wcCount = 0;//完成提醒数量
    public static int unReadMsgCount = 0;
    public static int taskCount = 0;
    public static WelfareWxNumber welfareWxNumber = null;
    public static String rewardNum = "";
    public static String Access_token = "";
    public static String boxCoverImage = null; // 箱子封面
    public static int beanMaxValue = 1000;

    public interface PayListener {
        void doNext();
    }

    /**
     * When ret is positive, the server's payment config is copied into
     * App.myAccount.data.switchData; for example, wechatType 4 then makes Account.payWxType return
     * 41. The listener runs in either case, so when ret is not positive the caller goes on with
     * the previous switch values.
     */
    public static void reqPayList(PayListener listener) {
        App.retrofit.create(DollService.class).reqWechatConfig().enqueue(new Tcallback<BaseEntity<PayConfigInfo>>() {
            @Override
            public void onCallback(BaseEntity<PayConfigInfo> response, int ret) {
                if (ret > 0) {
                    Data.SwitchData switchData = App.myAccount.data.switchData;
                    switchData.wechatPay = response.data.wechatType;
                    switchData.payAppId = response.data.miniAppId;
                    switchData.firstPopFoldWechat = response.data.firstPopFoldWechat;
                    switchData.popFoldWechat = response.data.popFoldWechat;
                    switchData.zfbType = response.data.zfbType;

                    //微信商户ID
                    switchData.mchId = response.data.mchId;
                }
                if (listener != null) {
                    listener.doNext();
                }
            }
        });
    }

    public static final int VERIFY_CONSISTENT = 9000;

    public static final int CODE_LOGIN_SUCCESS = 6000;  // 登录成功
    public static final int CODE_LOGIN_FAILED = 6001;  // 登录失败
    public static final int CODE_LOGIN_CANCELD = 6002;  // 取消登录

    public static final int FETCH_TOKEN_SUCCESS = 2000;

    public static String headView;

    public static String appointmentButton;

    public static String appointmentBox;

    public static List<Integer> bajiRecord = new ArrayList<>();


    public static String loadTurntableId = "";
    public static String aRewardId = "";

}
