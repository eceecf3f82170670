/*
 * Serves as the shared base for the app's screens. In onCreate it fixes portrait orientation,
 * styles the status bar, sets the content from a ViewBinding or a layout id, binds ButterKnife,
 * adds itself to App.myActivities, registers on EventBus, builds the model and presenter, restores
 * the account, and then calls the subclass's initData. Its many onEventMainThread handlers take
 * bus events for session loss, server error codes, game results, doll-change notices and
 * MiniManager messages, and most act only when this activity is the last entry in
 * App.myActivities, so one screen handles each event. Dialogs are shown through the fragment
 * manager with state loss allowed; while MiniManager is running, several are handed to
 * MiniDialogActivity with a "position" extra instead. Shared state lives in App statics and
 * MyContext.gameState.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.chaojijia.shenzhen.R;
import com.talrera.bean.Data;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.im.BajiRestoreIq;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.im.TaskFinishIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.LiveNoticeIq;
import com.talrera.bean.live.OpenResult;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.GiveUpKeepEntity;
import com.talrera.bean.other.ReserveBaseInfo;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.bean.other.WxFeedBackInfo;
import com.talrera.compose.GlideApp;
import com.talrera.compose.bean.AliPayH5Resp;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.bean.LogInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.bean.PayReqV2;
import com.talrera.compose.bean.QueryOrderResp;
import com.talrera.compose.bean.ShareRespond;
import com.talrera.compose.bean.ThirdPartyRespond;
import com.talrera.compose.main.ComposeManager;
import com.talrera.compose.net.Tcallback;
import com.talrera.compose.pay.ChinaPay;
import com.talrera.compose.pay.PayAdapter;
import com.talrera.compose.pay.PayChannel;
import com.talrera.compose.pay.WxPay;
import com.talrera.compose.util.AppExecutors;
import com.talrera.compose.util.HelperAdapter;
import com.talrera.compose.util.ToastUtil;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.BuyPurchaseDialog;
import com.talrera.module.common.GameRestoreDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ShareDialog;
import com.talrera.module.main.AutoReLogin;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.ShareTipsDialog;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.main.WelcomeActivity;
import com.talrera.module.wwj.FailDialog;
import com.talrera.module.wwj.GameState;
import com.talrera.module.wwj.ITwoBtnClick2Listener;
import com.talrera.module.wwj.SuccessDialog;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.net.DollService;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.InstanceUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.MMKVUtils;
import com.talrera.util.QuietLoginRunner;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.SystemBarTintManager;
import com.talrera.view.dialog.EasyDialog;
import com.dorsavik.minisdk.MiniEvent;
import com.dorsavik.minisdk.MiniManager;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

/**
 * Activity的基类，同时支持Model和Presenter
 *
 * @param <M> 指定实现类中的Model
 */
public abstract class BaseActivity<M, P extends BasePresenter> extends AppCompatActivity implements IUiListener {

    /**
     * Service cache filled lazily by getApi from App.retrofit; several handlers below create their
     * own DollService from App.retrofit instead of going through it.
     */
    private DollService mDollService;

    /**
     * Creates the service on the first call and returns the same instance afterwards; App.retrofit
     * must already be set when this first runs.
     */
    public DollService getApi() {
        if (mDollService == null) {
            mDollService = App.retrofit.create(DollService.class);
        }
        return mDollService;
    }


