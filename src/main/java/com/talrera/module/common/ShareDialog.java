/*
 * Shows a share dialog for the share parameters given to newInstance and lets the user share to
 * Douyin, either as a picture or as a mini-app card sent to a friend. onViewCreated calls
 * initData, which fills the share text, falls back to default title and content, and wires the two
 * share rows. Each row goes through APPUtils.beforeJumpToOtherApp, and its callback only goes on
 * to the share when it reports result code 2. The close icon dismisses the dialog and may post the
 * event 2006 to EventBus.
 */
package com.talrera.module.common;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.open.aweme.base.MicroAppObject;
import com.chaojijia.shenzhen.R;
import com.chaojijia.shenzhen.douyinapi.DouYinShareManager;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.talrera.util.WebShareParam;

import de.greenrobot.event.EventBus;

public class ShareDialog extends CompatDialog {

    @BindView(R.id.rt)
    LinearLayout llDy;
    @BindView(R.id.ru)
    LinearLayout llDyHaoYou;
    @BindView(R.id.o4)
    ImageView ivClose;
    @BindView(R.id.aa1)
    TextView tvShareTitle;
    @BindView(R.id.fr)
    ConstraintLayout llContainer;

    /**
     * Set in initData from shareParam, each with a fallback when empty; content becomes the title
     * of the mini-app card in shareToFriend.
     */
    private String title, content;
    private WebShareParam shareParam;
    public String platform;
    private Context context;

    /**
     * The host activity must be a BaseActivity, because it is cast before being passed to the
     * share manager along with the picture URL.
     */
    private void sharePicToDouYin() {
        DouYinShareManager.INSTANCE.sharePicToDouYin((BaseActivity) getActivity(), shareParam.getPicurl());
    }

    private void onDouYinClick(View view) {
        jumpThenShare(0);
    }

    private void onDouYinFriendClick(View view) {
        jumpThenShare(1);
    }

    /**
     * Only result code 2 leads to a share; any other code returns at once. For example, type 1
     * with code 2 calls shareToFriend, while type 0 with code 1 does nothing. A type other than 0
     * or 1 is ignored.
     */
    private void handleJumpResult(int type, int resultCode) {
        if (resultCode != 2) {

            return;
        }

        switch (type) {
            case 0:
                sharePicToDouYin();
                break;
            case 1:
                shareToFriend();
                break;
        }
    }

    /**
     * The cover image btp is required: if it is null a toast is shown and nothing is shared.
     */
    private void shareToFriend() {
        if (shareParam.btp == null) {
            com.talrera.compose.util.ToastUtil.show("分享小程序封面图不能为空！");
            return;
        }
        MicroAppObject microAppObject = new MicroAppObject();
        microAppObject.title = content;

        DouYinShareManager.INSTANCE.shareToDouYinFriend(
                (BaseActivity) getActivity(),
                microAppObject,
                shareParam.btp);
    }

    /**
     * The lambda captures type so the asynchronous callback knows which share the user chose.
     */
    private void jumpThenShare(final int type) {
        APPUtils.beforeJumpToOtherApp((BaseActivity) getActivity(),
                resultCode -> handleJumpResult(type, resultCode));
    }

    /**
     * The context and param are kept only in fields, not in the arguments Bundle. A fragment
     * rebuilt from saved state therefore has a null shareParam, and initData dismisses it.
     */
    public static ShareDialog newInstance(Context context, WebShareParam param) {
        ShareDialog dialog = new ShareDialog();
        dialog.context = context;
        dialog.shareParam = param;
        return dialog;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.e6;
    }

    /**
     * Runs from onViewCreated, so the bound views already exist. With a null shareParam it shows a
     * toast, dismisses, and returns before any click listener is set. The share text is parsed as
     * HTML and is only set when it is non-empty.
     */
    protected void initData() {
        setCanceledOnTouchOutside(true);

        if (shareParam == null) {
            com.talrera.compose.util.ToastUtil.show("分享内容不能为空！");
            dismissAllowingStateLoss();
            return;
        }

        if (!TextUtils.isEmpty(shareParam.getText())) {
            tvShareTitle.setText(Html.fromHtml(shareParam.getText()));
        }
        title = shareParam.getTitle();
        if (TextUtils.isEmpty(title)) {
            title = App.mContext.getString(com.lihang.R.string.app_name);
        }

        content = shareParam.getContent();
        if (TextUtils.isEmpty(content)) {
            content = "@你，送你一份新人大礼包";
        }

        llDy.setOnClickListener(view -> onDouYinClick(view));
        llDyHaoYou.setOnClickListener(view -> onDouYinFriendClick(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gw);
    }

    /**
     * Dismisses first in every case. For the close icon, 2006 is posted only when shareParam
     * exists and isCloseWeb() is true.
     */
    @OnClick({R.id.o4})
    public void onViewClicked(View view) {
        dismissAllowingStateLoss();
        switch (view.getId()) {
            case R.id.o4:
                if (shareParam != null && shareParam.isCloseWeb())
                    EventBus.getDefault().post(2006);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }
}
