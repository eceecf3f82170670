/*
 * Robolectric tests of two DialogFragments shown with showAllowingLoss on a bare FragmentActivity.
 * Tapping the welfare image starts WebViewActivity and closes the dialog. After an activity
 * recreate, a welfare dialog rebuilt without its ad removes itself. The rules dialog, by contrast,
 * shows its text again after recreate.
 */
package com.talrera.module.wwj;

import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.talrera.bean.AdServiceInnerInfo;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.main.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddWxWelfareDialogTest {

    @Test
    public void tappingTheWelfareOpensItsLinkAndCloses() {
        // The image and link point at StandInServer's base address, so the server has to be
        // running.
        StandInServer.start();
        App.myAccount = new Account();
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        AdServiceInnerInfo ad = new AdServiceInnerInfo();
        ad.image = StandInServer.base() + "/files/cover.png";
        ad.url = StandInServer.base() + "/h5/index.html";
        AddWxWelfareDialog dialog = AddWxWelfareDialog.newInstance(ad);
        // The tag "8" is also what the rotation test looks up.
        dialog.showAllowingLoss(host.getSupportFragmentManager(), "8");
        await(() -> dialog.getDialog() != null && dialog.getDialog().isShowing());

        dialog.getViewBinding().ivPic.performClick();
        // The web page is started from the host's shadow, so the intent is read there.
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The dialog closes itself after the tap, asynchronously, so this waits for it.
        await(() -> !dialog.isAdded());
    }

    @Test
    public void theWelfareRebuiltAfterARotationClosesItself() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // An empty AdServiceInnerInfo is enough, since only the dialog's fate after recreate is
        // checked.
        AddWxWelfareDialog.newInstance(new AdServiceInnerInfo()).showAllowingLoss(host.get().getSupportFragmentManager(), "8");
        await(() -> host.get().getSupportFragmentManager().findFragmentByTag("8") != null);
        host.recreate(); // the system rebuilds the dialog without its ad
        // The rebuilt dialog has no ad and removes itself, so the tag eventually finds nothing.
        await(() -> host.get().getSupportFragmentManager().findFragmentByTag("8") == null);
    }

    @Test
    public void theRulesRebuiltAfterARotationKeepTheirText() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        LivePlayShowDialog.newInstance("对准娃娃后下爪").showAllowingLoss(host.get().getSupportFragmentManager(), "rules");
        await(() -> host.get().getSupportFragmentManager().findFragmentByTag("rules") != null);
        host.recreate();
        LivePlayShowDialog[] rules = new LivePlayShowDialog[1];
        // The binding is created after the fragment is re-added, so the wait needs both before the
        // text is read.
        await(() -> (rules[0] = (LivePlayShowDialog) host.get().getSupportFragmentManager().findFragmentByTag("rules")) != null
                && rules[0].getViewBinding() != null);
        assertEquals("对准娃娃后下爪", rules[0].getViewBinding().tvContent.getText().toString());
    }
}
