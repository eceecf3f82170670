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
        // image and upload hosts of this run: the stand-in server's files and its storage
        String images = App.LOADIMAGE_URL, upload = App.qiNiuUploadUrl;
        App.LOADIMAGE_URL = StandInServer.base() + "/files/";
        App.qiNiuUploadUrl = StandInServer.base() + "/upload";
        try {
            App.myAccount.data.userAvatar = "cover.png";
            HandlerAvatar.downloadAvatar();
            Screens.await(() -> App.myAccount.data.userAvatar.startsWith("PhotoServlet/"));
            assertTrue(App.myAccount.data.userAvatar.endsWith(".jpg"));
        } finally {
            App.LOADIMAGE_URL = images;
            App.qiNiuUploadUrl = upload;
        }
    }
}