    /**
     * Asks App.mallRetrofit for an implementation of the first type argument of the direct generic
     * superclass. For example, class X extends BaseActivity<FooApi, FooPresenter> gets a FooApi.
     * This works only when the concrete class extends BaseActivity directly with real type
     * arguments; otherwise getGenericSuperclass is not a ParameterizedType and the cast throws.
     */
    public M buildM() {
        return App.mallRetrofit.create(
                (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }


    /**
     * Window decor view, stored in onCreate and used again by setStatusBarWordColor, so that
     * method needs onCreate to have run.
     */
    private View decor;

    /**
     * Presenter代表类
     */
    protected P mPresenter;

    /**
     * Model类
     */
    protected M mModel;

    /**
     * Tint helper built in onCreate; its colour comes from getStatusColor, which subclasses may
     * override.
     */
    public SystemBarTintManager sm;// 定义沉浸式状态栏

    /**
     * activity 恢复状态
     */
    boolean isResume = false;
    /**
     * isResume above is true only between onResume and onPause; isRestart becomes true at the
     * first onStop, and nothing here sets it back to false.
     */
    boolean isRestart = false;


    /**
     * Loading dialog built once by initProgressDialog in onCreate; showProgress and
     * dismissProgress check it for null, but showLoadingProgressClearBlack does not.
     */
    private EasyDialog progressDialog;


    /**
     * Work queued by addPengingTask until the activity is resumed; onResume runs each task once in
     * insertion order and removes it.
     */
    private List<Runnable> mPengingTask;


    /**
     * The list is created on the first add; a queued task runs on the main thread at the next
     * onResume, not right away, even if the activity is already resumed.
     */
    protected void addPengingTask(Runnable r) {
        if (mPengingTask == null) {
            mPengingTask = new ArrayList<>();
        }

        mPengingTask.add(r);
    }

    /**
     * True only when the given activity equals the last element of App.myActivities, meaning it
     * was the most recently added; an empty list gives false.
     */
    protected boolean checkActivityIsOnTop(Activity activity) {
        if (App.myActivities.size() > 0) {
            for (int i = 0; i < App.myActivities.size(); i++) {
                if (App.myActivities.get(App.myActivities.size() - 1).equals(activity)) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Removes every fragment the fragment manager restored along with the activity, except Glide's
     * request-manager fragment. commitNow applies the removal before the method returns. Called
     * from onCreateWithSavedState, so dialogs rebuilt after the process was recreated are dropped
     * rather than shown again.
     */
    protected void clearExistFragments() {
        final List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments.isEmpty()) {
            // on first creation the list is empty.
            return;
        }

        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        for (Fragment fragment : fragments) {
            // we have to ignore SupportRequestManagerFragment to avoid crash in activity's onStart/onResume
            // seems like we have no other choice but do this check
            if (!(fragment instanceof SupportRequestManagerFragment)) {
                transaction.remove(fragment);
            }
        }

        transaction.commitNow();
    }

    /**
     * Acts only on MiniDialogActivity: it clears the shared App.helperAdapter and finishes that
     * activity. Any other activity is left open.
     */
    public void closeMiniPage(FragmentActivity activity) {
        if (activity instanceof MiniDialogActivity) {
            App.helperAdapter = null;
            activity.finish();
        }
    }

    /**
     * Empty hook; subclasses override it when they show an animated loading view.
     */
    public void dismissProgress_gif() {

    }

    /**
     * Dismisses the loading dialog if it was built; any exception thrown while dismissing is
     * printed and swallowed, so callers need no guard.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Passes the event through unchanged; subclasses can override this to intercept touches.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Layout resource that onCreate uses only when getViewBing returns null.
     */
    protected abstract int getContentView();


    /**
     * 获取ViewBind 如果为null 使用 传统模式
     */
    public ViewBinding getViewBing() {
        // Returning null selects getContentView. A subclass that returns a binding must return the
        // same instance on every call, because onCreate calls this once for the null check and
        // again for getRoot.
        return null;
    }

    /**
     * Colour used for the status-bar tint in onCreate; it is read without a theme.
     */
    protected int getStatusColor() {
        return getResources().getColor(com.talrera.compose.R.color.colorPrimary);
    }

    protected abstract void initData();

    /**
     * Built in onCreate after the content view is set, so each activity has its own loading
     * dialog, using layout R.layout.b8.
     */
    private void initProgressDialog() {
        progressDialog = new EasyDialog(this, R.layout.b8, false, true);
    }


    /**
     * 跳转
     *
     * @param url
     */
    public void jump(String url) {
        // A null or empty url is ignored; any other url goes to APPUtils.dealUrl, which decides
        // what to open. The AutoReLogin handler also calls this.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        APPUtils.dealUrl(this, url);
    }


    /**
     * The four Tencent listener callbacks map onto share codes: 1 complete, 2 cancel, 3 error, 4
     * warning; the ShareRespond handler below turns these codes into toasts.
     */
    @Override
    public void onCancel() {
        handleRespond(2, "cancel");

    }

    /**
     * The SDK result is turned into a string with toString, so a null result would throw here.
     */
    @Override
    public void onComplete(Object o) {
        handleRespond(1, o.toString());
    }


    @Override
    public void onError(UiError uiError) {
        handleRespond(3, uiError.errorMessage);
    }

    @Override
    public void onWarning(int i) {
        handleRespond(4, "cancel");
    }

    /**
     * Wraps a share result in ShareRespond and posts it on EventBus. The platform is "qq" when the
     * last request code stored by onActivityResult was 10104, and "wx" otherwise; before any
     * result, requestCode is 0, which gives "wx".
     */
    public void handleRespond(int code, String msg) {
        ShareRespond respond = new ShareRespond();
        respond.sharePlatform = requestCode == 10104 ? "qq" : "wx";
        respond.code = code;
        respond.msg = msg;
        EventBus.getDefault().post(respond);
    }

    /**
     * The order of steps matters: the early-finish check, the saved-state restore, status-bar
     * setup, content view, ButterKnife, registration, presenter, progress dialog, account
     * fallback, initData, and finally the toolbar.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // An intent that carries FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes the instance and returns
        // before the content view, EventBus registration or initData, so subclass code after
        // super.onCreate must check isFinishing.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // On recreation, the account and IMEI are restored, restored fragments are removed and IM
        // is disconnected, all before the normal setup below.
        if (savedInstanceState != null) {
            onCreateWithSavedState(savedInstanceState);
        }

        APPUtils.buildAccountIsNull();
        sm = new SystemBarTintManager(this);
        decor = getWindow().getDecorView();// 获取界面

        // API 23 and later get dark status-bar icons; both branches let the layout extend under
        // the status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // On API 24 and later, reflection sets DecorView's private semi-transparent status-bar
        // colour to transparent; any failure, such as a missing field, is ignored and the default
        // stays. On API 19 and 20, the tint manager colours the bar instead.
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    Class decorViewClazz = Class.forName("com.android.internal.policy.DecorView");
                    Field field = decorViewClazz.getDeclaredField("mSemiTransparentStatusBarColor");
                    field.setAccessible(true);
                    field.setInt(getWindow().getDecorView(), Color.TRANSPARENT);  //改为透明
                }
            } catch (Exception e) {

            }

        } else if (Build.VERSION.SDK_INT >= 19) {

            sm.setStatusBarTintColor(getStatusColor());// 设置沉浸式的颜色
        }

        // A ViewBinding root takes priority; otherwise the layout id from getContentView is
        // inflated.
        if (getViewBing() != null) {
            setContentView(getViewBing().getRoot());
        } else {
            setContentView(getContentView());
        }
        // The tint is set again on every API level, now that the content view exists.
        sm.setStatusBarTintColor(getStatusColor());// 设置沉浸式的颜色
        // ButterKnife looks up views in the inflated layout, so it must come after setContentView.
        ButterKnife.bind(this);
        // Entry in App.myActivities, which isTopMyActivity and checkActivityIsOnTop read;
        // onDestroy removes it with App.remove.
        App.addActivity(this);

        // onCreateWithSavedState may already have registered this activity, and EventBus rejects a
        // second registration, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //mPresenter可能为空
        if (this instanceof BaseView) {
            // The model and presenter are built only for activities that implement BaseView; index
            // 1 matches P's position among the type arguments. Other activities keep mModel and
            // mPresenter null.
            mModel = buildM();
            mPresenter = (P) InstanceUtil.getInstance(this, 1);

            // InstanceUtil may return null; then setMV is skipped and subclasses see a null
            // mPresenter.
            if (mPresenter != null) {
                mPresenter.setMV(this, mModel, this);
            }
        }

        // Comes after the content view and before initData, so initData can already call
        // showProgress.
        initProgressDialog();

        // Runs only when App.myAccount is null, for example after the process was recreated and no
        // "Account" was found in the saved state. It loads the JSON stored under
        // "save_my_account_data"; if there is none, it uses an empty Account with an empty Data,
        // so code that reads App.myAccount.data does not meet null.
        if (App.myAccount == null) {

            MMKV kv = MMKV.defaultMMKV();
            String myAccountString = kv.decodeString("save_my_account_data");
            // The stored account JSON is written both to the log file and to logcat.
            LogService.writeLog(this, toString() + "--myAccountString--> " + myAccountString);
            LogUtil.i(toString() + "--myAccountString--> " + myAccountString);
            if (!TextUtils.isEmpty(myAccountString)) {
                App.myAccount = JSON.parseObject(myAccountString, Account.class);
            } else {
                App.myAccount = new Account();
                App.myAccount.data = new Data();
            }
        }

        // Subclass setup runs here, after views, presenter, progress dialog and account are ready
        // but before the toolbar is attached, so getSupportActionBar is still null inside
        // initData.
        initData();

        // The toolbar with id a5_ is optional; when a layout has one, it becomes the action bar
        // and its title is hidden.
        Toolbar toolbar = (Toolbar) findViewById(R.id.a5_);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    /**
     * Called from onCreate only when a saved Bundle exists, before the content view is set. It
     * re-registers on EventBus, restores the IMEI and account, removes restored fragments,
     * disconnects IM and calls App.app.delayRun.
     */
    protected void onCreateWithSavedState(Bundle savedInstanceState) {
        LogUtil.dx("恢复页面:" + getClass().getName());
        // onSaveInstanceState here writes only "Account", so imei is null unless a subclass saves
        // it; in that case MyConstants.IMEI keeps its current value.
        String imei = savedInstanceState.getString("imei");
        // Replaces the global account with the saved one, which can be null; onCreate then falls
        // back to the copy stored in MMKV.
        App.myAccount = (Account) savedInstanceState.getSerializable("Account");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (imei != null) {
            MyConstants.IMEI = imei;
        }

        // Fragments restored from the Bundle are dropped here instead of being shown again with
        // state that no longer holds.
        clearExistFragments();

        ComposeManager.disconnectIM();
        App.app.delayRun();
    }

    /**
     * super runs first, then EventBus unregistration. When this activity is still the last entry
     * in App.myActivities, the shared bayWindowList is emptied. App.remove then drops it from the
     * list that isTopMyActivity reads.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (checkActivityIsOnTop(this)) {
            if (bayWindowList != null && bayWindowList.size() > 0) {
                bayWindowList.clear();
            }
        }

        App.remove(this);

    }


    /**
     * isResume turns false here, and the pause is written to the log file and to logcat.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
        LogService.writeLog(this, getClass().toString() + "-onPause");
        LogUtil.i(getClass().toString() + "-onPause");
    }


    /**
     * Runs after onStart when the activity is recreated from a Bundle. It restores the account if
     * the saved value is an Account, clears session state with App.cleanBeforeKick, starts
     * WelcomeActivity, and rebuilds Retrofit when App.mallRetrofit is missing. Any exception is
     * printed and ignored.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            LogService.writeLog(this, "对用户数据赋值：onRestoreInstanceState：" + savedInstanceState.getSerializable("Account"));
            LogUtil.i(String.format("BaseActivity- 对用户数据赋值：onRestoreInstanceState：%s", savedInstanceState.getSerializable("Account")));
            if (savedInstanceState.getSerializable("Account") instanceof Account) {
                App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            }

            App.cleanBeforeKick();
            WelcomeActivity.start(this, false);
            if (App.mallRetrofit == null) {
                AppConfig.initRetrofit();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


    /**
     * Records this activity as current, both in currentAct and in MyContext (the MsgEvent 2021
     * handler checks MyContext.isCurrentAct), and then drains the pending tasks.
     */
    @Override
    protected void onResume() {
        super.onResume();
        currentAct = this;
        isResume = true;
        MyContext.onResume(this);
        if (mPengingTask != null) {
            // The iterator's remove drops each task after it has run, so each task runs at most
            // once.
            ListIterator<Runnable> it = mPengingTask.listIterator();
            while (it.hasNext()) {
                it.next().run();
                it.remove();
            }
        }
        LogService.writeLog(this, getClass().toString() + "-onResume");
        LogUtil.i(getClass().toString() + "-onResume");

    }


    /**
     * Saves the global account under "Account", the key that onCreateWithSavedState and
     * onRestoreInstanceState read back; if serialising fails, the error is printed and the rest of
     * the state is still saved.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogUtil.i("BaseActivity- 回收：");
        try {
            outState.putSerializable("Account", App.myAccount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Only marks isRestart; the flag stays true for the rest of the activity's life.
     */
    @Override
    protected void onStop() {
        super.onStop();

        isRestart = true;

    }


    /** =============== **********EventBus通信************888888****************/

    /**
     * 退出登录的时候用
     *
     * @param isSps code 0 凭证过期，1 静默刷新SID，2 通知登录小程序
     */
    public void onEventMainThread(IMSignalInfo isSps) {
        // Only the last activity in App.myActivities reacts. Code 0 logs the user out with a
        // toast, code 1 runs QuietLoginRunner with the current sid on the disk-IO executor, code 2
        // posts MsgEvent 1004, and any other code is ignored.
        if (isTopMyActivity(this)) {
            if (isSps.code == 0) {
                handleKickOrInvalid(this, "凭证已过期，请重新登录！");
            } else if (isSps.code == 1) {
                //静默刷新SID
                AppExecutors.diskIO().execute(new QuietLoginRunner(Account.curSid()));
            } else if (isSps.code == 2) {
                EventBus.getDefault().post(MsgEvent.obtain(1004));
            }
        }
    }


    /**
     * Empty default for String events; because EventBus dispatches by event type, any String
     * posted on the bus reaches this, and subclasses can override it.
     */
    public void onEventMainThread(String msg) {
    }

    /**
     * 写入日志
     *
     * @param msg
     */
    public void onEventMainThread(LogInfo msg) {
        // Writing only from the last activity makes each LogInfo land in the log file once, not
        // once per registered activity.
        if (isTopMyActivity(this)) {
            LogService.writeLog(this, msg.message);
        }
    }

    /**
     * 查询是否有可恢复的游戏
     *
     * @param event
     */
    public void onEventMainThread(MsgEvent event) {
        // Acts only on what 2021 with obj true; obj must be a Boolean, since a null would fail
        // when unboxed. It then requires a valid session, that this is MyContext's current
        // activity, and that this is not the live room, before asking the server for a game that
        // can be restored.
        if (event.what == 2021) {
            if (!(boolean) event.obj) {
                return;
            }

            if (Account.isSidInvalid() || !MyContext.isCurrentAct(this)) {
                return;
            }

            if (this instanceof WaWaLiveRoomActivity) {
                return;
            }

            DollService service = App.retrofit.create(DollService.class);
            service.reqGameRestore()
                    .enqueue(new Tcallback<BaseEntity<GameRestoreMode>>() {
                        @Override
                        public void onCallback(BaseEntity<GameRestoreMode> result, int code) {
                            // code > 0 is how Tcallback reports success here. && binds tighter
                            // than ||, so the accepted statuses are 3, 4, 5, 7 and 8; status 6,
                            // for example, shows nothing.
                            if (code > 0) {
                                if (result.data.status > 2 && result.data.status < 6 || result.data.status == 7
                                        || result.data.status == 8) {
                                    // Looking the dialog up by the tag "GameRestore" keeps a
                                    // second response from stacking another restore dialog.
                                    GameRestoreDialog dialog =
                                            (GameRestoreDialog) getSupportFragmentManager().findFragmentByTag("GameRestore");
                                    if (dialog == null) {
                                        GameRestoreDialog.newInstance(result.data)
                                                .showAllowingLoss(getSupportFragmentManager(), "GameRestore");
                                    }
                                }
                            }
                        }

                    });
        }
    }

    /**
     * 娃娃机下一次更换
     */
    public void onEventMainThread(NextDollChangeIq nextUserIq) {
        // The change notice is dropped when it is null, the session is invalid, this activity is
        // not last in App.myActivities, or this is the live room.
        if (nextUserIq == null) return;
        if (Account.isSidInvalid()) return;
        if (!isTopMyActivity(this)) return;
        // The check compares exact classes, so a subclass of WaWaLiveRoomActivity is not skipped.
        Class[] hiddenActivity = {WaWaLiveRoomActivity.class};
        for (Class c : hiddenActivity) {
            if (getClass().equals(c)) return;
        }

        WaWaListInfo liveInfo = MyContext.gameState.liveInfo;
        // It continues when no live room is recorded, or when the notice's roomId matches the
        // recorded room; a notice for a different room returns.
        if (liveInfo == null || TextUtils.equals(nextUserIq.query.roomId, liveInfo.getRoomId())) {
            //展示换币Dialog
        } else {
            return;
        }

        // While MiniManager is running, the notice goes to MiniDialogActivity with position 1 and
        // the notice as its "data" extra; otherwise the dialog is shown here with isRoom false.
        if (MiniManager.getInstance().isRunning()) {
            Intent intent = new Intent(this, MiniDialogActivity.class);
            intent.putExtra("position", 1);
            intent.putExtra("data", nextUserIq);
            MiniManager.getInstance().startActivityForUni(intent);
        } else {
            showNextDollChange(nextUserIq, false);
        }
    }

    /**
     * The change or stock dialog that is currently showing; the dismiss listeners set it back to
     * null.
     */
    public MessageDialog nextDollChangeDialog;

    /**
     * Builds a countdown dialog with setNextTime(10L). Cancel gives up the machine and clears the
     * live info once the server replies, whatever the reply. Confirm reuses or creates the live
     * info, sets room and doll, turns on autoStart, opens the live room and clears the stored live
     * info.
     */
    public MessageDialog showNextChangeDialog(NextDollChangeIq nextUserIq) {
        MessageDialog dialog = MessageDialog.newNextDollChange(nextUserIq).setNextTime(10L)
                .setOnCancelListener(
                        view -> {
                            App.retrofit.create(DollService.class).giveUp(nextUserIq.query.machineId)
                                    .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                                        @Override
                                        public void onCallback(BaseEntity<GiveUpKeepEntity> result, int code) {
                                            MyContext.gameState.clearLiveInfo();
                                        }
                                    });
                        })
                .setOnClickListener(
                        view -> {
                            WaWaListInfo liveInfo = MyContext.gameState.liveInfo;
                            if (liveInfo == null) {
                                liveInfo = new WaWaListInfo();
                            }
                            LogUtil.i("nextUserIq.dollId上:" + nextUserIq.dollId);
                            liveInfo.setRoomId(nextUserIq.query.roomId);
                            // req 0 takes dollId and any other req takes changeDollId. For
                            // example, req 0 with dollId "15" gives 15, and req 1 with
                            // changeDollId "22" gives 22. A non-numeric id throws
                            // NumberFormatException.
                            liveInfo.setDollId(Integer.parseInt(nextUserIq.query.req == 0 ? nextUserIq.dollId : nextUserIq.query.changeDollId));
                            liveInfo.autoStart = true;
                            WaWaLiveRoomActivity.start(this, liveInfo);
                            MyContext.gameState.clearLiveInfo();
                        });
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        return dialog;
    }

    /**
     * Dismisses any change dialog already showing. For req 0 or 1 this method creates no new
     * dialog; other values are passed to showOtherChange with isRoom false.
     */
    public void showNextDollChange(NextDollChangeIq nextUserIq, boolean isRoom) {
        if (nextDollChangeDialog != null) {
            nextDollChangeDialog.dismissAllowingStateLoss();
        }

        int req = nextUserIq.query.req;
        if (req == 0 || req == 1) {

        } else {
            showOtherChange(nextUserIq, false, false);
        }

        // When a dialog is stored, its dismiss listener clears the field and finishes the activity
        // if isRoom is true.
        if (nextDollChangeDialog == null) return;
        nextDollChangeDialog.setOnDismissListening(
                (dialog) -> {
                    nextDollChangeDialog = null;
                    if (isRoom) {
                        finish();
                    }
                });
    }

    /**
     * Chooses the dialog from req: 2 shows the reserve-change dialog, 3 the out-of-stock dialog
     * anywhere, and 4 or 5 the out-of-stock dialog only inside the room. For example, req 4 with
     * isRoom false leaves nextDollChangeDialog as it was.
     */
    public void showOtherChange(NextDollChangeIq nextUserIq, boolean isRoom, boolean isReallySame) {
        int req = nextUserIq.query.req;
        if (req == 2) {
            nextDollChangeDialog = showReserveChangeDollDialog(nextUserIq, isRoom);
        } else if (req == 3) {
            nextDollChangeDialog = showReserveCannotPlayDialog(nextUserIq, isRoom, isReallySame);
        } else if (req == 4) {
            if (isRoom) {
                nextDollChangeDialog = showReserveCannotPlayDialog(nextUserIq, isRoom, isReallySame);
            }
        } else if (req == 5) {
            if (isRoom) {
                nextDollChangeDialog = showReserveCannotPlayDialog(nextUserIq, isRoom, isReallySame);
            }
        }

        // Inside the room, the dismiss listener only clears the field; the room itself is closed
        // by the dialog's button handlers.
        if (isRoom) {
            nextDollChangeDialog.setOnDismissListening(
                    new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            nextDollChangeDialog = null;
                        }
                    });
        }
    }

