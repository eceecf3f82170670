package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chaojijia.shenzhen.R;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;

/**
 * Tells a user whose login was refused that the account or the device is banned; the server's
 * message (App.myAccount.msg, the refused login's answer) says why.
 */
public class BanDialog extends CompatDialog {

    /**
     * @param type what is banned: "账号" or "设备"
     */
    public static BanDialog newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("type", type);
        BanDialog dialog = new BanDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_ban;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.gu);
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText("您的" + getArguments().getString("type") + "已被封禁");
        String reason = App.myAccount == null ? null : App.myAccount.msg;
        ((TextView) view.findViewById(R.id.tv_msg)).setText(TextUtils.isEmpty(reason) ? "如有疑问请联系客服" : reason);
        view.findViewById(R.id.tv_ok).setOnClickListener(v -> dismissAllowingStateLoss());
    }
}
