/*
 * Dialog that shows an anchor's next live time and lets the user book it. newInstance hands the
 * preview list to the dialog through a field. onViewCreated then applies the optional background
 * and button images from MyContext, takes the first preview entry and shows its time. Either
 * reserve button calls reserveLive, which sends the booking for that entry or, with no entry, only
 * shows the toast and closes.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.talrera.bean.MainLiveData
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.base.MyContext
import com.talrera.net.DollService
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogYuyuePushBinding
import org.json.JSONObject

class PreviewLiveDialog : CompatDialogK<DialogYuyuePushBinding>() {

    /**
     * Set through newInstance, not through the arguments Bundle. Null or empty means no live is
     * scheduled.
     */
    var previewList: List<MainLiveData.PreviewInfo>? = null
    /**
     * First entry of previewList, picked in onViewCreated. reserveLive uses it to choose between a
     * request and a plain close.
     */
    var previewInfo: MainLiveData.PreviewInfo? = null

    companion object {
        /**
         * The arguments Bundle stays empty. The list is only assigned to a field.
         */
        @JvmStatic
        fun newInstance(
            previewList: List<MainLiveData.PreviewInfo>?
        ): PreviewLiveDialog {
            val args = Bundle()
            val fragment = PreviewLiveDialog()
            fragment.arguments = args
            fragment.previewList = previewList
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setMyCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {

            // The background image is replaced only when MyContext gives a non-empty address.
            // Otherwise the layout's own background stays.
            if (!TextUtils.isEmpty(MyContext.appointmentBox)) {
                ImageUtil.loadImg(this.viewBg, MyContext.appointmentBox)
            }

            // A configured button image replaces the text button. Only one of the two is visible
            // at a time.
            if (!TextUtils.isEmpty(MyContext.appointmentButton)) {
                hideView(tvPush)
                showView(ivPush)
                ImageUtil.loadImg(this.ivPush, MyContext.appointmentButton)
            } else {
                hideView(ivPush)
                showView(tvPush)
            }

            // previewTime is treated as seconds and turned into milliseconds, so 90 becomes 90000.
            // The !! throws if the first entry has a null previewTime.
            previewList?.takeIf { it.isNotEmpty() }
                ?.apply {
                    previewInfo = get(0)
                    tvLiveTime.text =
                        "下次直播时间：\n${FormatUtils.transformToDateYMD_hms(previewInfo?.previewTime!! * 1000)}"
                } ?: run {
                // 列表为空时显示默认文案
                tvLiveTime.text = "下次直播时间：敬请期待"
            }

            ivPush.setOnClickListener {
                reserveLive()
            }

            tvPush.setOnClickListener {
                reserveLive()
            }
            // The empty listener keeps taps on the background from reaching anything underneath
            // it.
            viewBg.setOnClickListener {
                // 消费点击事件
            }
        }

    }

    /**
     * With a preview entry, sends anchorId and previewId to reqLiveReserve and shows the toast and
     * closes only when the callback code is above 0. Otherwise the dialog stays open. With no
     * entry, it shows the same toast and closes without a request.
     */
    private fun reserveLive() {
        previewInfo?.apply {
            val mDollService: DollService =
                App.retrofit.create(DollService::class.java)
            mDollService.reqLiveReserve(
                anchorId,
                previewId
            ).enqueue(
                object : Tcallback<BaseEntity<JSONObject?>>() {
                    override fun onCallback(result: BaseEntity<JSONObject?>?, code: Int) {
                        if (code > 0) {
                            ToastUtil.show("预约成功")
                            dismissAllowingStateLoss()
                        }
                    }
                })
        } ?: run {
            ToastUtil.show("预约成功")
            dismissAllowingStateLoss()
        }
    }

}
