package com.talrera.guest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talrera.module.account.Account;
import com.talrera.module.main.LoginActivity;

/**
 * Guest mode: what a visitor without a session may not do opens the login page instead.
 */
public class GuestHelper {

    /**
     * True (and the login page opens) when there is no session, so the caller drops the tap.
     */
    public static boolean interceptClick(Context context) {
        if (!Account.isSidInvalid()) return false;
        if (context != null) {
            Intent intent = new Intent(context, LoginActivity.class);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
        return true;
    }
}
