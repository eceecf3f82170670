package com.talrera.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.other.LoginBean;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.util.LogUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.main.LoginModel;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import retrofit2.Response;

/**
 * Silent re-login when the IM server says the session id has to be renewed: logs in again with the
 * stored login token (login type sysToken), keeps the new account and reconnects the IM. While it
 * runs, lock keeps the IM client from reconnecting with the old session id. Runs off the main
 * thread.
 */
public class QuietLoginRunner implements Runnable {
    public static final Lock lock = new Lock();

    private final String sid;

    /**
     * @param sid the session id to renew; nothing is done if the session has changed since
     */
    public QuietLoginRunner(String sid) {
        this.sid = sid;
    }

    @Override
    public void run() {
        synchronized (lock) {
            if (TextUtils.isEmpty(sid) || !TextUtils.equals(sid, Account.curSid())) return;
            lock.locking = true;
            try {
                Map<String, Object> params = new HashMap<>(new LoginBean().toMap());
                Response<Account> response = App.retrofit.create(LoginModel.class).login(params).execute();
                Account account = response.body();
                if (account != null && account.code == 200 && account.data != null) {
                    account.data.downFrom = App.downLoadUrl;
                    // Switch data is not part of the login reply: the current one stays.
                    if (App.myAccount != null && App.myAccount.data != null) {
                        account.data.switchData = App.myAccount.data.switchData;
                    }
                    App.myAccount = account;
                    MMKV.defaultMMKV().encode("save_my_account_data", JSON.toJSONString(account));
                    LogUtil.dx("静默登录成功");
                } else {
                    LogUtil.dx("静默登录失败:" + (account == null ? response.code() : account.code));
                    EventBus.getDefault().post(new ErrorCode(303, account == null ? null : account.msg, null));
                    return;
                }
            } catch (Exception e) {
                LogUtil.dx("静默登录异常:" + e);
                return;
            } finally {
                lock.locking = false;
            }
        }
        ComposeManager.restartIM(lock);
    }
}