    /**
     * 当前房间商品无库存
     *
     * @param nextUserIq
     */
    public MessageDialog showReserveCannotPlayDialog(NextDollChangeIq nextUserIq, boolean isRoom, boolean isReallySame) {
        // The title depends on req: 5, or a null notice, gives the room-out-of-stock text; 4 gives
        // the all-caught text with dollName filled in; anything else, such as 3, says the
        // reservation was cancelled.
        String title;
        if (nextUserIq != null) {


            if (nextUserIq.query.req == 5) {
                title = " 当前房间的商品库存不足\n请选择其他房间继续游戏";
            } else if (nextUserIq.query.req == 4) {
                title = String.format("娃娃都被抓光～别走开～\n%s即将上线", nextUserIq.query.dollName);
            } else {
                title = "您预约上机的娃娃库存不足\n系统已为您取消排队";
            }
        } else {
            title = " 当前房间的商品库存不足\n请选择其他房间继续游戏";
        }


        MessageDialog messageDialog = MessageDialog.newCleanIns()
                .setTitle(title)
                .singleButton()
                .setButton("", "我知道了")
                .setOnClickListener(
                        view -> {
                            // Posts Integer 1000 and MsgEvent 1003 for other subscribers; none of
                            // the handlers in this class take an Integer or react to 1003.
                            EventBus.getDefault().post(1000);
                            EventBus.getDefault().post(MsgEvent.obtain(1003));

                            // Inside the room, req 4 re-enters only when isReallySame is true and
                            // otherwise leaves the activity open; any other req finishes the
                            // activity.
                            if (isRoom) {
                                if (nextUserIq != null && nextUserIq.query.req == 4) {
                                    if (isReallySame) reEnterRoom(nextUserIq);
                                } else {
                                    finish();
                                }
                            }

                        });
        messageDialog.showAllowingLoss(getSupportFragmentManager(), null);
        return messageDialog;
    }

