/*
 * Shows a dialog about youth mode whose texts depend on whether Account reports the mode as open.
 * A tap on the close view dismisses it. A tap on the mode view shows a loading indicator and asks
 * MiniUtils to check loading. The callback hides the indicator, then either opens the teenMode
 * path through MiniManager or shows a toast, and dismisses in both cases. The generated binding
 * class fills the view fields and routes both taps to onClick.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaojijia.shenzhen.R;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.base.CompatDialog;
import com.dorsavik.minisdk.MiniManager;
import com.dorsavik.minisdk.MiniUtils;

public class YouthModeDialog extends CompatDialog {

    @BindView(R.id.a6s)
    TextView tvContent;
    @BindView(R.id.a95)
    TextView tvMode;
    @BindView(com.dorsavik.minisdk.R.id.tv_title)
    TextView tvTitle;

    /**
     * Arguments are an empty Bundle; nothing is read back from them.
     */
    public static YouthModeDialog newInstance() {
        Bundle args = new Bundle();
        YouthModeDialog fragment = new YouthModeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.ee;
    }

    @OnClick({R.id.aae, R.id.a95})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aae:
                dismissAllowingStateLoss();
                break;
            case R.id.a95:
                showLoadingProgress();
                MiniUtils.checkMiniLoad(this::handleMiniLoadResult);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a style without a window title, so the tvTitle view serves as the heading.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gu);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the open branch rewrites the title and the mode button; otherwise both keep the
        // text from the layout, and only the content names the app.
        if (Account.isYouthOpen()) {
            tvTitle.setText(App.mContext.getString(R.string.vg, "开启"));
            tvContent.setText(App.mContext.getString(R.string.vf));
            tvMode.setText(App.mContext.getString(R.string.vd, "关闭"));
        } else {
            tvContent.setText(App.mContext.getString(R.string.ve, App.mContext.getString(com.lihang.R.string.app_name)));
        }
    }

    private void handleMiniLoadResult(boolean success) {
        dismissLoadingProgress();

        if (success) {
            MiniManager.getInstance().openUniToPath("pages/loading/index?path=teenMode");
        } else {
            ToastUtil.show(App.mContext.getString(R.string.pc));
        }
        // Runs after both outcomes; dismissAllowingStateLoss avoids the exception plain dismiss
        // throws once the host state has been saved.
        dismissAllowingStateLoss();
    }
}
