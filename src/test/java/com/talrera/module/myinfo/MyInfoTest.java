/*
 * Exercises the My tab of HomeActivity (opened with pos 3) and the screens reached from it. These
 * include personal info, avatar choice, the customer service QR, settings, logout, account
 * deletion, youth mode and the fans group dialog. The server starts once per class, before the app
 * starts and fetches the mini program; each test signs in a new user through SignedIn and closes
 * its IM connection afterwards. Assertions read started intents, fragments found by class, MMKV
 * and the mini program SDK's opened list. Asynchronous work is waited on with SignedIn.await,
 * which idles the main looper for up to 4 s.
 */
package com.talrera.module.myinfo;

import static com.talrera.module.myinfo.SignedIn.NICK;
import static com.talrera.module.myinfo.SignedIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.FansInfo;
import com.talrera.bean.StoreListEntity;
import com.talrera.constant.MyConstants;
import com.talrera.bean.other.MyInfo;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.common.AddKefuDialog;
import com.talrera.module.common.LogoutDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.YouthModeDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.order.OrderActivity;
import com.talrera.net.DollService;
import com.talrera.util.MMKVUtils;
import com.talrera.voicebroadcast.databinding.FrNewMyinfoBinding;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import io.dcloud.feature.sdk.DCUniMPSDK;
import server.StandInServer;

/** The My tab and the screens it leads to: personal info, avatar, settings, account. */
@RunWith(RobolectricTestRunner.class)
public class MyInfoTest {

    @BeforeClass
    public static void server() {
        StandInServer.start(); // before the app starts: it fetches the mini program then
    }

    @Before
    public void signIn() throws Exception {
        SignedIn.newUser();
    }

    @After
    public void signOut() {
        SignedIn.end();
    }

    /**
     * Searches only the activity's own fragment manager; dialogs shown inside a fragment need the
     * overload with that fragment's child manager.
     */
    private static <T extends Fragment> T find(FragmentActivity host, Class<T> type) {
        return find(host.getSupportFragmentManager(), type);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Returns the first fragment of the given class in the manager's list order, or null if
        // there is none.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /** The next activity started (from a screen or the app's context). */
    private static String next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent is consumed, so each call yields the next one; null when nothing more was
        // started.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void myTabShowsTheUserAndOpensPersonalInfo() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 3)).setup().get();
        FrNewMyinfoBinding my = myTab(home);
        // The name and coin count arrive from the server, so both are awaited rather than asserted
        // at once.
        await(() -> NICK.contentEquals(my.tvName.getText()));
        await(() -> "200".contentEquals(my.tvGold.getText())); // user/user/baoDianCenter: a new user's coins (data/im/game.json)
        // The account reports the avatar given in SignedIn's login parameters.
        assertEquals(StandInServer.base() + "/files/avatar_3.png", Account.curAvatar());

        // Earlier starts are cleared so that next() sees only the one caused by the arrow click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        my.ivJiantou.performClick();
        assertEquals(PersonalInfoActivity.class.getName(), next());
    }

    private static FrNewMyinfoBinding myTab(HomeActivity home) {
        // The fragment and its view binding appear only after the activity's setup returns, so
        // both are awaited.
        await(() -> find(home, MyInfoFragment.class) != null && find(home, MyInfoFragment.class).getViewBinding() != null);
        return find(home, MyInfoFragment.class).getViewBinding();
    }

