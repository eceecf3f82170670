/*
 * A configurable message dialog. Static factories pick a layout, chained setters store text,
 * colours, images, listeners and countdowns in fields, and onViewCreated applies these to
 * whichever views the inflated layout contains. Clicks on the negative, positive or close view
 * call the matching listener and then dismiss. The positive button can first save the shown image
 * to storage once permission is granted. A nextTime countdown on a CircleClock, or a time
 * countdown shown on the positive button, ends as a negative click. Settings live only in fields,
 * so the setters must be called before the dialog's view is created.
 */
package com.talrera.module.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import com.chaojijia.shenzhen.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.live.NextUserIq;
import com.talrera.compose.util.ToastUtil;
import com.talrera.module.app.App;
import com.talrera.module.base.MyContext;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CircleClock;

import java.util.List;

public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {

    private View.OnClickListener clickListener;
    private View.OnClickListener closeListener;
    private View.OnClickListener negativeListener;
    private CharSequence msg = "";
    /**
     * closeShown defaults to true. singleButton hides the negative button and resizes the positive
     * one.
     */
    private boolean singleButton, closeShown = true, msgHidden; // 只有确认一个按钮
    /**
     * A zero colour or resource means unset, and onViewCreated skips it. A layoutRes of 0 falls
     * back to d3 in onCreateView.
     */
    private int positiveColor, negativeColor, imageSrcRes, imageTitleRes = 0, imageMsgRes = 0,
            layoutRes = 0;/*弹窗类型*/
    private CharSequence title, negativeText, positiveText;
    private String imageMsgUrl;
    /**
     * Countdown length in seconds. Each tick overwrites it with the seconds left, so getTime()
     * reports the remaining time.
     */
    private long time;
    /**
     * CircleClock countdown in seconds, capped at 10 in onViewCreated. When it is above zero it
     * takes precedence over time.
     */
    private long nextTime;
    private boolean saveImageMsg = false;


    /**
     * Kept so that onDestroy can cancel it before onFinish fires on a destroyed dialog.
     */
    private CountDownTimer countDownTimer;
    /**
     * Assigned only for layout dm; the save-image click path reads it.
     */
    private ImageView imageView;

    /**
     * Uses layout d3 and an empty arguments bundle.
     */
    public static MessageDialog newCleanIns() {
        Bundle bundle = new Bundle();
        MessageDialog dialog = new MessageDialog();
        dialog.layoutRes = R.layout.d3;
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * The negative text is empty, so setText is skipped for it and the negative button keeps the
     * layout's own text.
     */
    public static MessageDialog newComposeDoll() {
        return newCleanIns()
                .setLayoutRes(R.layout.dc)
                .setMsg(App.mContext.getString(R.string.kk))
                .setButton("", "已了解，弹窗退下");
    }

    /**
     * Style 1 selects d7 and any other value selects d6. No arguments bundle is set here.
     */
    public static MessageDialog newIns(int style) {
        MessageDialog dialog = new MessageDialog();
        dialog.layoutRes = style == 1 ? R.layout.d7 : R.layout.d6;
        return dialog;
    }

    public static MessageDialog newInstance() {
        Bundle bundle = new Bundle();
        MessageDialog dialog = new MessageDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * When req is 0, the text urges the user to press start before the countdown ends. Otherwise
     * the next doll's price and name are filled in, e.g. price 30 and name "Bear" give
     * "...30币Bear".
     */
    public static MessageDialog newNextDollChange(NextDollChangeIq nextUserIq) {
        MessageDialog dialog = newInstance();
        String msg, positive;
        NextUserIq query = nextUserIq.query;
        if (query.req == 0) {
            msg = "倒数完之后，还不点开始就算取消哦";
            positive = "马上开始";
        } else {
            String format = "娃娃都被带走了不妨抓这个～%s币%s";
            msg = String.format(format, query.dollPrice, query.dollName);
            positive = "开始游戏";
        }
        dialog.setLayoutRes(R.layout.ec).setMsg(msg).setButton("我放弃", positive);
        return dialog;
    }

    /**
     * Leaves the arguments unset and uses the given layout as is.
     */
    public static MessageDialog newInstance(int layoutRes) {
        MessageDialog dialog = new MessageDialog();
        dialog.layoutRes = layoutRes;
        return dialog;
    }

    public long getTime() {
        return time;
    }

    /**
     * 隐藏文字
     */
    public MessageDialog hideMsg() {
        msgHidden = true;
        return this;
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onClick(View v) {
        // v0 is the negative button, wb and wc are positive buttons, and close is the close icon.
        // Each path calls its own listener and then dismisses with state loss allowed.
        switch (v.getId()) {
            case R.id.v0:
                if (negativeListener != null) negativeListener.onClick(v);
                dismissAllowingStateLoss();
                break;
            case R.id.wb:
            case R.id.wc:
                // 保存图片
                if (imageView != null && saveImageMsg) {
                    // Saving happens only when the layout has the image view (layout dm) and
                    // setSaveImageMsg(true) was called; otherwise this behaves as a plain positive
                    // click.
                    XXPermissions.with(getContext())
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(@NonNull List<String> permissions, boolean all) {
                                    // The current drawable is saved as a JPEG; an empty returned
                                    // path counts as failure. The click listener and dismissal run
                                    // whether or not the save worked.
                                    Bitmap bitmap = FileUtil.drawableToBitmap(imageView.getDrawable());
                                    String path = FileUtil.saveBitmap(getActivity(), bitmap, Bitmap.CompressFormat.JPEG);
                                    LogUtil.dx("保存图片path:" + path);
                                    if (!TextUtils.isEmpty(path)) {
                                        ToastUtil.show("保存成功");
                                    } else {
                                        ToastUtil.show("保存失败");
                                    }
                                    if (clickListener != null) clickListener.onClick(v);
                                    dismissAllowingStateLoss();
                                }

                                // If permission is refused, the dialog stays open and
                                // clickListener is not called.
                                @Override
                                public void onDenied(@NonNull List<String> permissions, boolean never) {
                                    OnPermissionCallback.super.onDenied(permissions, never);
                                    ToastUtil.show("您已拒绝存储权限，保存失败");
                                }
                            });

                } else {
                    if (clickListener != null) clickListener.onClick(v);
                    dismissAllowingStateLoss();
                }
                break;
            case com.taobao.weex.R.id.close:
                if (closeListener != null) closeListener.onClick(v);
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.h_);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Covers newInstance() and any instance whose layout was never set.
        if (layoutRes == 0) {
            layoutRes = R.layout.d3;
        }
        View view = inflater.inflate(layoutRes, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        /*图片*/
        ImageView image = view.findViewById(R.id.ci);
        if (null != image && 0 != imageSrcRes) {
            image.setImageResource(imageSrcRes);
        }
        TextView message = view.findViewById(com.lihang.R.id.message);
        if (null != message) {
            if (!TextUtils.isEmpty(msg)) {
                // Text is treated as HTML only when it contains a closing tag marker, e.g.
                // "<b>hi</b>"; "a < b" is set as plain text.
                if (msg.toString().contains("</")) {
                    message.setText(Html.fromHtml(msg.toString()));
                } else {
                    message.setText(msg);
                }
            } else hideView(message);
            // hideMsg() wins even when a message was set.
            if (msgHidden) hideView(message);
        }

        TextView titleTv = view.findViewById(com.lihang.R.id.title);
        if (null != titleTv) {
            // A null or empty title collapses the title view rather than leaving a blank gap.
            if (TextUtils.isEmpty(title)) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(title);
            }
        }

        TextView negativeButton = view.findViewById(R.id.v0);
        TextView positiveButton = view.findViewById(R.id.wb);
        ImageView close = view.findViewById(com.taobao.weex.R.id.close);
        if (null != negativeButton) {
            negativeButton.setOnClickListener(this);
        }
        if (null != positiveButton) {
            positiveButton.setOnClickListener(this);
        }

        if (singleButton) {
            // This branch needs the positive button to exist inside a ConstraintLayout. It takes
            // 71.1% of the width on d3 and 51.2% on other layouts, with a 192:38 aspect ratio.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) positiveButton.getLayoutParams();
            if (layoutRes == R.layout.d3) {
                layoutParams.matchConstraintPercentWidth = 0.711f;
            } else layoutParams.matchConstraintPercentWidth = 0.512f;
            layoutParams.dimensionRatio = "192:38";
            positiveButton.setLayoutParams(layoutParams);

            if (negativeButton != null) hideView(negativeButton);
        } else {
            if (negativeButton != null) showView(negativeButton);
            if (positiveButton != null) showView(positiveButton);
        }

        if (null != close) {
            // The listener is attached even when the icon is hidden, so it still works if the view
            // is shown later.
            close.setVisibility(closeShown ? View.VISIBLE : View.GONE);
            close.setOnClickListener(this);
        }

        // Only non-zero values are applied, and 0 means unset. These setText calls assume both
        // buttons exist.
        if (negativeColor != 0) {
            negativeButton.setTextColor(negativeColor);
        }
        if (positiveColor != 0) {
            positiveButton.setTextColor(positiveColor);
        }
        // Empty texts are skipped, so the layout's default button text remains.
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        // 图片弹窗设定url
        if (layoutRes == R.layout.dm) {
            // The resource image takes precedence over the URL when both are set.
            imageView = view.findViewById(com.lihang.R.id.image);

            if (imageMsgRes != 0) {
                imageView.setImageResource(imageMsgRes);
            } else if (!TextUtils.isEmpty(imageMsgUrl)) {
                ImageUtil.loadImg(imageView, imageMsgUrl);
            }
        }

        // 倒计时结束后按取消处理
        if (nextTime > 0) {
            // The clock's max is fixed at 10 seconds, e.g. setNextTime(15) starts it at 10.
            CircleClock circleClock = view.findViewById(R.id.o3);
            circleClock.setMax(10);
            nextTime = Math.min(10, nextTime);
            circleClock.setLeftSecs((int) nextTime);
            circleClock.setTimeFinishListener(() -> onNegativeClicked(negativeButton));
            circleClock.start();
        } else if (time > 0) {
            // With positiveText "确定" and time 5, the button first reads "确定（5s）" and counts down
            // once a second.
            positiveButton.setText(String.format("%s（%ds）", positiveText, time));
            countDownTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, e.g. 4300 ms remaining shows as 4.
                    time = millisUntilFinished / 1000;
                    positiveButton.setText(String.format("%s（%ds）", positiveText, time));
                }

                @Override
                public void onFinish() {
                    // This app-wide flag is set before the negative listener runs, so the listener
                    // can already see it.
                    MyContext.isBjRestoreTimeOut = true;
                    if (negativeListener != null) negativeListener.onClick(negativeButton);
                    dismissAllowingStateLoss();
                }
            };
            countDownTimer.start();
        }

    }

    /**
     * The CircleClock finish path uses this, so a timeout behaves exactly like tapping the
     * negative button.
     */
    private void onNegativeClicked(TextView negativeButton) {
        if (negativeListener != null) negativeListener.onClick(negativeButton);
        dismissAllowingStateLoss();
    }


    /**
     * An empty text keeps the layout's default label for that button.
     */
    public MessageDialog setButton(CharSequence negativeText, CharSequence positiveText) {
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        return this;
    }

    public MessageDialog setButtonColor(int negativeColor, int positiveColor) {
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
        return this;
    }

    public MessageDialog setCanceledOnOutside(boolean canceledOnOutside) {
        setCanceledOnTouchOutside(canceledOnOutside);
        return this;
    }

    public MessageDialog setCloseShow() {
        closeShown = true;
        return this;
    }

    public MessageDialog setCloseShow(boolean closeShown) {
        this.closeShown = closeShown;
        return this;
    }

    /**
     * 图片
     */
    public MessageDialog setImageMsg(int imageMsgRes) {
        this.imageMsgRes = imageMsgRes;
        return this;
    }

    public MessageDialog setImageMsg(String imageMsgStr) {
        this.imageMsgUrl = imageMsgStr;
        return this;
    }

    public MessageDialog setImageSrc(int imageSrcRes) {
        this.imageSrcRes = imageSrcRes;
        return this;
    }

    public MessageDialog setImageTitle(int imageTitleRes) {
        this.imageTitleRes = imageTitleRes;
        return this;
    }

    public MessageDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public MessageDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public MessageDialog setNegativeListener(View.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public MessageDialog setNextTime(long nextTime) {
        this.nextTime = nextTime;
        return this;
    }

    /**
     * This writes the same field as setNegativeListener, so whichever is called last wins.
     */
    public MessageDialog setOnCancelListener(View.OnClickListener cancelListener) {
        this.negativeListener = cancelListener;
        return this;
    }

    public MessageDialog setOnClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public MessageDialog setOnCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
        return this;
    }

    /**
     * Takes effect only on the dm layout, where the image view exists.
     */
    public MessageDialog setSaveImageMsg(boolean saveImageMsg) {
        this.saveImageMsg = saveImageMsg;
        return this;
    }


    /**
     * Seconds; ignored when nextTime is also above zero.
     */
    public MessageDialog setTime(long time) {
        this.time = time;
        return this;
    }

    /**
     * 标题
     */
    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * Needs a layout whose positive button sits in a ConstraintLayout, since onViewCreated casts
     * its layout params.
     */
    public MessageDialog singleButton() {
        singleButton = true;
        return this;
    }

}
