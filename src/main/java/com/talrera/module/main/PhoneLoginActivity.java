/*
 * Takes a phone number and an SMS code, then either logs in through phoneLogin or binds the phone
 * to the current account, chosen by the "type" extra. sendCode checks the number, disables the
 * code button and starts a 60-second countdown only once the server accepts. submit checks both
 * fields, shows the loading indicator and sends types below 2 to login and the rest to bindPhone.
 * A login keeps the account in memory, fetches the switch data, saves the account only when that
 * arrives, and then moves on; a bind updates the stored phone and closes the page.
 */
package com.talrera.module.main;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chaojijia.shenzhen.R;
import com.talrera.bean.Data;
import com.talrera.bean.other.LoginBean;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BasePresenter;
import com.talrera.net.NetCallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.HandlerAvatar;
import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

import java.util.HashMap;

import de.greenrobot.event.EventBus;

/**
 * Phone number and SMS code. Extra "type": 0 logs in with the phone, 1 binds the phone to the
 * third-party login in extra "loginBean" (which the server refused without one, code 307) and logs
 * in, 2 binds a phone to the signed-in account, 3 changes its bound phone.
 */
public class PhoneLoginActivity extends BaseActivity<Object, BasePresenter> {
    /**
     * Indexed by type, so type must be 0 to 3.
     */
    private static final String[] TITLES = {"手机号登录", "手机号绑定", "绑定手机号", "更换手机号"};

    private int type;
    private LoginBean loginBean;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvGetCode;
    private CountDownTimer countDown;

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initData() {
        setStatusBarWordColor(false);
        type = getIntent().getIntExtra("type", 0);
        // May be null, in which case login does a plain phone login whatever the type is.
        loginBean = (LoginBean) getIntent().getSerializableExtra("loginBean");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvGetCode = findViewById(R.id.tv_get_code);
        ((TextView) findViewById(R.id.tv_title)).setText(TITLES[type]);
        TextView tvLogin = findViewById(R.id.tv_login);
        tvLogin.setText(type == 0 ? "登录" : "绑定");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvGetCode.setOnClickListener(v -> sendCode());
        tvLogin.setOnClickListener(v -> submit());
        // Sixty seconds, ticking once a second with whole seconds shown; for example 45500 ms left
        // shows "45s后重新获取". The button stays disabled until onFinish.
        countDown = new CountDownTimer(60_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("获取验证码");
                tvGetCode.setEnabled(true);
            }
        };
    }

    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请输入手机号");
            return false;
        }
        if (!FormatUtils.verifyPhoneNumber(phone)) {
            ToastUtil.show("请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void sendCode() {
        String phone = etPhone.getText().toString().trim();
        if (!checkPhone(phone)) return;
        // Disabled before the request to block repeat taps; it is enabled again on failure, or by
        // the countdown's end on success.
        tvGetCode.setEnabled(false);
        App.retrofit.create(LoginModel.class).sendCode(phone).enqueue(new Tcallback<BaseEntity<Object>>(this) {
            @Override
            public void onCallback(BaseEntity<Object> result, int code) {
                if (code > 0) {
                    ToastUtil.show("验证码已发送");
                    countDown.start();
                } else {
                    tvGetCode.setEnabled(true);
                }
            }
        }.acceptNullData(true));
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (!checkPhone(phone)) return;
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show("请输入验证码");
            return;
        }
        // Each reply callback below dismisses this indicator as its first step.
        showLoadingProgress();
        // Types 2 and 3 bind; 0 and 1 go to login, which chooses its path by whether loginBean is
        // set rather than by type.
        if (type >= 2) {
            bindPhone(phone, code);
        } else {
            login(phone, code);
        }
    }

    /**
     * The phone logs in (loginType "phone"), or, with loginBean, completes that third-party login.
     */
    private void login(String phone, String code) {
        LoginBean bean = new LoginBean();
        bean.phone = phone;
        bean.verifyCode = code;
        // The third-party identity is copied so the server can tie the phone to it; without one,
        // the phone number itself serves as the login token.
        if (loginBean != null) {
            bean.loginType = loginBean.loginType;
            bean.loginToken = loginBean.loginToken;
            bean.accessToken = loginBean.accessToken;
            bean.openId = loginBean.openId;
            bean.nickName = loginBean.nickName;
            bean.avatar = loginBean.avatar;
        } else {
            bean.loginType = "phone";
            bean.loginToken = phone;
        }
        App.retrofit.create(LoginModel.class).phoneLogin(bean.toMap()).enqueue(new NetCallback<>(new BaseCallBack<Account>() {
            @Override
            public void onResult(Account result, int status) {
                dismissLoadingProgress();
                // A null result means the call itself failed; a non-200 code or missing data shows
                // the server's msg instead.
                if (result == null) {
                    ToastUtil.show("登录失败,请重新登录");
                    return;
                }
                if (result.code != 200 || result.data == null) {
                    ToastUtil.show(result.msg);
                    return;
                }
                // The account is set in memory before the switch request, but written to MMKV only
                // after the switches arrive, so a failed switch request leaves it unsaved.
                App.myAccount = result;
                LogService.uploadLog(PhoneLoginActivity.this);
                EventBus.getDefault().post(2023);
                String avatar = result.data.getUserAvatar();
                // The avatar is downloaded only on a first login with a non-blank URL starting
                // with "http".
                if (result.data.firstLogin && !TextUtils.isEmpty(avatar) && avatar.startsWith("http")) {
                    HandlerAvatar.downloadAvatar();
                }
                getApi().reqSwitchData().enqueue(new Tcallback<BaseEntity<Data.SwitchData>>() {
                    @Override
                    public void onCallback(BaseEntity<Data.SwitchData> entity, int flag) {
                        // As the other logins: the account is kept once the switches are in.
                        if (flag > 0) {
                            App.myAccount.data.switchData = entity.data;
                            MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                            // The login page under this one closes too.
                            EventBus.getDefault().post(MsgEvent.obtain(2004));
                            APPUtils.handle2H5page(PhoneLoginActivity.this);
                        }
                    }
                });
            }
        }));
    }

    private void bindPhone(String phone, String code) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        getApi().reqBindPhone(params).enqueue(new Tcallback<BaseEntity<JSONObject>>(this) {
            @Override
            public void onCallback(BaseEntity<JSONObject> result, int status) {
                dismissLoadingProgress();
                if (status > 0) {
                    // The in-memory account and its saved copy are both updated, so the new phone
                    // survives a restart.
                    App.myAccount.data.phone = phone;
                    MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(App.myAccount));
                    // Type 2 binds a phone for the first time; type 3 replaces one.
                    ToastUtil.show(type == 2 ? "绑定成功" : "更换成功");
                    EventBus.getDefault().post(MsgEvent.obtain(2062)); // the My tab's phone row
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further ticks from touching tvGetCode after the page is gone.
        if (countDown != null) countDown.cancel();
    }
}
