/*
 * Hosts the home screen: a tab host with four fixed tabs plus hidden pages added when asked for, a
 * live entry whose look follows the last fetched MainLiveData, a floating icon and a queue of
 * startup popups. initData restores the saved store, builds the tabs, then routes the launch
 * intent and any pending push link. Only with a valid session does it create the
 * HomeDialogManager, seed it with placeholders, fire the requests that fill or clear them, and ask
 * for the newest version. onResume and onPause let that queue run or wait. Back on a tab other
 * than main returns to main; on main it leaves through the tomorrow-welfare check.
 */
package com.talrera.module.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.alibaba.fastjson.JSON;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chaojijia.shenzhen.R;
import com.talrera.bean.ActInfo;
import com.talrera.bean.ActivitySignRewardEntity;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.DyGiftBaseInfo;
import com.talrera.bean.ExpireCoupon;
import com.talrera.bean.FloatIconBean;
import com.talrera.bean.GameDebutInfo;
import com.talrera.bean.MainLiveData;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.SignEntity;
import com.talrera.bean.StoreListEntity;
import com.talrera.bean.UserCouponIq;
import com.talrera.bean.VersionInfoBean;
import com.talrera.bean.other.AdServiceInfo;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.bean.other.TomorrowWelfareInfo;
import com.talrera.compose.bean.BaseEntity;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.compose.net.Tcallback;
import com.talrera.constant.MyConstants;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.HomeDialogManager;
import com.talrera.module.common.HomeDialogManager.DialogModel;
import com.talrera.module.common.MainSignDialog;
import com.talrera.module.myinfo.MyInfoFragment;
import com.talrera.net.DollService;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FragmentTabHost;
import com.talrera.voicebroadcast.databinding.HomeTabBinding;
import com.tencent.mmkv.MMKV;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import de.greenrobot.event.EventBus;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 首页: the tab screens in contentPanel, the live entry above the tab bar (live now, or the next
 * live show to reserve) and the floating ad. Extras: "class", a Fragment class to show (one that is
 * not a tab gets a page of its own, reached only by links), or "pos", the tab index (0 live/main,
 * 2 shop).
 */
public class HomeActivity extends BaseActivity {
    /**
     * The three arrays run in parallel: index i gives a tab's tag, its title and its fragment
     * class. The "pos" extra and showFragment's class match use these same indices, so reordering
     * one array means reordering all three.
     */
    private static final String[] TAB_TAGS = {"main", "charge", "shop", "my"};
    private static final String[] TAB_TITLES = {"首页", "充值", "商城", "我的"};
    private static final Class<?>[] TAB_CLASSES = {CjjMainFragment.class, ChargeFragment.class,
            ShopMallNewFragment.class, MyInfoFragment.class};
    /** The place of the home screen's ad (service/Ad/popUp). */
    private static final int AD_POSITION_HOME = 0;

    @BindView(R.id.a3u)
    FragmentTabHost tabhost;
    @BindView(com.lihang.R.id.contentPanel)
    FrameLayout contentPanel;
    @BindView(R.id.hq)
    DisplayAdsView dav;
    @BindView(R.id.st)
    LottieAnimationView lvLiveing;
    @BindView(R.id.p7)
    View ivLive;
    @BindView(R.id.pu)
    ImageView ivPreview;
    @BindView(R.id.p8)
    ImageView ivLiveWhite;

    /**
     * Tag of the tab on screen; VideoListFragment plays sound only while it is "main".
     */
    public String position = TAB_TAGS[0];

    /**
     * The live state of the current store, as the last douyinStream got it.
     */
    private MainLiveData liveData;

    /**
     * Every tag passed to addTab, fixed tabs and hidden pages alike, so showFragment creates a
     * hidden page only the first time its class is asked for.
     */
    private final List<String> tabTags = new ArrayList<>();
    /**
     * Stays null when the session was invalid at start; every lifecycle hook and the coupon event
     * check for that before using it.
     */
    private HomeDialogManager dialogManager;

    @Override
    protected int getContentView() {
        return R.layout.ac_home;
    }

