/*
 * Shows a dialog that lists welfare entries, one row per TwInnerInfo, each styled and labelled by
 * its type and status. newInstance hands over the list and the home flag through fields only, so
 * an instance shown without them closes itself when its view is created. The adapter's convert
 * chooses the title, description, colours and which status views are visible; a type-4 row also
 * starts the one shared countdown, which onDestroy cancels. Tapping a row's action view routes by
 * type through onItemClick and dismisses the dialog, while the close button dismisses it and, when
 * opened from home, calls back on HomeActivity.
 */
package com.talrera.module.main

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.talrera.bean.other.TomorrowWelfareInfo.TWelfareInnerInfo as TwInnerInfo
import com.talrera.module.app.AppConfig
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.util.APPUtils
import com.talrera.view.ShapeText
import com.talrera.view.ShapeView
import com.talrera.voicebroadcast.databinding.DialogTomorrowWelfareBinding
import kotlin.jvm.JvmStatic

/**
 * Desc: 明日福利窗口
 */
class TomorrowWelfareDialog : CompatDialogK<DialogTomorrowWelfareBinding>() {

    /**
     * Set only by newInstance; when true, closing also calls back() on the host, which is cast to
     * HomeActivity.
     */
    private var fromHome: Boolean = false
    /**
     * Not stored in the arguments Bundle, so it stays unassigned unless newInstance set it;
     * onViewCreated checks this before using it.
     */
    private lateinit var infoList: List<TwInnerInfo>

    /**
     * At most one countdown per dialog: convert creates it for the first type-4 row it binds, and
     * later binds reuse it.
     */
    private var timer: MyTimer? = null

    companion object {
        @JvmStatic
        fun newInstance(list:List<TwInnerInfo>, isFromHome:Boolean): TomorrowWelfareDialog {
            val args = Bundle()
            val fragment = TomorrowWelfareDialog()
            fragment.arguments = args
            fragment.infoList = list
            fragment.fromHome = isFromHome
            return fragment
        }
    }