    @Test
    public void orderEntriesOpenTheOrdersOfTheirStatusAndTheAfterSalePage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 3)).setup().get();
        FrNewMyinfoBinding my = myTab(home);
        // Drops the intents from the home setup so the order clicks can be read in turn.
        shadowOf(home).clearNextStartedActivities();
        my.viewOrder2.performClick();
        Intent all = shadowOf(home).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), all.getComponent().getClassName());
        // The all-orders entry passes pos 0; the completed entry below passes 3.
        assertEquals(0, all.getIntExtra("pos", -1));
        my.clYiwancheng.performClick();
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("pos", -1)); // the mall's 已完成 tab
        my.clShouhou.performClick();
        // The after-sale entry opens a web page at the H5 base plus the sale list path.
        assertEquals(AppConfig.H5_URL + AppConfig.SALE_LIST_URL, shadowOf(home).getNextStartedActivity().getStringExtra("url"));

        // A business user's entries are the doll orders of the mini program.
        MMKVUtils.put(Account.curUid() + MyConstants.ISBUSINESS, true);
        // With the business flag set for this uid, the shipping entry opens the mini program; the
        // last opened entry is checked because the list may already hold others.
        my.clFahuo.performClick();
        await(() -> {
            List<DCUniMPSDK.OpenedUniMP> opened = DCUniMPSDK.getInstance().getOpenedUniMPs();
            return !opened.isEmpty() && opened.get(opened.size() - 1).path.equals("pages/loading/index?path=dollOrderList&params=1");
        });
    }

    @Test
    public void customerServiceShowsTheStoreQrAndSavesIt() {
        // Granted so that the save below can write the image.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StoreListEntity.StoreEntity store = new StoreListEntity.StoreEntity();
        store.shopId = "1";
        store.shopName = "旗舰店";
        store.qrcode = StandInServer.base() + "/files/cover.png";
        // The shop set here supplies the store name and QR image that the dialog shows.
        App.setShopData(store);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("pos", 3)).setup().get();
        RecyclerView menu = myTab(home).rvMenu;
        // Measured and laid out by hand so the view holders exist; without layout,
        // findViewHolderForAdapterPosition returns null.
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1200);
        menu.findViewHolderForAdapterPosition(3).itemView.performClick(); // 联系客服
        // The dialog is shown in the tab fragment's child manager, so that manager's pending
        // transactions are run and searched.
        FragmentManager tab = find(home, MyInfoFragment.class).getChildFragmentManager();
        tab.executePendingTransactions();
        AddKefuDialog kefu = find(tab, AddKefuDialog.class);
        assertEquals("旗舰店", kefu.getViewBinding().tvStore.getText().toString());

        // Save is clicked only once the QR image has loaded into the view.
        await(() -> kefu.getViewBinding().ivQrcode.getDrawable() != null);
        kefu.getViewBinding().tvSave.performClick(); // asks first why the storage permission is needed
        kefu.getChildFragmentManager().executePendingTransactions();
        // After the explanation dialog's wb view is clicked, app-specific external Pictures must
        // hold exactly one .jpg.
        find(kefu.getChildFragmentManager(), MessageDialog.class).getView().findViewById(R.id.wb).performClick();
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".jpg"));
    }

    @Test
    public void personalInfoShowsTheUserAndSendsThePhoneToBinding() {
        PersonalInfoActivity personal = Robolectric.setupActivity(PersonalInfoActivity.class);
        assertEquals(NICK, personal.getViewBinding().tvNick.getText().toString());
        assertEquals(Account.curUid(), personal.getViewBinding().tvId.getText().toString());
        assertEquals("未绑定手机号", personal.getViewBinding().tvPhone.getText().toString());

        personal.getViewBinding().tvPhone.performClick();
        Intent phone = shadowOf(personal).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), phone.getComponent().getClassName());
        assertEquals(2, phone.getIntExtra("type", 0)); // no phone bound yet
    }

    @Test
    public void choosingAnAvatarUpdatesItOnTheServerAndBothScreens() throws Exception {
        PersonalInfoActivity personal = Robolectric.setupActivity(PersonalInfoActivity.class);
        // The picker's list fills from the server, so each round dismisses any earlier copy and
        // reopens the dialog until it shows three avatars, leaving only one picker to find.
        await(() -> {
            PersonAvatarDialog open = find(personal, PersonAvatarDialog.class);
            if (open != null) open.dismissAllowingStateLoss();
            personal.getViewBinding().tvAvatar.performClick();
            personal.getSupportFragmentManager().executePendingTransactions();
            PersonAvatarDialog d = find(personal, PersonAvatarDialog.class);
            return d != null && d.getViewBinding().rvList.getAdapter().getItemCount() == 3;
        });
        PersonAvatarDialog picker = find(personal, PersonAvatarDialog.class);
        RecyclerView list = picker.getViewBinding().rvList;
        // Measured and laid out by hand so that positions 0 and 2 have view holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 400);
        // The current avatar (the third) is marked; the first is chosen.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.q3).getVisibility());
        // Selecting position 0 and confirming sends avatar_1 to the server.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        picker.getViewBinding().tvSure.performClick();

        String chosen = StandInServer.base() + "/files/avatar_1.png";
        // Passes only when the account shows the new avatar and the picker has closed.
        await(() -> chosen.equals(Account.curAvatar()) && !picker.isAdded());
        // Reads the profile straight from the server for the current shop, proving the change was
        // stored there and not only locally.
        MyInfo served = App.retrofit.create(DollService.class).baoDianCenter(App.shopData.shopId).execute().body().data;
        assertEquals(chosen, served.getAvatar()); // the My tab reads it back from the server
        assertEquals(NICK, served.getNick());
    }

    @Test
    public void settingsOpenTheAgreementsAndLogOut() {
        ASettingsActivity settings = Robolectric.setupActivity(ASettingsActivity.class);
        // Each agreement link opens WebViewActivity with its URL in the url extra.
        settings.getViewBinding().tvUse.performClick();
        Intent use = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), use.getComponent().getClassName());
        assertEquals(AppConfig.USERAGREEMENT_URL, use.getStringExtra("url"));
        settings.getViewBinding().tvPrivacy.performClick();
        assertEquals(AppConfig.PRIVACY_USERAGREEMENT_URL, shadowOf(settings).getNextStartedActivity().getStringExtra("url"));

        // Logout goes through a confirmation dialog; after its wb view is clicked, the stored
        // account is removed and the uid is empty.
        settings.getViewBinding().tvLogout.performClick();
        settings.getSupportFragmentManager().executePendingTransactions();
        find(settings, MessageDialog.class).getView().findViewById(R.id.wb).performClick();
        assertEquals(LoginActivity.class.getName(), next());
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"));
        assertTrue(TextUtils.isEmpty(Account.curUid()));
    }

    @Test
    public void accountDeletionAsksThenCallsTheServerAndLogsOut() {
        LogoffActivity logoff = Robolectric.setupActivity(LogoffActivity.class);
        logoff.getViewBinding().stLeft.performClick(); // the rules are not ticked: nothing is asked
        assertNull(find(logoff, MessageDialog.class));

        // Once the rules are ticked, the same button shows the confirmation dialog.
        logoff.getViewBinding().tvRuleCheck.performClick();
        logoff.getViewBinding().stLeft.performClick();
        logoff.getSupportFragmentManager().executePendingTransactions();
        find(logoff, MessageDialog.class).getView().findViewById(R.id.v0).performClick(); // 注销账号
        // Deletion is asynchronous; peek waits without consuming the intent, which next() then
        // reads.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next());
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"));
        assertTrue(TextUtils.isEmpty(Account.curUid()));
    }

    @Test
    public void logoutDialogEndsTheSession() {
        ASettingsActivity settings = Robolectric.setupActivity(ASettingsActivity.class);
        // Shown directly on the settings screen and run at once, so the dialog can be found right
        // away.
        LogoutDialog.newInstance().showAllowingLoss(settings.getSupportFragmentManager(), "logout");
        settings.getSupportFragmentManager().executePendingTransactions();
        find(settings, LogoutDialog.class).getInflate().tvOk.performClick();
        // Confirming finishes the host and starts login with the saved account cleared.
        await(settings::isFinishing);
        assertEquals(LoginActivity.class.getName(), next());
        assertNull(MMKV.defaultMMKV().decodeString("save_my_account_data"));
        assertTrue(TextUtils.isEmpty(Account.curUid()));
    }

    @Test
    public void youthModeOpensItsMiniProgramPage() {
        ASettingsActivity host = Robolectric.setupActivity(ASettingsActivity.class);
        // The count taken first lets the await detect a newly opened mini program even when others
        // are already open.
        int before = DCUniMPSDK.getInstance().getOpenedUniMPs().size();
        YouthModeDialog.newInstance().showAllowingLoss(host.getSupportFragmentManager(), "youth");
        host.getSupportFragmentManager().executePendingTransactions();
        find(host, YouthModeDialog.class).getView().findViewById(R.id.a95).performClick();
        await(() -> DCUniMPSDK.getInstance().getOpenedUniMPs().size() > before);
        List<DCUniMPSDK.OpenedUniMP> opened = DCUniMPSDK.getInstance().getOpenedUniMPs();
        assertEquals("pages/loading/index?path=teenMode", opened.get(opened.size() - 1).path);
        // The dialog removes itself after opening the page.
        assertNull(find(host, YouthModeDialog.class));
    }

    @Test
    public void fansGroupCopiesTheIdAndSavesTheCode() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ASettingsActivity host = Robolectric.setupActivity(ASettingsActivity.class);
        // A hand-built FansInfo gives the dialog its wechat value and image url.
        FansInfo info = new FansInfo();
        info.title = "粉丝群";
        info.wechat = "fans-0001";
        info.url = StandInServer.base() + "/files/cover.png";
        FansGroupDialog dialog = FansGroupDialog.newInstance(info);
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "fans");
        host.getSupportFragmentManager().executePendingTransactions();

        // Copy puts the wechat value on the system clipboard.
        dialog.getViewBinding().tvCopy.performClick();
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("fans-0001", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // Saving waits until the image view has been laid out with a width.
        await(() -> dialog.getViewBinding().ivImage.getWidth() > 0);
        dialog.getViewBinding().viewSave.performClick();
        // The dialog dismisses itself after saving; exactly one .png must then be in app-specific
        // external Pictures.
        await(() -> !dialog.isAdded());
        File[] saved = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].getName().endsWith(".png"));
        assertFalse(dialog.isAdded());
    }
}