    @Override
    protected void initData() {
        // The store chosen before this start, as App.setShopData keeps it ("" once cleared).
        String saved = MMKV.defaultMMKV().decodeString("save_shop_data", "");
        // The stored copy fills only an empty in-memory store, so a store already chosen in this
        // process wins over it.
        if (TextUtils.isEmpty(App.shopData.getShopId()) && !TextUtils.isEmpty(saved)) {
            App.shopData = JSON.parseObject(saved, StoreListEntity.StoreEntity.class);
        }
        // The host gets its fragment manager and container before any tab is added.
        tabhost.setup(this, getSupportFragmentManager(), contentPanel.getId());
        for (int i = 0; i < TAB_TAGS.length; i++) {
            addTab(TAB_TAGS[i], TAB_TITLES[i], (Class<? extends Fragment>) TAB_CLASSES[i], null);
        }
        // position takes whatever tag the host reports, so onBackPressed treats any tag but "main"
        // as a reason to go back to tab 0.
        tabhost.setOnTabChangedListener(tabId -> {
            position = tabId;
            // The mall loads its goods types on 2002, sticky for a tab whose fragment is still to
            // come (the version's 1008 would have taken the one sticky MsgEvent posted earlier).
            if (TAB_TAGS[2].equals(tabId)) EventBus.getDefault().postSticky(MsgEvent.obtain(2002));
        });

        ivLive.setOnClickListener(v -> onLiveClick());
        ivPreview.setOnClickListener(v -> showPreview());
        // The live state comes with the main tab's first load (douyinStream).
        showLiveState();
        loadFloatIcon();
        // The intent is handled only after all four tabs exist, because it may select one by index
        // or add a hidden page beside them.
        handleIntent(getIntent());
        // A push link clicked while the app was not running, kept until home is reached.
        if (!TextUtils.isEmpty(MyConstants.Push_Jump_Url)) {
            // The static is cleared before dealUrl runs, so the link is followed only once even if
            // home is started again.
            String url = MyConstants.Push_Jump_Url;
            MyConstants.Push_Jump_Url = "";
            APPUtils.dealUrl(this, url);
        }
        // Without a valid session the IM address, popups and version check are all skipped, and
        // dialogManager stays null.
        if (!Account.isSidInvalid()) {
            AppConfig.getDispatchAddress(); // the IM connects with this session (closed when home ends)
            dialogManager = new HomeDialogManager(this);
            feedDialogQueue();
            checkVersion();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dialogManager != null) {
            // The stop flag is cleared before run, so a popup held back while another screen was
            // on top can show now.
            dialogManager.setIsStop(false);
            dialogManager.run();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Popups wait while another screen is on top.
        if (dialogManager != null) dialogManager.setIsStop(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only released if it was created, that is, if the session was valid at start.
        if (dialogManager != null) dialogManager.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest launch, since this instance is reused
        // for it.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // A "class" extra wins: when it names a Fragment subclass, "pos" is ignored. Any other
        // value under that key, or no key, falls through to "pos".
        Serializable cls = intent.getSerializableExtra("class");
        if (cls instanceof Class && Fragment.class.isAssignableFrom((Class<?>) cls)) {
            showFragment((Class<? extends Fragment>) cls);
            return;
        }
        // A missing pos (-1 by default) or one out of range leaves the current tab as it is; for
        // example pos 2 opens the shop, while pos 4 does nothing.
        int pos = intent.getIntExtra("pos", -1);
        if (pos >= 0 && pos < TAB_TAGS.length) {
            tabhost.setCurrentTab(pos);
        }
    }

    private void showFragment(Class<? extends Fragment> cls) {
        // A class that is one of the four tabs selects that tab by its index instead of making a
        // second page for it.
        for (int i = 0; i < TAB_CLASSES.length; i++) {
            if (TAB_CLASSES[i] == cls) {
                tabhost.setCurrentTab(i);
                return;
            }
        }
        // The simple class name is the hidden page's tag; the page is created once and selected
        // again on later requests.
        String tag = cls.getSimpleName();
        if (!tabTags.contains(tag)) {
            Bundle args = null;
            // Only WebViewFragment gets arguments; every other hidden page is added with null
            // arguments.
            if (cls == WebViewFragment.class) {
                // The home page of the points mall.
                args = new Bundle();
                args.putString("url", AppConfig.H5_URL + "/mall");
                args.putInt("tag", 0);
                args.putBoolean("homePage", true);
            }
            addTab(tag, null, cls, args);
        }
        tabhost.setCurrentTabByTag(tag);
    }

    /**
     * A null title makes a page without a button in the tab bar.
     */
    private void addTab(String tag, String title, Class<? extends Fragment> cls, Bundle args) {
        // Each tab gets its own inflated indicator, with the unread badge hidden from the start.
        HomeTabBinding tab = HomeTabBinding.inflate(getLayoutInflater());
        tab.title.setText(title);
        tab.tabUnread.setVisibility(View.GONE);
        if (title == null) {
            tab.getRoot().setVisibility(View.GONE);
        }
        // The tag is recorded before the host adds it, keeping tabTags in step with the host's
        // tabs.
        tabTags.add(tag);
        tabhost.addTab(tabhost.newTabSpec(tag).setIndicator(tab.getRoot()), cls, args);
    }

    /**
     * Asks the live state of a store and shows it on the live entry; refresh also hands it to the
     * main tab (after a store switch its carousel must change).
     */
    public void douyinStream(String shopId, boolean refresh) {
        // With no store there is nothing to ask: the entry falls back to not live with no
        // previews, and with refresh the main tab is told so too.
        if (TextUtils.isEmpty(shopId)) {
            showLive(null, refresh);
            return;
        }
        getApi().reqMainLiveData(shopId).enqueue(new Tcallback<BaseEntity<MainLiveData>>(this) {
            @Override
            public void onCallback(BaseEntity<MainLiveData> result, int code) {
                // A failed request leaves liveData and the entry as they were.
                if (code > 0) showLive(result.data, refresh);
            }
        }.showToast(false));
    }

    private void showLive(MainLiveData data, boolean refresh) {
        // Kept before showLiveState, which reads it through isLiving and previews.
        liveData = data;
        showLiveState();
        if (refresh) {
            // The main tab's fragment is found by its tag; if it has not been created yet, only
            // the entry is updated.
            Fragment main = getSupportFragmentManager().findFragmentByTag(TAB_TAGS[0]);
            if (main instanceof CjjMainFragment) {
                ((CjjMainFragment) main).showLive(liveData);
            }
        }
    }

    public MainLiveData getLiveData() {
        return liveData;
    }

    private boolean isLiving() {
        // Live means at least one stream in liveList; only the first entry's anchor is used when
        // the entry is tapped.
        return liveData != null && liveData.liveList != null && !liveData.liveList.isEmpty();
    }

    private List<MainLiveData.PreviewInfo> previews() {
        return liveData == null ? null : liveData.previewList;
    }

    private void showLiveState() {
        boolean living = isLiving();
        if (living) {
            showView(lvLiveing);
            hideView(ivLiveWhite);
            lvLiveing.playAnimation();
        } else {
            lvLiveing.cancelAnimation();
            hideView(lvLiveing);
            showView(ivLiveWhite);
        }
        // The preview button shows only when nothing is live and the preview list is non-empty.
        // For example, an empty liveList with two previews shows it, while one live stream hides
        // it whatever the previews hold.
        setViewVisible(ivPreview, !living && previews() != null && !previews().isEmpty());
    }

    /**
     * Live now: that anchor's room; else the next show to reserve, if any; else the main tab.
     */
    private void onLiveClick() {
        // A rapid second tap is dropped.
        if (APPUtils.isFastClick()) return;
        if (isLiving()) {
            APPUtils.dealUrl(this, "app://jumpRoom?anchorId=" + liveData.liveList.get(0).anchorId);
        } else if (previews() != null && !previews().isEmpty()) {
            showPreview();
        } else {
            tabhost.setCurrentTab(0);
        }
    }

    private void showPreview() {
        // Called from onLiveClick only after the list is checked, and from ivPreview, which is
        // visible only when previews exist.
        PreviewLiveDialog.newInstance(previews()).showAllowingLoss(getSupportFragmentManager(), "preview");
    }

    private void loadFloatIcon() {
        getApi().reqFloatIcon().enqueue(new Tcallback<BaseEntity<FloatIconBean.Data>>(this) {
            @Override
            public void onCallback(BaseEntity<FloatIconBean.Data> result, int code) {
                // A failed reply or a blank icon URL hides the floating view.
                if (code <= 0 || TextUtils.isEmpty(result.data.icon)) {
                    hideView(dav);
                    return;
                }
                FloatIconBean.Data icon = result.data;
                ImageView image = new ImageView(HomeActivity.this);
                // Old content is removed first, so a repeat load never stacks icons.
                dav.removeAllViews();
                // The icon is a 64dp square inside dav.
                dav.addView(image, new FrameLayout.LayoutParams(App.dip2px(64f), App.dip2px(64f)));
                ImageUtil.loadImg(image, icon.icon);
                dav.setOnClickListener(v -> APPUtils.dealUrl(HomeActivity.this, icon.url));
                showView(dav);
            }
        }.showToast(false));
    }

    // ------------------------------------------------------------------ popups

    /**
     * The home popups, shown one at a time in this order: each source holds its place with a
     * placeholder that its reply fills, or clears when it has nothing to show.
     */
    private void feedDialogQueue() {
        // The day as a yyyyMMdd string; comparing it with the stored one limits the youth notice
        // to once per calendar day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date());
        MMKV kv = MMKV.defaultMMKV();
        // The youth-mode notice, once a day.
        if (!today.equals(kv.decodeString("youth_dialog_day", ""))) {
            // The day is stored when the notice is queued, not when it is shown.
            kv.encode("youth_dialog_day", today);
            dialogManager.push(new DialogModel(today, HomeDialogManager.Young));
        }
        // The same RegisterPackage class backs two placeholders, told apart only by their type
        // codes.
        token(new GameRestoreMode(), HomeDialogManager.GameRestore);
        token(new RegisterPackage(), HomeDialogManager.XinrenRegisterGift);
        token(new RegisterPackage(), HomeDialogManager.BackGift);
        token(new TimeOutEntity(), HomeDialogManager.LimitGift);
        token(new MainActBaseInfo(), HomeDialogManager.Activity);
        token(new ActInfo(), HomeDialogManager.Charge);
        token(new ExpireCoupon(), HomeDialogManager.Coupon);
        token(new GameDebutInfo(), HomeDialogManager.GameGuide);
        token(new AdServiceInnerInfo(), HomeDialogManager.WxWelfare);
        token(new DyGiftBaseInfo(), HomeDialogManager.DouyinGift);
        // The queue starts before any reply arrives; each reply below fills or clears only its own
        // placeholder.
        dialogManager.run();

        DollService api = getApi();
        api.reqGameRestore().enqueue(new Tcallback<BaseEntity<GameRestoreMode>>(this) {
            @Override
            public void onCallback(BaseEntity<GameRestoreMode> result, int code) {
                // The same states as the restore check of BaseActivity.
                int status = code > 0 ? result.data.status : 0;
                // Restorable states are 3, 4, 5, 7 and 8. Status 6, or a failed call (taken as 0),
                // clears the placeholder.
                boolean restorable = status > 2 && status < 6 || status == 7 || status == 8;
                fill(restorable ? result.data : null, GameRestoreMode.class, HomeDialogManager.GameRestore);
            }
        }.showToast(false));
        api.reqUserRegisterData().enqueue(new Tcallback<BaseEntity<RegisterPackage>>(this) {
            @Override
            public void onCallback(BaseEntity<RegisterPackage> result, int code) {
                RegisterPackage gift = code > 0 ? result.data : null;
                // One reply fills at most one of the two gift placeholders and clears the other:
                // regression true goes to BackGift, false to the new-user gift, and null clears
                // both.
                boolean back = gift != null && gift.regression;
                fill(back ? null : gift, RegisterPackage.class, HomeDialogManager.XinrenRegisterGift);
                fill(back ? gift : null, RegisterPackage.class, HomeDialogManager.BackGift);
            }
        }.showToast(false));
        api.getTimeOutData(String.valueOf(AD_POSITION_HOME)).enqueue(new Tcallback<BaseEntity<TimeOutEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<TimeOutEntity> result, int code) {
                // Only a positive timeOutSec keeps the limited gift; 0 or a failed call clears it.
                boolean show = code > 0 && result.data.timeOutSec > 0;
                fill(show ? result.data : null, TimeOutEntity.class, HomeDialogManager.LimitGift);
            }
        }.showToast(false));
        // The time of the last reply that held activities is sent with the request; null is sent
        // before there is one.
        api.reqWindowList(kv.decodeString("window_last_time", null)).enqueue(new Tcallback<BaseEntity<MainActBaseInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<MainActBaseInfo> result, int code) {
                MainActBaseInfo info = code > 0 ? result.data : null;
                boolean acts = info != null && info.showActivityList != null && !info.showActivityList.isEmpty();
                if (acts) {
                    // Stored in seconds, and only when activities came back.
                    MMKV.defaultMMKV().encode("window_last_time", String.valueOf(System.currentTimeMillis() / 1000));
                }
                // App.buyList is replaced on every reply and left empty on failure; only its first
                // entry feeds the Charge popup.
                App.buyList.clear();
                if (info != null && info.buyList != null) App.buyList.addAll(info.buyList);
                fill(acts ? info : null, MainActBaseInfo.class, HomeDialogManager.Activity);
                fill(App.buyList.isEmpty() ? null : App.buyList.get(0), ActInfo.class, HomeDialogManager.Charge);
                // The coupon popup needs an expireCoupon whose count is above zero.
                fill(info != null && info.expireCoupon != null && info.expireCoupon.count > 0 ? info.expireCoupon : null,
                        ExpireCoupon.class, HomeDialogManager.Coupon);
            }
        }.showToast(false));
        api.reqGameDebutData().enqueue(new Tcallback<BaseEntity<GameDebutInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<GameDebutInfo> result, int code) {
                boolean show = code > 0 && !TextUtils.isEmpty(result.data.popPicture);
                fill(show ? result.data : null, GameDebutInfo.class, HomeDialogManager.GameGuide);
            }
        }.showToast(false));
        api.reqAdService(getString(R.string.qe), AD_POSITION_HOME, 0, null).enqueue(new Tcallback<BaseEntity<AdServiceInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<AdServiceInfo> result, int code) {
                // Only the first ad in the list is queued.
                boolean show = code > 0 && result.data.list != null && !result.data.list.isEmpty();
                fill(show ? result.data.list.get(0) : null, AdServiceInnerInfo.class, HomeDialogManager.WxWelfare);
            }
        }.showToast(false));
        // Without a store the Douyin gift placeholder is cleared at once rather than left waiting
        // for a reply that never comes.
        if (TextUtils.isEmpty(App.shopData.getShopId())) {
            fill(null, DyGiftBaseInfo.class, HomeDialogManager.DouyinGift);
        } else {
            api.reqDyGiftData(App.shopData.getShopId()).enqueue(new Tcallback<BaseEntity<DyGiftBaseInfo>>(this) {
                @Override
                public void onCallback(BaseEntity<DyGiftBaseInfo> result, int code) {
                    boolean show = code > 0 && result.data.awardVos != null && !result.data.awardVos.isEmpty();
                    fill(show ? result.data : null, DyGiftBaseInfo.class, HomeDialogManager.DouyinGift);
                }
            }.showToast(false));
        }
    }

    private void token(Object marker, int type) {
        // marker is a fresh instance of the class the reply will carry, the same class fill hands
        // to clearToken.
        dialogManager.push(new DialogModel(marker, true, true, type));
    }

    /**
     * Puts the data in the placeholder of its type, or with null drops that placeholder.
     */
    private void fill(Object data, Class<?> cls, int type) {
        if (data != null) {
            dialogManager.fillToken(data, type);
        } else {
            dialogManager.clearToken(cls, type);
        }
    }

    /**
     * A coupon sent to the user (IM) joins the queue.
     */
    public void onEventMainThread(UserCouponIq coupon) {
        // Coupons that arrive without a session, when there is no manager, are dropped.
        if (dialogManager == null) return;
        dialogManager.push(new DialogModel(coupon, HomeDialogManager.CouponSend));
        // run is called so the new coupon can show without waiting for onResume.
        dialogManager.run();
    }

    /**
     * The newest version goes out as the sticky MsgEvent 1008 (HomeDialogManager offers the update
     * when it is newer than this one, the settings page shows its mark).
     */
    private void checkVersion() {
        // A failed call posts nothing. Sticky events are kept per class, so this MsgEvent is
        // replaced by any later sticky MsgEvent, such as the 2002 posted on moving to the mall
        // tab.
        App.phpRetrofit.create(VersionApi.class).lastVersion(getString(R.string.qe), "android")
                .enqueue(new Tcallback<BaseEntity<VersionInfoBean>>(this) {
                    @Override
                    public void onCallback(BaseEntity<VersionInfoBean> result, int code) {
                        if (code > 0) {
                            EventBus.getDefault().postSticky(MsgEvent.obtain(1008, result.data));
                        }
                    }
                }.showToast(false));
    }

    interface VersionApi {
        @GET("common/app_version")
        Call<BaseEntity<VersionInfoBean>> lastVersion(@Query("app") String app, @Query("os") String os);
    }

    /**
     * 2051: the web page reports a new-user sign-in; its reward (and the recharge that swells it)
     * shows in MainSignDialog.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        super.onEventMainThread(event);
        // super runs first so BaseActivity keeps its handling of every code; only 2051 goes on
        // from here.
        if (event.what != 2051) return;
        getApi().getNewUserSign().enqueue(new Tcallback<BaseEntity<SignEntity>>(this) {
            @Override
            public void onCallback(BaseEntity<SignEntity> result, int code) {
                // A blank signId means there is no sign-in to reward, so the second request is
                // never made.
                if (code <= 0 || TextUtils.isEmpty(result.data.signId)) return;
                getApi().getActivitySignReward(result.data.signId, MyConstants.IMEI)
                        .enqueue(new Tcallback<BaseEntity<ActivitySignRewardEntity>>(HomeActivity.this) {
                            @Override
                            public void onCallback(BaseEntity<ActivitySignRewardEntity> reward, int code) {
                                if (code > 0) {
                                    MainSignDialog.newInstance(reward.data)
                                            .showAllowingLoss(getSupportFragmentManager(), "mainSign");
                                }
                            }
                        });
            }
        }.showToast(false));
    }

    /**
     * The plain back: leaves the home screen.
     */
    public void back() {
        // Goes straight to the parent's back, skipping the tab and welfare steps of the override
        // below.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Any tag other than main, a hidden page included, goes back to tab 0 first instead of
        // leaving.
        if (!TAB_TAGS[0].equals(position)) {
            tabhost.setCurrentTab(0);
            return;
        }
        // Leaving: what tomorrow brings first (its close button then leaves through back()).
        getApi().reqTomorrowWelfare().enqueue(new Tcallback<BaseEntity<TomorrowWelfareInfo>>(this) {
            @Override
            public void onCallback(BaseEntity<TomorrowWelfareInfo> result, int code) {
                // A failed call or an empty list leaves at once; otherwise the dialog is shown and
                // leaving waits on it.
                if (code > 0 && result.data.list != null && !result.data.list.isEmpty()) {
                    TomorrowWelfareDialog.newInstance(result.data.list, true)
                            .showAllowingLoss(getSupportFragmentManager(), "tomorrow");
                } else {
                    back();
                }
            }
        }.showToast(false));
    }
}
