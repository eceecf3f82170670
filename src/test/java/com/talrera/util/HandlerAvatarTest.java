/*
 * Signs in a user whose avatar is a key on the image host, runs HandlerAvatar.downloadAvatar, and
 * waits until the account's avatar has been replaced by a PhotoServlet path ending in .jpg.
 */
package com.talrera.util;

import static org.junit.Assert.assertTrue;

import com.talrera.Screens;
import com.talrera.module.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HandlerAvatarTest {

    @Test
    public void mirrorsTheAvatarIntoOwnStorageAndTellsTheServer() throws Exception {
        StandInServer.start();
        new Screens();
        Screens.signIn("avatar-user");
        // a stored picture's key: the image host of the settings (the stand-in server's files)
        App.myAccount.data.userAvatar = "cover.png";
        HandlerAvatar.downloadAvatar();
        // The new key arrives asynchronously, so Screens.await keeps polling until it appears.
        Screens.await(() -> App.myAccount.data.userAvatar.startsWith("PhotoServlet/"));
        assertTrue(App.myAccount.data.userAvatar.endsWith(".jpg"));
    }
}