    /**
     * 重新进入房间
     *
     * @param nextUserIq
     */
    private void reEnterRoom(NextDollChangeIq nextUserIq) {
        // Opens the room again with the changed doll; changeDollId must be numeric, and autoStart
        // keeps whatever default WaWaListInfo has.
        WaWaListInfo info = new WaWaListInfo();
        info.setRoomId(nextUserIq.query.roomId);
        info.setDollId(Integer.parseInt(nextUserIq.query.changeDollId));
        WaWaLiveRoomActivity.start(this, info);
    }

    /**
     * 当前页面的预约娃娃无库存，更换为下一个
     *
     * @param nextUserIq
     * @param isRoom
     */
    public MessageDialog showReserveChangeDollDialog(NextDollChangeIq nextUserIq, boolean isRoom) {
        // The message is price, the character 币, then the name; for example, price 30 and name
        // Bear give "30币Bear". No click listener is set for the second button here.
        MessageDialog messageDialog = MessageDialog.newCleanIns()
                .setTitle("您预约房间的商品库存不足，房间已更换为")
                .setMsg(String.format("%s币%s", nextUserIq.query.dollPrice, nextUserIq.query.dollName))
                .setButton("放弃", "继续排队")
                .setOnCancelListener(
                        view -> {
                            // Giving up sends reqReserveData with 0 for the machine and the new
                            // doll id; the activity finishes after any reply when isRoom is true.
                            App.retrofit.create(DollService.class).reqReserveData(nextUserIq.query.machineId, 0, nextUserIq.query.changeDollId)
                                    .enqueue(new Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo>>() {
                                        @Override
                                        public void onCallback(BaseEntity<ReserveBaseInfo.ReserveInfo> result, int code) {
                                            if (isRoom) {
                                                finish();
                                            }
                                        }

                                    });
                        });

        messageDialog.showAllowingLoss(getSupportFragmentManager(), null);
        return messageDialog;
    }

    /**
     * Reads the locally stored game; gameInfo must not be null, since machineId and dollId are
     * read from it directly.
     */
    private void giveUpGame() {
        WaWaListInfo gameInfo = MyContext.gameState.gameInfo;
        giveUpGame(gameInfo.machineId, String.valueOf(gameInfo.dollId), MyContext.gameState.gameInfo.roomId);
    }

    /**
     * An empty or null machineId skips the call, and only machineId reaches the request.
     * acceptNullData(true) lets the callback accept a reply with no data, and the callback itself
     * does nothing.
     */
    private void giveUpGame(final String machineId, String dollId, String roomId) {
        if (TextUtils.isEmpty(machineId)) return;

        LogService.writeLog(this, "BaseActivity giveupKeep");
        App.retrofit.create(DollService.class).giveUp(machineId)
                .enqueue(new Tcallback<BaseEntity<GiveUpKeepEntity>>() {
                    @Override
                    public void onCallback(BaseEntity<GiveUpKeepEntity> result, int code) {

                    }
                }.acceptNullData(true));
    }

    /**
     * This handler uses isTopActivity, the system's running-task check, rather than the
     * App.myActivities list that the other handlers use. Codes 333, 302, 303/304 and 300 are
     * handled; any other code is only logged.
     */
    public void onEventMainThread(ErrorCode res) {
        if (res == null) return;
        LogUtil.d("--ErrorCode-----" + res.getCode());
        if (isTopActivity(this)) {

            if (res.getCode() == 333) {
                LogUtil.d("--ISBUSINESS---aaa--");
                App.cleanBeforeKick();
                // The flag key is the user id followed by MyConstants.ISBUSINESS, for example "42"
                // plus that suffix. App.myAccount.data must still be non-null after
                // cleanBeforeKick.
                MMKVUtils.put(App.myAccount.data.userId + MyConstants.ISBUSINESS, true);
                startActivity(new Intent(this, HomeActivity.class));
            } else if (res.getCode() == 302) {
                //静默登录
                EventBus.getDefault().post(new AutoReLogin(res.url));
            } else if (res.getCode() == 303 || res.getCode() == 304) {
                LogUtil.d("--ErrorCode----登录失效-");
                handleKickOrInvalid(this, "登录失效,请重新登录");
            } else if (res.getCode() == 300) {
                ToastUtil.show(res.msg);
            }

        }
    }

