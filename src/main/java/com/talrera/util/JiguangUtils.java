/*
 * Drives one-tap phone-number login and binding through the cn.jiguang verification SDK.
 * gotoJiguangLogin builds a full-screen portrait auth page with getFullScreenPortraitConfig,
 * registers it and starts loginAuth. The SDK result is handled on the UI thread, and on success
 * the token goes to jiGuangLogin. jiGuangLogin sends the token to the backend's phoneLogin
 * endpoint, stores the returned account in App.myAccount, then fetches switch data, saves the
 * account to MMKV and closes the auth page. A non-null LoginBean means a phone is being bound to
 * an existing third-party login rather than used for a plain login, which changes the on-screen
 * texts and the request fields.
 */
package com.talrera.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.chaojijia.shenzhen.R;
import com.talrera.bean.Data;
import com.talrera.bean.other.LoginBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.service.LogService;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class JiguangUtils {

    /**
     * Set true on auth page event 6 and false on event 7, and reset to false at the start of each
     * gotoJiguangLogin call; being static, it is shared by every flow.
     */
    private static boolean check;

    /**
     * 设置竖屏授权页面样式
     */

    private static JVerifyUIConfig getFullScreenPortraitConfig(final BaseActivity activity, final LoginBean _loginBean) {

        // Texts switch to binding wording when _loginBean is non-null. Vertical offsets are
        // fractions of App.screen_height divided by density, so a height of 2400 at density 3 puts
        // the number field at (int)(2400*0.238/3) = 190.
        float density = App.mContext.getResources().getDisplayMetrics().density;

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        //状态栏的设置
        builder.setStatusBarHidden(false);
        builder.setStatusBarDarkMode(false);

        /*授权登录页面导航栏样式设置*/
        builder.setNavTransparent(false);
        builder.setNavReturnImgPath("cjj_button_fanhui"); /*返回按钮图标*/
        builder.setNavColor(App.mContext.getResources().getColor(R.color.uq));/*导航栏背景色*/
        builder.setNavText(_loginBean != null ? "手机号绑定" : "手机号登录");
        builder.setNavTextBold(true);/*导航栏标题字体加粗*/
        builder.setNavTextColor(App.mContext.getResources().getColor(R.color.ap));/*导航栏标题文字颜色*/

        /*隐藏logo*/
        builder.setLogoHidden(true);
        builder.setNumberColor(App.mContext.getResources().getColor(R.color.ap));/*号码栏文字颜色*/
        builder.setNumberSize(29); /*号码*/
        builder.setNumberTextBold(true);/*设置号码栏字体加粗*/
        builder.setNumFieldOffsetY((int) ((App.screen_height * 0.238f) / density));/*号码字段Y轴上的偏移*/
        /*slogan文本相对于XML布局底部偏移量（用于控制slogan垂直方向位置）*/
        builder.setSloganOffsetY((int) ((App.screen_height * 0.305f) / density));/*slogan 文本相对于授权页面底部的偏移*/
        builder.setSloganTextSize(14);/*slogan 文本字体大小*/
        builder.setSloganTextColor(App.mContext.getResources().getColor(R.color.ap));/*slogan字体颜色*/
        //设置-----登陆按钮样式
        builder.setLogBtnOffsetY((int) ((App.screen_height * 0.587f) / density));
        builder.setLogBtnWidth(239);
        builder.setLogBtnHeight(40);
        builder.setLogBtnImgPath("bg_maintain"); //登陆点击按钮icon
        builder.setLogBtnTextColor(Color.WHITE);
        builder.setLogBtnText(_loginBean != null ? "本机号码一键绑定" : "本机号码一键登录");   //登录按钮显示的文字

        //设置-----隐私条款
        builder.setPrivacyState(false);  //选择框
        builder.setCheckedImgPath("cjj_tc_radio_selected");
        builder.setUncheckedImgPath("cjj_tc_radio_normal");
        builder.setPrivacyCheckboxSize(18);
        builder.setPrivacyCheckboxInCenter(true);
        // The toast is built once here with the application context and handed to the SDK as its
        // hint for an unchecked privacy box, which starts unchecked because of
        // setPrivacyState(false).
        builder.enableHintToast(true, Toast.makeText(App.mContext, "请先阅读并同意用户协议和隐私政策，才能完成注册登录", Toast.LENGTH_LONG));

        //设置协议的文字的颜色
        builder.setAppPrivacyColor(Color.BLACK, 0xFF2F88FF);
        //设置--隐私政策的url.
        List<PrivacyBean> list = new ArrayList<>();
        // Each PrivacyBean pairs a bracketed title with its URL and a separator; the first title
        // takes the app name from com.lihang.R rather than this app's R.
        list.add(new PrivacyBean("《" + App.mContext.getString(com.lihang.R.string.app_name) + "用户协议》", AppConfig.USERAGREEMENT_URL, ","));
        list.add(new PrivacyBean("《隐私协议》", AppConfig.PRIVACY_USERAGREEMENT_URL, ","));
        builder.setPrivacyOffsetX(50);
        builder.setPrivacyNameAndUrlBeanList(list);
        builder.setPrivacyText("我已阅读并同意《", "》");
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyTextSize(12);
        builder.setPrivacyTopOffsetY((int) ((App.screen_height * 0.383f) / density));

        //  小部件布局的参数
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置在父布局中对齐底部
        layoutParams.setMargins(0, 0, 0, (int) (App.screen_height * 0.23f));
        // The bottom margin set just above is a raw fraction of screen height, not divided by
        // density like the builder offsets, since LayoutParams margins are in pixels.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        //居中显示
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView textView = new TextView(activity);
        textView.setPadding(App.dip2px(68), App.dip2px(10), App.dip2px(68), App.dip2px(10));

        textView.setText(_loginBean != null ? "其他手机号绑定" : "其他手机号登录");
        textView.setTypeface(null, Typeface.BOLD);
        textView.setTextColor(App.mContext.getResources().getColor(R.color.ap));
        textView.setLayoutParams(layoutParams);
        textView.setBackgroundResource(R.drawable.fx);

        builder.addCustomView(textView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Clearing the progress shown by gotoJiguangLogin and closing the SDK page before
                // opening phone login keeps neither one lingering; _loginBean is passed on so a
                // bind flow stays a bind flow.
                activity.dismissLoadingProgress();
                JVerificationInterface.dismissLoginAuthActivity();
                APPUtils.goPhoneLogin(context, _loginBean);
            }
        });

        return builder.build();
    }


    public static void gotoJiguangLogin(final BaseActivity activity, final LoginBean _loginBean) {
        activity.showLoadingProgress();
        check = false;
        JVerifyUIConfig jVerifyUIConfig = getFullScreenPortraitConfig(activity, _loginBean);
        // Registered before loginAuth so the page it opens uses this config.
        JVerificationInterface.setCustomUIWithConfig(jVerifyUIConfig, null);
        JVerificationInterface.loginAuth(activity, false,
                new VerifyListener() {
                    @Override
                    public void onResult(final int code, final String token, String operator, JSONObject jsonObject) {
                        // The progress is dismissed on the SDK's callback thread, while the
                        // branching below runs on the UI thread through runOnUiThread.
                        activity.dismissLoadingProgress();
                        LogUtil.e("onResult: code=" + code + ",token=" + token + ",operator=" + operator + ",jsonObject=" + jsonObject);
                        final String errorMessage = "operator=" + operator + ",code=" + code + " content=" + token;
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success passes the SDK token to jiGuangLogin, cancel does
                                // nothing and failure falls back to manual phone login; any other
                                // code is written to LogService with operator, code and token and
                                // reopens LoginActivity with action action_rreett.
                                if (code == MyContext.CODE_LOGIN_SUCCESS) {
                                    //成功
                                    LogUtil.e("onResult: loginSuccess");
                                    JiguangUtils.jiGuangLogin(activity, token, _loginBean);
                                } else if (code == MyContext.CODE_LOGIN_CANCELD) {
                                    return;
                                } else if (code == MyContext.CODE_LOGIN_FAILED) {
                                    APPUtils.goPhoneLogin(activity, _loginBean);
                                } else if (code != MyContext.CODE_LOGIN_CANCELD) {
                                    LogUtil.e("onResult: loginError");
                                    LogService.writeLog(App.mContext, "登录异常：" + errorMessage);
                                    activity.startActivity(new Intent(activity, LoginActivity.class).setAction("action_rreett"));
                                }
                            }
                        });
                    }
                }, new AuthPageEventListener() {
                    @Override
                    public void onEvent(int i, String s) {
                        // Only events 6 and 7 change check; any other event code is just logged
                        // with its message.
                        switch (i) {
                            case 6:
                                check = true;
                                break;
                            case 7:
                                check = false;
                                break;
                            default:
                                LogUtil.i(String.format("极光的其他回调信息：code=%s,msg=%s",
                                        String.valueOf(i), s));
                                break;
                        }
                    }
                });
    }

    /**
     * Exchanges the SDK token for an account. The token goes in phone with phoneType aurora. With
     * a _loginBean its third-party login fields are copied so the request carries that login,
     * otherwise the token also serves as loginToken with loginType aurora.
     */
    public static void jiGuangLogin(final BaseActivity activity, String token, LoginBean _loginBean) {

        activity.showLoadingProgress();
        final LoginBean loginBean = new LoginBean();
        loginBean.phone = token;
        loginBean.phoneType = "aurora";

        if (_loginBean != null) {
            //非极光登录，补齐其他参数
            loginBean.loginType = _loginBean.loginType;
            loginBean.loginToken = _loginBean.loginToken;
            loginBean.accessToken = _loginBean.accessToken;
            loginBean.openId = _loginBean.openId;
            loginBean.nickName = _loginBean.nickName;
            loginBean.avatar = _loginBean.avatar;
        } else {
            //正常极光登录，补齐参数信息
            loginBean.loginToken = token;
            loginBean.loginType = "aurora";
        }
        // The body is loginBean.toMap(), sent asynchronously; the progress shown above is
        // dismissed when onResult runs.
        LoginModel login = App.retrofit.create(LoginModel.class);
        Call<Account> callCode = login.phoneLogin(loginBean.toMap());
        callCode.enqueue(new NetCallback<Account>(new BaseCallBack<Account>() {
            @Override
            public void onResult(Account result, int code) {
                activity.dismissLoadingProgress();
                // A null result only clears the progress; code 200 is success, and any other code
                // shows the server's msg as a toast.
                if (result != null) {
                    if (result.code == 200) {
                        App.myAccount = result;
                        try {
                            // Stamps the login time in seconds, for example 12345678 ms becomes
                            // 12345; an exception here is printed and the flow goes on.
                            App.myAccount.data.nowTime = System.currentTimeMillis() / 1000;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LogService.uploadLog(activity);
                        // 登录成功事件
                        EventBus.getDefault().post(2023);
                        // The avatar is downloaded only on first login and only when it is
                        // non-empty and starts with http.
                        if (App.myAccount.data.firstLogin && !TextUtils.isEmpty(App.myAccount.data.getUserAvatar())
                                && App.myAccount.data.getUserAvatar().startsWith("http")) {
                            HandlerAvatar.downloadAvatar();
                        }

                        DollService service = App.retrofit.create(DollService.class);
                        service.reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                            @Override
                            public void onCallback(BaseEntity<Data.SwitchData> entity, int flag) {
                                // Only when flag is positive is the switch data stored on the
                                // account, the account saved as JSON to MMKV under
                                // save_my_account_data, the H5 handling run and the auth page
                                // closed, so on failure the SDK page stays open.
                                if (flag > 0) {
                                    App.myAccount.data.switchData = entity.data;
                                    MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                                    APPUtils.handle2H5page(activity);
                                    JVerificationInterface.dismissLoginAuthActivity();
                                }
                            }
                        });
                    } else {
                        ToastUtil.show(result.msg);
                    }
                }
            }
        }));
    }


}