    /**
     * Cancels the countdown before teardown so onTick stops writing into this dialog's views, then
     * drops the timer and the view holder it keeps.
     */
    override fun onDestroy() {
        timer?.cancel()
        timer = null
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding there are no views to fill, so setup stops here.
        val viewBinding = this.viewBinding?: return
        // Covers an instance whose list was never assigned, such as one the framework recreated
        // without newInstance; it closes instead of throwing on the lateinit read.
        if (!::infoList.isInitialized) {
            this.dismissAllowingStateLoss()
            return
        }
        viewBinding.rvList.layoutManager = LinearLayoutManager(context)
        viewBinding.rvList.adapter = object :RecyclerAdapter<TwInnerInfo>(context, R.layout.hm, infoList){
            // Used by types 1 and 2: status 0 shows only the action view with an open prompt, and
            // any other status hides it and shows oq and a80 with an opened label.
            private fun bindOpenStatus(item: TwInnerInfo, helper: BaseViewHolder) {
                if (item.status == 0) {
                    helper.setVisible(R.id.a25, true)
                    helper.setVisible(R.id.oq, false)
                    helper.setVisible(R.id.a80, false)
                    helper.setText(R.id.a25, "去开通")
                }else{
                    helper.setVisible(R.id.a25, false)
                    helper.setVisible(R.id.oq, true)
                    helper.setVisible(R.id.a80, true)
                    helper.setText(R.id.a80, "已开通")
                }
            }

            // Each bind starts from the item's own name, description and the default colours, and
            // a type branch then overrides them; the results are all written at the end. Views are
            // toggled explicitly because a recycled row may still carry visibility from an earlier
            // item.
            override fun convert(helper: BaseViewHolder, item: TwInnerInfo) {
                helper.setVisible(R.id.g2, item.type == 4)
                helper.setVisible(R.id.a2h, item.type != 4)

                val tv = helper.getView<TextView>(R.id.a79)
                val lp = tv.layoutParams as ConstraintLayout.LayoutParams
                // Default width ratio, reset on every bind because type -1 widens it and a reused
                // row would otherwise keep the wider value.
                lp.matchConstraintPercentWidth = 0.597f

                var title = item.name
                var deTitle = item.desc
                // Held as a Long so the literal with its alpha byte fits; toInt() later gives the
                // signed Int colour that Android uses.
                var titleColor:Long = 0xFFFE3D07
                var gradient = "#FFDC40,#FF77CB" // 渐变色
                // Type 4 anchors the description below g2, and other types anchor it below a2h,
                // which gets the title.
                if (item.type == 4){
                    lp.topToBottom = helper.getView<View>(R.id.g2).id

                    // Only the first type-4 row bound starts the countdown; leftTime is in
                    // seconds, so leftTime 90 becomes 90000 ms, ticked every 1000 ms.
                    if (timer == null){
                        timer = MyTimer(helper, item.leftTime*1000L, 1000)
                        timer?.start()
                    }
                    gradient = "#FFDC40,#FF77CB"

                    helper.setVisible(R.id.a25, true)
                    helper.setText(R.id.a25, "去参与")
                    helper.setVisible(R.id.a80, false)
                    helper.setVisible(R.id.oq, false)

                }else{ // 其他类型
                    lp.topToBottom = helper.getView<View>(R.id.a2h).id
                    // Types that match no branch below, such as 0, keep only this setting, the
                    // item's own texts and the default colours.
                    helper.setVisible(R.id.a25, (item.type != -1 && item.type!=3)) // -1 和 3 不显示按钮
                    when (item.type) {
                        -2 -> { // 任务中心
                            helper.setVisible(R.id.a25, true)
                            helper.setVisible(R.id.oq, false)
                            helper.setVisible(R.id.a80, false)
                            helper.setText(R.id.a25, "做任务")

                            // This type ignores the item's name and desc and shows fixed texts.
                            titleColor = 0xFF1A84FF
                            gradient = "#7299FF,#83CEFF"
                            title = "任务奖励"
                            deTitle = "完成任务可获得更多奖励"
                        }
                        -1 -> { // 其他福利
                            helper.setVisible(R.id.a80, false)
                            helper.setVisible(R.id.oq, false)
                            titleColor = 0xFF00AD1A
                            gradient = "#05D05D,#97F15B"
                            // Only this branch widens the description to 0.667; the 0.597 reset
                            // above restores it when the holder is reused.
                            lp.matchConstraintPercentWidth = 0.667f
                            title = "其他福利"
                            deTitle = "每日登录看看，你会发现更多福利哦～"
                        }
                        1 -> {
                            // Types 1 to 3 replace the description with target and count on two
                            // lines.
                            deTitle = item.target+"\n"+item.count
                            bindOpenStatus(item, helper)
                            gradient = "#FF5656,#FF9B6F"
                        }
                        2 -> {
                            deTitle = item.target+"\n"+item.count
                            bindOpenStatus(item, helper)
                            titleColor = 0xFFD933FF
                            gradient = "#DF72FF,#FFA3D3"
                        }
                        3 -> {
                            deTitle = item.target+"\n"+item.count
                            helper.setVisible(R.id.oq, false)
                            helper.setVisible(R.id.a80, true)
                            // Type 3 shows only a status label: status 0 reads as waiting to be
                            // claimed and any other value as claimed, while the action view stays
                            // hidden by the check above.
                            helper.setText(R.id.a80, if (item.status == 0) "待领取" else "已领取")

                            gradient = "#FBB21A,#FFDD5C"
                            titleColor = 0xFFFF8816
                        }
                    }
                }

                // The same title goes to both a2h and abh.
                helper.setText(R.id.a2h, title)
                helper.setText(R.id.abh, title)
                helper.setText(R.id.a79, deTitle)
                (helper.getView<View>(R.id.a2h) as ShapeText).setColor(titleColor.toInt())
                (helper.getView<View>(R.id.ci) as ShapeView).setGradientColor(gradient, true) // 渐变色
                // The listener is set again on each bind, so a click acts on the item that
                // currently fills this row.
                helper.setOnClickListener(R.id.a25) {item.onItemClick(mContext, this@TomorrowWelfareDialog)}
            }
        }

        // Divider spacing comes from shared dimension resources, converted to pixels.
        val leftMargin = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s12)
        val topMargin = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s6)
        viewBinding.rvList.addItemDecoration(LinearDivider(leftMargin, topMargin, 0))

        // Dismissal comes first and allows state loss, so closing still works after the host has
        // saved its state; back() then runs only when the dialog was opened from home.
        viewBinding.ivClose.setOnClickListener {
            this.dismissAllowingStateLoss()
            if (fromHome){
                (activity as HomeActivity).back()
            }
        }
    }


    /**
     * Hands a route for the item's type to APPUtils.dealUrl, with type 4 using a web page built
     * from AppConfig, then closes the dialog whichever route was taken.
     */
    private fun TwInnerInfo.onItemClick(context: Context?, dialog: TomorrowWelfareDialog){
        when(type){
            -2-> { // 去任务中心
                APPUtils.dealUrl(context, "app://taskCenter")

            }
            4-> {//去福利中心
                APPUtils.dealUrl(context, AppConfig.H5_URL+ AppConfig.H5NewWelfare)
            }
            else -> { // 去我的钱包
                APPUtils.dealUrl(context, "app://myWallet")
            }
        }
        dialog.dismissAllowingStateLoss()
    }

    //定时器
    private inner class MyTimer : CountDownTimer {
        /**
         * With this constructor helper stays null, so ticks update nothing.
         */
        constructor(millisInFuture: Long, countDownInterval: Long) : super(
            millisInFuture,
            countDownInterval
        )

        var helper: BaseViewHolder? = null
        /**
         * Used by convert: the given holder's countdown views are written on each tick.
         */
        constructor(helper: BaseViewHolder, millisInFuture: Long, countDownInterval: Long):super(
            millisInFuture,
            countDownInterval
        ){
            this.helper = helper
        }

        /**
         * Splits the remaining time into zero-padded hours, minutes and seconds: 3725000 ms gives
         * 3725 s, shown as 01, 02 and 05. Hours are not capped at 24, so 100000 s shows 27.
         */
        override fun onTick(millisUntilFinished: Long) {
            val second = millisUntilFinished / 1000
            val hh = second / 3600 //一共多少小时
            val mm = (second % 3600) / 60 //多少个小时后剩余的分钟数
            val ss = (second % 3600) % 60 % 60
            helper?.setText(R.id.a21, String.format("%02d", hh))
            helper?.setText(R.id.a24, String.format("%02d", mm))
            helper?.setText(R.id.a2b, String.format("%02d", ss))
        }

        /**
         * Nothing runs at the end, so the display keeps the last tick's digits.
         */
        override fun onFinish() {
        }
    }
}
