/*
 * Shows the registration gift: a coin image, and the same coin text in two views. It binds its own
 * views with ButterKnife in onCreateView. When shown it reports "home_register" and posts MsgEvent
 * 2049. Tapping the image reports a second event, opens a live room when the gift names both a
 * doll and a room, and always dismisses.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chaojijia.shenzhen.R;
import com.talrera.bean.RegisterPackage;
import com.talrera.bean.other.WaWaListInfo;
import com.talrera.compose.bean.MsgEvent;
import com.talrera.module.wwj.WaWaLiveRoomActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

public class UserRegisterGiftDialog extends ExposedDialogFragment {

    /**
     * Set only by newInstance and not stored in the arguments, so it is null after recreation, and
     * onViewCreated then dismisses.
     */
    private RegisterPackage gift;

    @BindView(R.id.a6o)
    TextView tvCoin;
    @BindView(R.id.ci)
    ImageView base;
    @BindView(R.id.aas)
    TextView tvTitleCoin;

    public static UserRegisterGiftDialog newInstance(RegisterPackage registerGift) {
        Bundle bundle = new Bundle();
        UserRegisterGiftDialog dialog = new UserRegisterGiftDialog();
        dialog.setArguments(bundle);
        dialog.gift = registerGift;
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.gu);
        setCanceledOnTouchOutside(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.eb, container, false);
        // The returned Unbinder is not kept, so the bindings are never released from here.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.ci)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ci:
                APPUtils.reportEvent("home_register_button");

                // Both ids must be non-empty. dollId must be numeric text, because
                // Integer.parseInt throws NumberFormatException on anything else. fromType 1 is
                // set on the room item before the room is started.
                if (!TextUtils.isEmpty(gift.dollId) && !TextUtils.isEmpty(gift.roomId)) {
                    WaWaListInfo itemBean = new WaWaListInfo();
                    itemBean.setRoomId(gift.roomId);
                    itemBean.setDollId(Integer.parseInt(gift.dollId));
                    itemBean.fromType = 1;
                    WaWaLiveRoomActivity.start(getActivity(), itemBean);
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A null gift dismisses before the report and the event post below, so neither happens.
        if (gift == null) {
            dismissAllowingStateLoss();
            return;
        }

        if (!TextUtils.isEmpty(gift.coinPic)) {
            ImageUtil.loadImg(base, gift.coinPic);
        }
        tvCoin.setText(gift.coin);
        tvTitleCoin.setText(gift.coin);

        APPUtils.reportEvent("home_register");

        EventBus.getDefault().post(MsgEvent.obtain(2049));
    }
}