    /**
     * 静默登录 (code 302): a new session from the current one's token (QuietLoginRunner); once it
     * is in, the page of url (if any) opens.
     */
    public void onEventMainThread(AutoReLogin event) {
        // The sid is read on the main thread before the runner starts. The runner then runs
        // synchronously on the disk-IO thread, and the url opens on the main thread only if it is
        // non-empty, the session is valid and the sid has changed. For example, "a" before and "b"
        // after opens the url, while "a" both times opens nothing.
        if (!isTopMyActivity(this)) return;
        final String sid = Account.curSid();
        AppExecutors.diskIO().execute(() -> {
            new QuietLoginRunner(sid).run();
            if (!TextUtils.isEmpty(event.url) && !Account.isSidInvalid() && !TextUtils.equals(sid, Account.curSid())) {
                AppExecutors.mainThread().execute(() -> jump(event.url));
            }
        });
    }

    /**
     * 游戏结果
     *
     * @param gameResult 娃娃机一次游戏的结果返回
     */
    public void onEventMainThread(GameResultIq gameResult) {
        // Results are ignored on the login and welcome screens, when account data is missing, when
        // the result is null, when this is not the last activity, and when the result belongs to
        // another user.
        if (this instanceof LoginActivity || this instanceof WelcomeActivity || this instanceof PhoneLoginActivity)
            return;
        if (App.myAccount.data == null) return;
        if (gameResult == null) return;
        if (!isTopMyActivity(this)) return;
        if (!TextUtils.equals(gameResult.hit.userid, App.myAccount.data.userId)) {
            return;
        }

        Class[] hiddenActivity = {WaWaLiveRoomActivity.class};
        for (Class c : hiddenActivity) {
            if (getClass().equals(c)) return;
        }


        // The status goes back to IDLE for every result that passes the guards, even when no
        // dialog is shown afterwards.
        MyContext.gameState.setStatus(GameState.GameStatus.IDLE);
        if (TextUtils.isEmpty(MyContext.gameState.getFlowKey(gameResult))) {
            return;
        }

        // When the flow matches the stored key, the result dialog is shown, through
        // MiniDialogActivity with position 0 if MiniManager is running. A different flow gives up
        // the locally stored game instead.
        if (TextUtils.equals(gameResult.flow, MyContext.gameState.getFlowKey(gameResult))) {
            if (MiniManager.getInstance().isRunning()) {
                Intent intent = new Intent(this, MiniDialogActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("data", gameResult);
                MiniManager.getInstance().startActivityForUni(intent);
            } else {
                showResultDialog(gameResult, false);
            }
        } else {
            giveUpGame();
        }
    }

    public void showResultDialog(GameResultIq gameResult, boolean isRoom) {
        // A missing guaranteeCatch is replaced with an empty one, so the tradingCatch read below
        // cannot meet null.
        if (gameResult.guaranteeCatch == null) {
            gameResult.guaranteeCatch = new GameStartSendIq.GuaranteeCatch();
        }

        // A catch counts as won when any of three signs is set: tradingCatch equals 1, hit.ret is
        // true, or roomFirstCaught is "1". isContinue is then 0 for a win and 1 for a loss.
        boolean isGet = gameResult.guaranteeCatch.tradingCatch == 1 ||
                gameResult.hit.ret
                || TextUtils.equals(gameResult.hit.roomFirstCaught, "1");
        int isContinue = isGet ? 0 : 1;


        if (isGet) {// 成功
            SuccessDialog dialog = SuccessDialog.newInstance(isContinue,
                    new ITwoBtnClick2Listener() {
                        @Override
                        public void onClickLeftBtn(int dialogType, DialogFragment fragment) {
                            if (fragment instanceof SuccessDialog) {
                                // After a win, the left button either opens the MiniManager order
                                // page, when the dialog reports a commit, or, when it does not,
                                // gives up the machine (or shows a toast for result code 8108),
                                // clears the local game and closes the room.
                                if (((SuccessDialog) fragment).isClickCommit()) {
                                    //唤起小程序 地址填写
                                    MiniManager.getInstance().openUniToPath("pages/loading/index?path=subOrder");
                                } else {
                                    if (gameResult.hit.resultCode == 8108) {
                                        ToastUtil.show("主播已下播，直播已结束");
                                    } else {
                                        giveUpGame();
                                    }

                                    MyContext.gameState.clearLocalGameInfo();

                                    if (isRoom) {
                                        finish();
                                    }
                                }


                            }
                        }

                        @Override
                        public void onClickRightBtn(int dialogType, DialogFragment fragment) {

                            if (gameResult.hit.resultCode == 8108) {
                                ToastUtil.show("主播已下播，直播已结束");
                            } else {

                                // Play again: autoStart is set on the stored game, and the room
                                // receives a clone taken before clearLocalGameInfo runs.
                                WaWaListInfo gameInfo = MyContext.gameState.gameInfo;
                                gameInfo.autoStart = true;
                                try {
                                    WaWaListInfo gameInfo1 = gameInfo.clone();
                                    LogUtil.d("游戏外：" + gameInfo1.toString());
                                    //再来一次
                                    WaWaLiveRoomActivity.start(BaseActivity.this, gameInfo1);
                                    MyContext.gameState.clearLocalGameInfo();
                                } catch (CloneNotSupportedException e) {
                                    e.printStackTrace();
                                }


                            }
                            fragment.dismissAllowingStateLoss();
                            //继续
                            if (isRoom) {
                                finish();
                            }
                        }
                    });
            dialog.setDollImage(gameResult.hit.dollicon);
            dialog.setDollName(gameResult.hit.dollname);
            dialog.showAllowingLoss(getSupportFragmentManager(), null);
        } else {// 失败
            FailDialog dialog = FailDialog.newInstance(
                    new ITwoBtnClick2Listener() {
                        @Override
                        public void onClickLeftBtn(int dialogType, DialogFragment fragment) {
                            // After a loss, the left button gives up the machine, clears the local
                            // game and leaves the room when isRoom is true.
                            giveUpGame();

                            MyContext.gameState.clearLocalGameInfo();
                            if (isRoom) {
                                finish();
                            }
                        }

                        @Override
                        public void onClickRightBtn(int dialogType, DialogFragment fragment) {

                            WaWaListInfo gameInfo = MyContext.gameState.gameInfo;
                            gameInfo.autoStart = true;
                            //再来一次
                            WaWaLiveRoomActivity.start(BaseActivity.this, gameInfo);
                            MyContext.gameState.clearLocalGameInfo();
                            if (isRoom) {
                                finish();
                            }
                        }
                    });
            // The fail dialog shows leftTime from the result and is always marked as not in the
            // room, even when isRoom is true.
            dialog.setLeftTime(gameResult.hit.leftTime);
            dialog.setInRoom(false);
            dialog.showAllowingLoss(getSupportFragmentManager(), null);
        }
    }

    /**
     * Only when App.helperAdapter is set: it calls onAlipayHFMiddle and records this activity in
     * App.app.hfActivity, which the pay callback in the "pay" MiniEvent finishes later.
     */
    public void showHandleHFAlipayNext() {
        if (App.helperAdapter != null) {
            App.helperAdapter.onAlipayHFMiddle(this);
            App.app.hfActivity = this;
        }

    }


    /**
     * 检查充值到账
     *
     * @param orderId
     */
    public void showCheckOrderMaxDialog(final String orderId, final boolean isClose) {

        // A dialog already shown under the tag "feedback" blocks a second one. The feedback button
        // asks for a feedback URL and opens it in a web view when the request succeeds; the other
        // button has no listener, and dismissing finishes the activity when isClose is true.
        MessageDialog dialog = (MessageDialog) getSupportFragmentManager().findFragmentByTag("feedback");
        if (dialog != null) return;

        MessageDialog.newCleanIns()
                .setTitle("请求超时！若您已成功支付，却始终未收到充值到账信息，可向我们反馈。")
                .setButton("未支付", "去反馈")
                .setOnClickListener(view -> {
                    App.retrofit.create(DollService.class).reqPayWxError(orderId)
                            .enqueue(new Tcallback<BaseEntity<WxFeedBackInfo>>() {
                                @Override
                                public void onCallback(BaseEntity<WxFeedBackInfo> result, int code) {
                                    if (code > 0) {
                                        WebViewActivity.toWebView(BaseActivity.this, result.data.qwUrl);
                                    }
                                }
                            });

                })
                .setOnDismissListening((dialog1) -> {
                    if (isClose) finish();
                })
                .showAllowingLoss(getSupportFragmentManager(), "feedback");
    }

    /**
     * Empty default; subclasses may override it.
     */
    public void onEventMainThread(BajiRestoreIq data) {
    }


    /**
     * Takes the text after the last "/" of the download url as the name; for example "a/b/c123"
     * gives "c123". It sends that name to reqMiniMd5, stores the returned MD5 when code > 0, and
     * calls openRemoteUni after any reply. An empty url does nothing.
     */
    private void checkMiniMd5() {
        String miniHandle = MiniManager.getInstance().getWgtUrl();//拿到下载地址
        String MD5 = null;
        if (!TextUtils.isEmpty(miniHandle)) {
            LogUtil.dx("uniapp 小程序更新事件，请求md5值并下载");
            MD5 = miniHandle.substring(miniHandle.lastIndexOf("/") + 1);
            MiniManager.getInstance().setAppName(MD5);

            App.phpRetrofit.create(DollService.class).reqMiniMd5(MD5)
                    .enqueue(new Tcallback<BaseEntity<String>>() {
                        @Override
                        public void onCallback(BaseEntity<String> result, int code) {
                            if (code > 0) {
                                MiniManager.getInstance().setRealFileMD5(result.data);
                            }
                            MiniManager.getInstance().openRemoteUni();//加载平台更新逻辑

                        }
                    }.acceptNullData(true));
        }
    }

    /**
     * Shows the global notice only outside HomeActivity and only while a session id exists.
     */
    private void showGlobalNotice() {
        if (!(this instanceof HomeActivity) && !TextUtils.isEmpty(Account.curSid())) {
            GlobalNoticeFragment.showView(this);
        }
    }

    //----------------------------------dsbridge通信---------------------------------------------------
    public void onEventMainThread(MiniEvent event) {
        // Only the last activity in App.myActivities handles these messages, so one message acts
        // once. Event names that are not listed below are ignored.
        if (isTopMyActivity(this)) {
            LogUtil.dx("uniapp 接收到小程序发过来的event--->" + event.event + "当前置顶页面为：" + getClass().getSimpleName());
            JSONObject jsonObject;

            //如果最顶部Activity不是当前，则不接受通信过来的消息
            switch (event.event) {
                case "clientLogin":
                    // Before the account is sent back as JSON, the store id and coordinates are
                    // copied from App.shopData; App.shopData must be set.
                    App.myAccount.data.storeId = App.shopData.getShopId();
                    App.myAccount.data.longitude = App.shopData.getLongitude() + "";
                    App.myAccount.data.latitude = App.shopData.getLatitude() + "";
                    MiniManager.getInstance().sendEvent("clientLogin", JSON.toJSONString(App.myAccount.data));
                    break;
                case "openPopup":
                    jsonObject = (JSONObject) event.obj;
                    // purchaseItems opens MiniDialogActivity at position 4 only when App.buyList
                    // has items; showUploadTipsType opens it at position 7. Both need MiniManager
                    // to be running.
                    String type = jsonObject.getString("popupType");
                    if (TextUtils.equals(type, "purchaseItems")) {
                        if (!App.buyList.isEmpty() && MiniManager.getInstance().isRunning()) {
                            Intent intent = new Intent(this, MiniDialogActivity.class);
                            intent.putExtra("position", 4);
                            MiniManager.getInstance().startActivityForUni(intent);
                        }

                    } else if (TextUtils.equals(type, "showUploadTipsType")) {
                        if (MiniManager.getInstance().isRunning()) {
                            Intent intent = new Intent(this, MiniDialogActivity.class);
                            intent.putExtra("position", 7);
                            MiniManager.getInstance().startActivityForUni(intent);
                        }
                    }
                    break;
                case "pay": {
                    jsonObject = (JSONObject) event.obj;
                    String productId = jsonObject.getString("productId");
                    String productType = jsonObject.getString("productType");
                    String couponRecordId = jsonObject.getString("couponId");
                    String payType = jsonObject.getString("payType");


                    String bannerId = jsonObject.getString("bannerId");
                    String addressId = jsonObject.getString("addressId");
                    String orderIdList = jsonObject.getString("orderIdList");
                    String coinPostageId = jsonObject.getString("coinPostageId");
                    String markTag = jsonObject.getString("markTag");
                    String price = jsonObject.getString("price");

                    String activityOrderIdList = jsonObject.getString("activityOrderIdList");

                    // Maps productType to the request type: vip gives 1, postage 2,
                    // holdMachineCoin 3, postageCoin 4, and any other value or null gives 0.
                    String type2 = "0";
                    if (TextUtils.equals(productType, "vip")) {
                        type2 = "1";
                    } else if (TextUtils.equals(productType, "postage")) {
                        type2 = "2";
                    } else if (TextUtils.equals(productType, "holdMachineCoin")) {
                        type2 = "3";
                    } else if (TextUtils.equals(productType, "postageCoin")) {
                        type2 = "4";
                    }

                    PayReqV2 payReq;
                    // A bannerId switches the type to "6" and carries the banner; otherwise the
                    // mapped type is used. The third constructor argument is 3 in both cases.
                    if (!TextUtils.isEmpty(bannerId)) {
                        payReq = new PayReqV2(productId, "6", 3);
                        payReq.bannerId = bannerId;//使用bannerId调取去购买banner
                    } else {
                        payReq = new PayReqV2(productId, type2, 3);
                    }
                    payReq.couponRecordId = couponRecordId;
                    payReq.rmb = price;//订单金额

                    if (!TextUtils.isEmpty(addressId)) {
                        payReq.addressId = addressId;
                    }
                    if (!TextUtils.isEmpty(orderIdList)) {
                        payReq.orderIdList = orderIdList;
                    }

                    if (!TextUtils.isEmpty(activityOrderIdList)) {
                        payReq.activityOrderIdList = activityOrderIdList;
                    }

                    // A coinPostageId replaces productId. For example, productId "p1" with
                    // coinPostageId "c9" sends "c9".
                    if (!TextUtils.isEmpty(coinPostageId)) {
                        payReq.productId = coinPostageId;
                    }

                    // wx→1, wxMini→3, ali→0 (28, Alipay H5, when zfbType is set), yun→22. Any other payType leaves PayReqV2's default.
                    // wx and wxMini also send the user id, and yun sends the device IP.
                    if (TextUtils.equals(payType, "wx")) {
                        payReq.payType = 1;
                        payReq.username = Account.curUid();
                    } else if (TextUtils.equals(payType, "wxMini")) {
                        payReq.payType = 3;
                        payReq.productType = productType;
                        payReq.username = Account.curUid();
                    } else if (TextUtils.equals(payType, "ali")) {
                        payReq.payType = Account.payAliType();
                    } else if (TextUtils.equals(payType, "yun")) {
                        payReq.payType = 22;
                        payReq.remoteAddr = APPUtils.getIpAddress();
                    }

                    payReq.markTag = markTag;
                    // After payment, success posts MsgEvent 2049 and sends "paySuccess", and
                    // failure sends "payFail". Either way, any activity recorded by
                    // showHandleHFAlipayNext is finished and cleared.
                    ComposeManager.payV2(BaseActivity.this, payReq, new PayAdapter() {
                        @Override
                        public void onPayDone(boolean success, @Nullable String orderId,
                                              @Nullable QueryOrderResp info) {
                            super.onPayDone(success, orderId, info);
                            if (success) {
                                EventBus.getDefault().post(MsgEvent.obtain(2049));
                                MiniManager.getInstance().sendEvent("paySuccess", "");
                            } else {
                                MiniManager.getInstance().sendEvent("payFail", "");
                            }

                            if (App.app.hfActivity != null) {
                                App.app.hfActivity.finish();
                                App.app.hfActivity = null;
                            }

                        }
                    });
                }
                break;
                // Closes the current MiniManager page, then reopens MyConstants.CACHE_WEB_URL in a
                // web view when that value is set.
                case "navigateBack":
                    MiniManager.getInstance().closeCurrentUni();
                    if (!TextUtils.isEmpty(MyConstants.CACHE_WEB_URL)) {
                        WebViewActivity.toWebView(this, MyConstants.CACHE_WEB_URL);
                    }
                    break;
                case "yunOrder": {
                    // Asks the current pay channel to check its order only when the channel is
                    // ChinaPay; "wxOrder" below does the same for WxPay.
                    PayChannel toPay = ComposeManager.getPayChannel();
                    if (toPay != null && toPay instanceof ChinaPay) {
                        toPay.checkChinaPay();
                    }
                }
                break;
                case "wxOrder": {
                    PayChannel toPay = ComposeManager.getPayChannel();
                    if (toPay != null && toPay instanceof WxPay) {
                        toPay.checkChinaPay();
                    }
                }
                break;
                case "refreshSub":
                    jsonObject = (JSONObject) event.obj;
                    // The address id is passed on to other subscribers as MsgEvent 2059.
                    String addressId = jsonObject.getString("addressId");
                    EventBus.getDefault().post(MsgEvent.obtain(2059, addressId));
                    break;
                case "web":
                    jsonObject = (JSONObject) event.obj;
                    // Unlike jump, this hands the url to dealUrl without checking it for empty.
                    String url = jsonObject.getString("url");
                    APPUtils.dealUrl(this, url);
                    break;
                case "restart":
                    //下载小程序的zip包--
                    checkMiniMd5();
                    break;
                case "update":
                    jsonObject = (JSONObject) event.obj;
                    String version = jsonObject.getString("version");
                    // The download starts only when the version in the event differs from the
                    // "name" MiniManager reports for the installed package.
                    String miniVersionName = MiniManager.getInstance().getMiniVersionInfo().optString("name");
                    LogUtil.dx("uniapp 小程序update事件的version--->" + version + "---sdk获取到的name--：" + miniVersionName);
                    if (!TextUtils.equals(version, miniVersionName)) {
                        checkMiniMd5();//下载小程序的zip包
                    }
                    break;
                case "share":
                    jsonObject = (JSONObject) event.obj;
                    // The share parameters go to MiniDialogActivity at position 2 while
                    // MiniManager is running; otherwise the share dialog opens here.
                    WebShareParam webShareParam = JSON.toJavaObject(jsonObject, WebShareParam.class);
                    if (MiniManager.getInstance().isRunning()) {
                        Intent intent = new Intent(this, MiniDialogActivity.class);
                        intent.putExtra("position", 2);
                        intent.putExtra("data", webShareParam);
                        MiniManager.getInstance().startActivityForUni(intent);
                    } else {
                        showShareDialog(webShareParam, false);
                    }
                    break;
                case "updateTeenModel":
                    jsonObject = (JSONObject) event.obj;
                    // getBoolean gives a Boolean, so a missing "isOpen" fails when it is unboxed.
                    boolean isOpen = jsonObject.getBoolean("isOpen");
                    App.myAccount.data.switchData.userAppLock = isOpen;
                    break;
                case "updateCoin":
                    EventBus.getDefault().post(MsgEvent.obtain(2049));
                    break;
                case "closeCurrent":
                    MiniManager.getInstance().closeCurrentUni();
                    break;
                case "changeUserInfo":
                    jsonObject = (JSONObject) event.obj;
                    // Only the avatar in memory is updated; MsgEvent 2056 tells other screens to
                    // refresh.
                    String avatar = jsonObject.getString("avatar");
                    App.myAccount.data.avatar = avatar;
                    EventBus.getDefault().post(MsgEvent.obtain(2056));
                    break;
            }
        }
    }

    /**
     * Only the last activity in App.myActivities forwards the event, so MiniManager receives one
     * "taskTips" message.
     */
    public void onEventMainThread(TaskFinishIq isSps) {
        if (isTopMyActivity(this)) {
            MiniManager.getInstance().sendEvent("taskTips", "");
        }
    }

    /**
     * Empty default; subclasses may override it.
     */
    public void onEventMainThread(ThirdPartyRespond event) {
    }

    public void onEventMainThread(ShareRespond event) {
        // Unlike most handlers here, this one does not check isTopMyActivity. Codes 1 to 3 show
        // success, cancel and failure, codes 4 and 5 share one error toast, and any other code
        // shows nothing.
        if (event == null) return;
        switch (event.code) {
            case 1:
                ToastUtil.show("分享成功");
                break;
            case 2:
                ToastUtil.show("分享取消");
                break;
            case 3:
                ToastUtil.show("分享失败");
                break;
            case 4:
            case 5:
                ToastUtil.show("分享出现错误");
                break;
        }
    }

    /**
     * 直播通知
     */
    public void onEventMainThread(LiveNoticeIq data) {
        // While MiniManager is running, the notice goes to MiniDialogActivity with position 3;
        // otherwise showLiveNoticeDialog is called, which does nothing unless a subclass overrides
        // it.
        if (isTopMyActivity(this)) {
            if (MiniManager.getInstance().isRunning()) {
                Intent intent = new Intent(this, MiniDialogActivity.class);
                intent.putExtra("position", 3);
                intent.putExtra("data", data);
                MiniManager.getInstance().startActivityForUni(intent);
            } else {
                showLiveNoticeDialog(data, false);
            }


        }
    }


    /**
     * Empty default, called by the LiveNoticeIq handler when MiniManager is not running.
     */
    public void showLiveNoticeDialog(LiveNoticeIq data, boolean isClose) {
    }


    public void showLoadingClearBlack_gif() {

    }

    public void loadingImmediately() {
    }


    public void showLoadingClearBlack_gif_minus() {


    }

    /**
     * Empty in this class.
     */
    private void acquireImei() {

    }


    /**
     * Runs only on API 21 and later, and only when the colour differs from the current one.
     */
    public void setStatusBarBgColor(@ColorInt int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow().getStatusBarColor() != color) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 隐藏View
     *
     * @param views
     */

    public void hideView(View... views) {
        // Sets each view to GONE; a null entry throws.
        for (View v : views) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * 显示View
     *
     * @param views
     */

    public void showView(View... views) {
        for (View v : views) {
            v.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets each view to INVISIBLE, so, unlike hideView, the views keep their layout space.
     */
    public void invisibleView(View... views) {
        for (View v : views) {
            v.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 文字颜色
     *
     * @param isWhite
     */
    public void setStatusBarWordColor(boolean isWhite) {
        // true leaves out the light-status-bar flag, which gives light icons, and false sets it,
        // which gives dark icons; both keep the fullscreen layout. decor must already be set by
        // onCreate.
        if (isWhite) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }


    /**
     * 显示 or 隐藏
     *
     * @param view
     * @param isShow
     */
    public void setViewVisible(View view, boolean isShow) {
        // false gives GONE, not INVISIBLE.
        view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ request codes 10104 and 10103 are stored before the Tencent SDK is called, so
        // handleRespond can see which one came back; 9988 posts an empty AliPayH5Resp.
        if (requestCode == 10104 || requestCode == 10103) {
            this.requestCode = requestCode;
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        } else if (requestCode == 9988) {
            AliPayH5Resp info = new AliPayH5Resp();
            EventBus.getDefault().post(info);
        }
    }

    /**
     * The last QQ request code, read by handleRespond; 0 until onActivityResult stores one.
     */
    private int requestCode;
    static boolean loginLock = false;

    /**
     * Loads the animated loading.webp from assets into the dialog's image view R.id.ov each time,
     * then shows the dialog; nothing happens before onCreate builds it.
     */
    public void showProgress() {
        if (progressDialog != null) {
            ImageView image = (ImageView) progressDialog.getView(R.id.ov);
            GlideApp.with(this).load("file:///android_asset/loading.webp").into(image);
            progressDialog.showDialog();
        }
    }

    public void showLoadingProgress() {
        showProgress();
    }

    public void dismissLoadingProgress() {
        dismissProgress();
    }


    /**
     * Sets the dim amount of the dialog's window to 0 before showing it; progressDialog must
     * already exist.
     */
    public void showLoadingProgressClearBlack() {
        progressDialog.getDialog().getWindow().setDimAmount(0);
        showProgress();
    }


    /**
     * App.buyList must not be empty, because its first item is shown; the activity finishes when
     * the dialog closes.
     */
    public void showBuyPurchaseDialog() {
        BuyPurchaseDialog
                .newInstance(App.buyList.get(0))
                .setOnDismissListening(dialogInterface -> {
                    finish();
                })
                .showAllowingLoss(getSupportFragmentManager(), null);
    }


    public void showShareDialog(WebShareParam webShareParam, boolean isClose) {
        // The share image is downloaded first. On failure the dialog opens without a bitmap; on
        // success the bitmap is stored in btp first. In both cases the activity finishes on
        // dismiss when isClose is true.
        ImageUtil.loadOnly(
                this,
                webShareParam.img,
                new ImageUtil.DownOnlyListener() {
                    @Override
                    public void failed() {

                        ShareDialog.newInstance(
                                BaseActivity.this,
                                webShareParam)
                                .setOnDismissListening(
                                        dialogInterface -> {
                                            if (isClose) finish();
                                        })
                                .showAllowingLoss(getSupportFragmentManager(), null);
                    }

                    @Override
                    public void success(Bitmap drawable) {
                        webShareParam.btp = drawable;
                        ExposedDialogFragment shareDialog = ShareDialog.newInstance(
                                BaseActivity.this,
                                webShareParam);
                        shareDialog.setOnDismissListening(dialogInterface -> {
                            if (isClose) finish();
                        });
                        shareDialog.showAllowingLoss(getSupportFragmentManager(), null);
                    }
                }
        );
    }

    public void showWxFeedBackDialog(HelperAdapter adapter, boolean isClose) {
        // Both buttons call adapter.onClickCenterButton, and setTime(5) is passed to the dialog.
        // Closing the dialog clears App.helperAdapter and finishes the activity when isClose is
        // true.
        MessageDialog
                .newCleanIns()
                .setLayoutRes(R.layout.ed)
                .setTitle("微信支付说明")
                .setMsg(String.format("即将跳转抓娃娃平台的微信小程序（%s）授权支付", App.myAccount.data.switchData.miniName))
                .setTime(5)
                .setButton("", "前往微信支付")
                .setOnClickListener(view -> {
                    adapter.onClickCenterButton();
                })
                .setOnCancelListener(view -> {
                    adapter.onClickCenterButton();
                })
                .setOnDismissListening(dialogInterface -> {
                    App.helperAdapter = null;
                    if (isClose) finish();
                })
                .showAllowingLoss(getSupportFragmentManager(), null);
    }

    public void startPay(PayReqV2 req, boolean isClose) {
        // Same result handling as the "pay" MiniEvent, but it finishes this activity when isClose
        // is true instead of finishing App.app.hfActivity.
        ComposeManager.payV2(this, req, new PayAdapter() {
            @Override
            public void onPayDone(boolean success, @Nullable String orderId, @Nullable QueryOrderResp info) {
                super.onPayDone(success, orderId, info);
                if (success) {
                    EventBus.getDefault().post(MsgEvent.obtain(2049));
                    MiniManager.getInstance().sendEvent("paySuccess", "");
                } else {
                    MiniManager.getInstance().sendEvent("payFail", "");
                }
                if (isClose) finish();
            }
        });
    }


    public void showShareTipsDialog() {
        // The activity finishes whenever the dialog is dismissed.
        ShareTipsDialog.newInstance(0)
                .setOnDismissListening(
                        (dialog) -> {
                            finish();
                        })
                .showAllowingLoss(getSupportFragmentManager(), null);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item triggers back. True is returned for every item, so menu selections never
        // reach super.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return true;
    }

    /**
     * 注销登录 清理数据
     *
     * @param msg 提示文字
     */
    public static void handleKickOrInvalid(Activity activity, String msg) {
        // Order of logout: disconnect IM, call APPUtils.outLogin, reset account data, show the
        // toast, and remove the stored account from MMKV, so a later onCreate falls back to an
        // empty account. The logout is written to the log file, and App.cleanAndKick runs last.
        ComposeManager.disconnectIM();

        APPUtils.outLogin(activity, false);
        App.myAccount.data = new Data();
        ToastUtil.show(msg);
        MMKV kv = MMKV.defaultMMKV();
        kv.remove("save_my_account_data");
        LogService.writeLog(App.mContext, "BaseActivity handleKickOrInvalid disconnect info:" + msg);
        App.cleanAndKick(activity);
    }


    /**
     * Static list shared by all instances; onDestroy empties it when the destroyed activity was
     * the last entry in App.myActivities.
     */
    public static List<OpenResult> bayWindowList = new ArrayList<>();
    /**
     * Set to this in onResume.
     */
    private BaseActivity currentAct;

    //获取当前是否置顶的Activity--
    public static boolean isTopActivity(Activity activity) {
        // Reads the top activity of the first running task; both branches make the same call. The
        // three listed login screens count as top for any activity. Otherwise it is a substring
        // match: the simple name "HomeActivity" also matches any top class whose name contains it.
        ActivityManager manager = (ActivityManager) activity.getSystemService(Activity.ACTIVITY_SERVICE);
        ComponentName currentActivity = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.RunningTaskInfo> appProcesses = manager.getRunningTasks(1);
            currentActivity = appProcesses.get(0).topActivity;
        } else {
            currentActivity = manager.getRunningTasks(1).get(0).topActivity;
        }

        if (TextUtils.equals(currentActivity.getClassName(), "cn.jiguang.verifysdk.CtLoginActivity")
                || TextUtils.equals(currentActivity.getClassName(), "com.cmic.sso.sdk.activity.LoginAuthActivity")
                || TextUtils.equals(currentActivity.getClassName(), "com.cmic.sso.sdk.activity.OAuthActivity")) {
            LogUtil.i(String.format("顶部Activity %s, 当前activity %s", currentActivity.getClassName(), activity.getClass().getSimpleName()), true);
            return true;
        }

        return currentActivity.getClassName().contains(activity.getClass().getSimpleName());
    }

    /**
     * Compares with the last index of App.myActivities using equals. A null activity gives false.
     * With an empty list, size minus one and indexOf are both -1, so the result is true.
     */
    public static boolean isTopMyActivity(Activity activity) {
        if (activity == null) return false;
        boolean isCurrent = false;
        if (App.myActivities.size() - 1 == App.myActivities.indexOf(activity)) {
            isCurrent = true;
        }
        return isCurrent;
    }


    /**
     * Exact match against five simple class names; for example "LoginActivity" matches, while
     * "LoginActivity2" does not.
     */
    private boolean isContainActivity(String str) {
        String[] hiddenActivity = {"WelcomeActivity", "LoginActivity", "PhoneLoginActivity", "TurnDiscListActivity", "TurnDiscDetailsActivity"};
        boolean isHiddenActivity = false;
        for (int i = 0; i < hiddenActivity.length; i++) {
            if (TextUtils.equals(hiddenActivity[i], str)) {
                isHiddenActivity = true;
                break;
            }
        }


        return isHiddenActivity;
    }


}
