/*
 * Shows the details of one coupon passed to newInstance: its name, bonus coins, the top-up rule
 * and the expiry time. The coupon is kept in a field rather than the arguments, so a null coupon
 * makes the dialog dismiss itself in onViewCreated. The action button opens the coupon page
 * through MiniManager and closes the dialog.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.UserCouponIq;
import com.talrera.module.base.CompatDialog;
import com.talrera.util.APPUtils;
import com.dorsavik.minisdk.MiniManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UserCouponDialog extends CompatDialog {

    @BindView(com.dorsavik.minisdk.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.aa9)
    TextView tvSpContent;
    @BindView(R.id.a6o)
    TextView tvCoin;
    @BindView(R.id.a71)
    TextView tvCouponRule;
    @BindView(R.id.a78)
    TextView tvDeadTime;

    private UserCouponIq coupon;

    public static UserCouponDialog newInstance(UserCouponIq item) {
        Bundle bundle = new Bundle();
        UserCouponDialog dialog = new UserCouponDialog();
        dialog.setArguments(bundle);
        dialog.coupon = item;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.h_);
    }

    /**
     * Opens a fixed mini-program path, then dismisses.
     */
    @OnClick(R.id.a90)
    public void onViewClicked() {
        MiniManager.getInstance().openUniToPath("pages/loading/index?path=coupon");
        dismissAllowingStateLoss();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (coupon == null) {
            dismissAllowingStateLoss();
            return;
        }
        if (!TextUtils.isEmpty(coupon.coupon_name)) {
            tvSpContent.setText(coupon.coupon_name);
        }
        tvCoin.setText(coupon.coupon_extra);
        // coupon_condition is divided by 100 as a float and turned into a string before
        // APPUtils.subZeroAndDot. For example, 1000 becomes "10.0"; the bonus coin text fills the
        // second %s.
        tvCouponRule.setText(String.format("单次充值满%s元送%s金币", APPUtils.subZeroAndDot(coupon.coupon_condition / 100.0f + ""), coupon.coupon_extra));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // coupon_end is in seconds; multiplying by the long 1000L gives milliseconds without int
        // overflow, so 1 becomes 1000 ms. The date is formatted in the device's default time zone.
        String date = sdf.format(new Date(coupon.coupon_end * 1000L));
        tvDeadTime.setText(date + "前有效");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fd;
    }
}
