package com.talrera.guest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talrera.module.account.Account;
import com.talrera.module.main.LoginActivity;

/**
 * Taps that need a signed-in user: a guest (no session) goes to the login page instead.
 */
public class GuestHelper {

    /**
     * @return true when the tap is taken here (the login page opens), false when it may go on
     */
    public static boolean interceptClick(Context context) {
        if (!Account.isSidInvalid()) {
            return false;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
