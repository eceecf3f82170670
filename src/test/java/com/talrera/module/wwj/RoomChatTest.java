/*
 * Robolectric tests of the live room's chat, plus static helpers that other room tests reuse to
 * sign in, enter anchor 1001's room, and find and tap views or dialogs by their text. Lines typed
 * go to IMStandIn as groupchat and show in the chat list, and a blank line is refused with a
 * toast. A second client writes a line from another user over a raw socket. Reporting that line
 * without a reason is refused, and with one it reaches StandInServer as game/anchor/reportUser.
 */
package com.talrera.module.wwj;

import static com.talrera.module.main.HomeActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.chaojijia.shenzhen.R;
import com.talrera.Screens;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.im.IMClient;
import com.talrera.module.app.AppConfig;
import com.talrera.module.main.HomeActivityTest;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.myinfo.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

import server.IMStandIn;
import server.StandInServer;

/** The room's chat: lines typed go out as groupchat and show in the list; a line of another is reported. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {
    private Screens screens;
    private WaWaFragment room;

    /** Signed in with the IM connected, a screen of the app on top (what the room is started from). */
    static PhoneLoginActivity signedIn(Screens screens) throws Exception {
        SignedIn.newUser();
        AppConfig.getDispatchAddress(); // the IM connects as at home
        await(() -> IMClient.getIns().isIMConnected());
        // The room needs an activity to start from; a PhoneLoginActivity with "type" 2 serves as
        // that screen.
        Intent host = new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class).putExtra("type", 2);
        return screens.open(PhoneLoginActivity.class, host);
    }

    /** Enters the room of anchor 1001 as app://jumpRoom does, and gives its fragment. */
    static WaWaFragment enter(Screens screens, Activity from) throws Exception {
        // Earlier taps are forgotten, so the start below is not taken for a repeat.
        HomeActivityTest.forgetTaps();
        WaWaListInfo info = new WaWaListInfo();
        // Only the anchor is given; the room fetches the rest when it starts.
        info.anchorId = "1001";
        WaWaLiveRoomActivity.start(from, info);
        await(() -> screens.started(WaWaLiveRoomActivity.class));
        // The room activity is built from the very intent that was started, so its extras arrive.
        WaWaLiveRoomActivity a = screens.open(WaWaLiveRoomActivity.class, screens.lastStarted(WaWaLiveRoomActivity.class));
        WaWaFragment[] f = new WaWaFragment[1];
        await(() -> {
            // Fragments without a view are skipped; if several match, the last one in the list is
            // kept.
            for (Fragment g : a.getSupportFragmentManager().getFragments()) if (g instanceof WaWaFragment && g.getView() != null) f[0] = (WaWaFragment) g;
            return f[0] != null;
        });
        return f[0];
    }

    /** The shown view under root whose text contains text, or null. */
    public static View text(View root, String text) {
        // Views that are not VISIBLE, and all their children, are skipped, whether INVISIBLE or
        // GONE.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        // Matches on contains, not equality; the root is tried before its children, depth first,
        // and the first match wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = text(((ViewGroup) root).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** Taps the text (its nearest clickable parent). */
    static void tap(View root, String label) {
        View v = text(root, label);
        assertNotNull("no " + label, v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Idling lets what the click posted run before the caller checks its effect.
        ShadowLooper.idleMainLooper();
    }

    /** The dialog fragment shown by the fragment manager's owner with text, or null. */
    static DialogFragment dialog(List<Fragment> fragments, String text) {
        for (Fragment f : fragments) {
            // Needs a created view; the first dialog in the list that contains the text is
            // returned.
            if (f instanceof DialogFragment && f.getView() != null && text(f.getView(), text) != null) return (DialogFragment) f;
        }
        return null;
    }

    @Before
    public void enterRoom() throws Exception {
        screens = new Screens();
        room = enter(screens, signedIn(screens));
    }

    @After
    public void tearDown() {
        screens.closeAll();
        SignedIn.end();
        IMStandIn.reset();
    }

    private int lines() {
        int n = 0;
        // Counts only groupchat lines of text type among those IMStandIn received, so other IM
        // traffic is not counted.
        for (String l : IMStandIn.received()) if (l.contains("type=\"groupchat\"") && l.contains("newstype=\"text\"")) n++;
        return n;
    }

    @Test
    public void typedLinesGoOutAndShowInTheListAnEmptyOneIsRefused() {
        View v = room.getView();
        for (String line : new String[]{"你好", "第二句"}) {
            // The input has to be opened for each line before text is set and sent.
            v.findViewById(R.id.iv_danmu).performClick();
            ((EditText) v.findViewById(R.id.edit_message)).setText(line);
            v.findViewById(R.id.tv_message_send).performClick();
        }
        // Both lines have gone out and the second one is shown, so the first one must be there as
        // well.
        await(() -> lines() == 2 && text(v.findViewById(R.id.rv_chat), "第二句") != null);
        assertTrue(IMStandIn.received().toString().contains("<body>你好</body>"));
        assertNotNull(text(v.findViewById(R.id.rv_chat), "你好"));

        ((EditText) v.findViewById(R.id.edit_message)).setText("  ");
        v.findViewById(R.id.tv_message_send).performClick();
        assertEquals("请输入内容再发送哦", ShadowToast.getTextOfLatestToast());
        // Idling for a second lets anything delayed go out; the count staying at 2 shows that
        // nothing was sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(2, lines());
    }

    @Test
    public void anotherUsersLineIsReportedWithAReason() throws Exception {
        // The IM address is host:port.
        String[] im = IMStandIn.address().split(":");
        // A second client that announces uid 200099 and sends a groupchat text to room 2001 of
        // anchor 1001; the socket is closed once the line shows.
        try (Socket other = new Socket(im[0], Integer.parseInt(im[1]))) {
            OutputStream out = other.getOutputStream();
            out.write(("<stream sid=\"s\" uid=\"200099\"/>\n<message type=\"groupchat\" from=\"200099@mk\" to=\"live_route.mk\" id=\"o1\""
                    + " nick=\"路人\" newstype=\"text\" anchorId=\"1001\" roomid=\"2001\"><body>加油</body></message>\n").getBytes(StandardCharsets.UTF_8));
            out.flush();
            // The chat list shows the line as the nick, a full-width colon, and the body.
            await(() -> text(room.getView().findViewById(R.id.rv_chat), "路人：加油") != null);
        }
        // Tapping another user's line opens a dialog offering to report it.
        tap(room.getView().findViewById(R.id.rv_chat), "路人：加油");
        await(() -> dialog(room.getChildFragmentManager().getFragments(), "举报") != null);
        tap(dialog(room.getChildFragmentManager().getFragments(), "举报").getView(), "举报");
        await(() -> dialog(room.getChildFragmentManager().getFragments(), "弹幕内容：加油") != null);
        View report = dialog(room.getChildFragmentManager().getFragments(), "弹幕内容：加油").getView();

        // Without a reason the report is refused with a toast, and nothing is sent.
        tap(report, "提交"); // no reason: refused
        assertEquals("请输入举报原因（限20个字）", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_reason)).setText("刷屏");
        tap(report, "提交");
        await(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        List<java.util.Map<String, String>> kept = StandInServer.kept("game/anchor/reportUser");
        // The map keeps the reported user, the anchor, the reason, and the chat line; this
        // compares its toString, so key order matters.
        assertEquals("{reportedUserId=200099, anchorId=1001, content=刷屏, chatMessage=加油, route=api/game/anchor/reportUser}",
                String.valueOf(kept.get(kept.size() - 1)));
    }
}
