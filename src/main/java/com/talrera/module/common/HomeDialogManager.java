/*
 * Shows home-screen dialogs one at a time from a FIFO queue. Callers push DialogModel entries and
 * then call run(). run() shows the dialog for the head entry, and that dialog's dismiss listener
 * calls runNext(), which reposts run() after 200 ms, so each dialog opens only after the one
 * before it closes. A token entry holds a place in the queue: while shouldWait is set, run()
 * retries every 300 ms, fillToken() swaps in real data, and clearToken() lets the entry be
 * dropped. A sticky version event queues an update dialog, and isUpdateShowing holds the queue
 * until that dialog closes.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.talrera.bean.ActInfo;
import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.bean.DyGiftBaseInfo;
import com.talrera.bean.ExpireCoupon;
import com.talrera.bean.GameDebutInfo;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.TimeOutEntity;
import com.talrera.bean.UserCouponIq;
import com.talrera.bean.VersionInfoBean;
import com.talrera.bean.other.GameRestoreMode;
import com.talrera.bean.other.MainActBaseInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.main.DouyinGifgDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.wwj.AddWxWelfareDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.Queue;

public class HomeDialogManager implements Runnable {
    /**
     * These values are stored in DialogModel.winType and select the dialog in run()'s switch.
     * BaodiDialog has no case there, so an entry of that type falls to default, gets a null dialog
     * and is skipped.
     */
    public static final int Young = 1;//家长监护
    public static final int XinrenRegisterGift = 2;//注册礼包
    public static final int LimitGift = 3;//限时优惠推送
    public static final int Charge = 4;//充值活动
    public static final int Activity = 5;//系统消息公告+运营活动
    public static final int CouponSend = 6;//优惠券发放
    public static final int Coupon = 7;//优惠券过期提醒
    public static final int WxWelfare = 8;//微信福利
    public static final int GameGuide = 9;//娃娃机引导
    public static final int BackGift = 10;//回归礼包
    public static final int GameRestore = 11;//游戏恢复弹窗
    public static final int BaodiDialog = 12;
    public static final int DouyinGift = 13;//抖音官方直播卡券

    /**
     * The head entry is peeked first and polled only when it is shown or dropped, so a waiting
     * token blocks every entry behind it.
     */
    private Queue<DialogModel> dialogQueue = new LinkedList<>();
    /**
     * Set while the head entry is being handled, so a second run() call cannot show two dialogs at
     * once; runNext() and the token-wait branch clear it.
     */
    private boolean isBusy = false;
    /**
     * run() returns at once while this is set; setIsStop(false) lifts it, but nothing is reposted,
     * so a later run() call is still needed.
     */
    private boolean isStopped = false;
    /**
     * Blocks run() from the moment an update dialog is shown until onUpdateDismissed clears it.
     */
    private boolean isUpdateShowing = false;

    private Handler handler = new Handler();
    private HomeActivity activity;

    public HomeDialogManager(HomeActivity activity) {
        this.activity = activity;
        // Sticky registration means a version event posted before this manager was built is still
        // delivered to onEventMainThread.
        EventBus.getDefault().registerSticky(this);
    }

    private void dismissDialogByType(int dialogType) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("" + dialogType);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The flag is cleared before runNext(), because the reposted run() would otherwise return at
     * its isUpdateShowing check.
     */
    private void onUpdateDismissed(DialogInterface dialog) {
        isUpdateShowing = false;
        runNext();
    }


    private void onDialogDismissed(DialogInterface dialog) {
        runNext();
    }

    /**
     * Only the first token whose placeholder object has exactly class cla (not a subclass) and the
     * same winType is released. Once shouldWait is false, run() drops it when it reaches the head.
     */
    public void clearToken(Class cla, int type) {
        for (DialogModel model : dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(cla) && model.winType == type) {
                model.shouldWait = false;
                break;
            }
        }
    }

    /**
     * Removes pending run() posts so no dialog is shown after the activity is gone; the queue
     * itself is left as is.
     */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Turns the first matching placeholder into a real entry at the same queue position. The match
     * compares runtime classes, so the placeholder must hold an instance of the same class as obj.
     * If no token matches, obj is not queued at all.
     */
    public void fillToken(Object obj, int type) {
        for (DialogModel model : dialogQueue) {
            if (model.isToken && model.obj.getClass().equals(obj.getClass()) && model.winType == type) {
                model.obj = obj;
                model.isToken = false;
                break;
            }
        }
    }

    public boolean isShowUpdate() {
        return isUpdateShowing;
    }


    /**
     * Events whose what is not 1008 are ignored. The sticky copy is removed so that a later sticky
     * registration does not receive the same version again.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what != 1008) return;//版本检测
        EventBus.getDefault().removeStickyEvent(event);
        VersionInfoBean bean = (VersionInfoBean) event.obj;
        if (TextUtils.isEmpty(bean.getNewestVersion())) return;

        String latest_ver = MMKV.defaultMMKV().decodeString("latest_ver", "");
        Boolean pass_update = MMKV.defaultMMKV().decodeBool("pass_update", false);
        // An update dialog is queued only when the newest version needs an update and the stored
        // pass_update flag is false. It goes behind any entries already queued.
        if (APPUtils.needUpdate(bean.getNewestVersion()) && !pass_update) {
            DialogModel dialogModel = new DialogModel(bean);
            push(dialogModel);
            run();
        }
        // Version details are cached, and versionDot is set, only when the newest version differs
        // from the stored latest_ver, so a repeated event writes nothing.
        if (!TextUtils.equals(bean.getNewestVersion(), latest_ver)) {
            MMKV.defaultMMKV().encode("latest_ver", bean.getNewestVersion());
            MMKV.defaultMMKV().encode("apk_url", bean.getDownloadAddr());
            MMKV.defaultMMKV().encode("alwefjinfo", bean.getVerIntro());
            MMKV.defaultMMKV().encode("versionDot", true);
        }
    }

    /**
     * Only enqueues; nothing is shown until run() is called.
     */
    public void push(DialogModel dialogModel) {
        dialogQueue.add(dialogModel);
    }

    @Override
    public void run() {
        if (isStopped) return;
        if (isBusy) return;
        if (dialogQueue.isEmpty()) return;
        if (isUpdateShowing) return;
        // peek, not poll: a token that must wait stays at the head.
        DialogModel dialogModel = dialogQueue.peek();
        isBusy = true;

        if (dialogModel.isToken) {
            if (dialogModel.shouldWait) {
                isBusy = false;
                // isBusy is cleared before the retry so that another run() call in the meantime is
                // not shut out.
                handler.postDelayed(this, 300);
            } else {
                // A released token that was never filled carries no data, so it is discarded and
                // the queue moves on.
                dialogQueue.poll();
                runNext();
            }
        } else {
            dialogModel = dialogQueue.poll();
            Object o = dialogModel.obj;

            LogUtil.i(String.format("弹窗队列管理： 获取到一条数据显示弹窗,数据%s", dialogModel.toString()));

            if (o instanceof VersionInfoBean) {
                if (activity == null) return;
                isUpdateShowing = true;
                String tag = String.format("update");
                UpdateDialog.newInstance((VersionInfoBean) o).setOnDismissListening(dia -> onUpdateDismissed(dia))
                        .showAllowingLoss(activity.getSupportFragmentManager(), tag);
            } else {
                ExposedDialogFragment dialog;
                // obj is cast to the bean type that winType expects, so a model pushed with a
                // mismatched type throws ClassCastException here. For example, XinrenRegisterGift
                // with awardType 2 and a non-null purchaseFavor opens RegisterPurchaseDialog with
                // mode 0, while BackGift in the same state opens it with mode 1.
                switch (dialogModel.winType) {
                    default:
                        dialog = null;
                        break;
                    case XinrenRegisterGift://注册礼包
                        RegisterPackage rp = (RegisterPackage) o;
                        if (rp.awardType == 2 && rp.purchaseFavor != null)
                            dialog = RegisterPurchaseDialog.newInstance(rp, 0);
                        else dialog = UserRegisterGiftDialog.newInstance(rp);
                    break;
                    case LimitGift://限时优惠推送
                        dialog = LimitTimeLiveRoomDialog.newInstance((TimeOutEntity) o);
                    break;
                    case Coupon://优惠券过期提醒
                        dialog = CouponDialog.newInstance((ExpireCoupon) o);
                    break;
                    case CouponSend://优惠券发放
                        dialog = UserCouponDialog.newInstance((UserCouponIq) o);
                    break;
                    case Charge://充值活动
                        dialog = BuyPurchaseDialog.newInstance((ActInfo) o);
                    break;
                    case Activity://系统消息公告
                        dialog = ActivitiesDialog.newInstance(((MainActBaseInfo) o).showActivityList);
                    break;
                    case WxWelfare://微信福利
                        dialog = AddWxWelfareDialog.newInstance((AdServiceInnerInfo) o);
                    break;
                    case GameGuide:
                        dialog = GameGuideDialog.newInstance((GameDebutInfo) o);
                    break;
                    case Young://家长监护
                        dialog = YouthModeDialog.newInstance();
                    break;
                    case BackGift:
                        RegisterPackage rp2 = (RegisterPackage) o;
                        if (rp2.awardType == 2 && rp2.purchaseFavor != null)
                            dialog = RegisterPurchaseDialog.newInstance(rp2, 1);
                        else dialog = BackGiftDialog.newInstance(rp2);
                    break;
                    case GameRestore:
                        dialog = GameRestoreDialog.newInstance((GameRestoreMode) o);
                    break;
                    case DouyinGift:
                        dialog = DouyinGifgDialog.newInstance((DyGiftBaseInfo) o);
                    break;
                }
                // When no dialog was built, or the activity is finishing, the entry is dropped and
                // runNext() keeps the chain going.
                if (dialog != null && !activity.isFinishing()) {
                    // This listener is what advances the queue; a dialog shown without it would
                    // stall every later entry.
                    dialog.setOnDismissListening(dia -> onDialogDismissed(dia));
                    // GameRestore uses a fixed tag; every other type uses its number as the tag,
                    // e.g. CouponSend shows with tag "6".
                    if (dialogModel.winType == GameRestore) {
                        dialog.showAllowingLoss(activity.getSupportFragmentManager(), "GameRestore");
                    } else {
                        dialog.showAllowingLoss(activity.getSupportFragmentManager(), "" + dialogModel.winType);
                    }
                } else {
                    runNext();
                }
            }
        }
    }

    /**
     * Clears isBusy and schedules the next run() 200 ms later, leaving a gap between one dialog
     * closing and the next opening.
     */
    public void runNext() {
        isBusy = false;
        handler.postDelayed(this, 200);
        LogUtil.i(String.format("弹窗队列管理： 弹窗队列数据：%s", dialogQueue.toString()));
    }

    public void setIsStop(boolean isStop) {
        this.isStopped = isStop;
    }

    /**
     * Unlike setIsStop(true), this also discards every queued entry and resets isBusy.
     */
    public void stop() {
        isStopped = true;
        dialogQueue.clear();
        isBusy = false;
    }

    /**
     * One queue entry. obj is the bean for the dialog; when isToken is true it is only a
     * placeholder whose class is matched by fillToken and clearToken.
     */
    public static class DialogModel {
        public Object obj;
        public boolean shouldWait;
        public boolean isToken;
        public int winType;

        /**
         * winType 0 matches no type constant; that is fine for VersionInfoBean, because run()
         * checks it with instanceof before it looks at winType.
         */
        public DialogModel(Object obj) {
            this(obj, false, false, 0);
        }

        public DialogModel(Object obj, int type) {
            this(obj, false, false, type);
        }

        public DialogModel(Object obj, boolean shouldWait, boolean isToken, int winType) {
            this.obj = obj;
            this.shouldWait = shouldWait;
            this.isToken = isToken;
            this.winType = winType;
        }

        @Override
        public String toString() {
            return "DialogModel{" +
                    "obj=" + obj +
                    ", shouldWait=" + shouldWait +
                    ", isToken=" + isToken +
                    ", winType=" + winType +
                    '}';
        }
    }
}
