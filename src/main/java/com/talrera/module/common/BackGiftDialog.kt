/*
 * Shows the rewards of a RegisterPackage in a dialog and claims them on a tap. newInstance stores
 * the package on the fragment, and onViewCreated lists its rewardList in a RecyclerView. Tapping
 * ivBottom claims the package by its id through DollService. After the claim callback, the live
 * room for the package's doll may open, and the dialog then closes.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.talrera.bean.RegisterPackage
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.wwj.WaWaLiveRoomActivity
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.DialogBackGiftBinding
import org.json.JSONObject

class BackGiftDialog : CompatDialogK<DialogBackGiftBinding>() {


    companion object {
        /**
         * dialog实例化
         *
         * @return BackGiftDialog
         */
        @JvmStatic
        fun newInstance(info:RegisterPackage): BackGiftDialog {
            val args = Bundle()
            val fragment = BackGiftDialog()
            fragment.arguments = args
            // The package is kept in a field, not in the empty arguments Bundle, so only the
            // instance built here holds it.
            fragment.info = info
            return fragment
        }
    }

    private lateinit var info:RegisterPackage


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog that the system recreates has no info, so it closes instead of reading the
        // uninitialized field.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        viewBinding?.run {
            rvList.layoutManager = LinearLayoutManager(context)
            rvList.adapter = object : RecyclerAdapter<RegisterPackage.RewardInfo>(context, R.layout.g7) {
                override fun convert(helper: BaseViewHolder, item: RegisterPackage.RewardInfo) {
                    // Reward types 0 to 4 each pick an icon and a title. Types 0 and 1 put the
                    // amount in front of the label, so num 50 gives "50" followed by the coin
                    // text. Other types set neither the icon nor the title.
                    when (item.type) {
                        0 -> {
                            helper.setImageResource(R.id.os, R.drawable.se)
                            helper.setText(com.dorsavik.minisdk.R.id.tv_title, item.num.toString() + "金币")
                        }
                        1 -> {
                            helper.setImageResource(R.id.os, R.drawable.sf)
                            helper.setText(com.dorsavik.minisdk.R.id.tv_title, item.num.toString() + "金币卡")
                        }
                        2 -> {
                            helper.setImageResource(R.id.os, R.drawable.sh)
                            helper.setText(com.dorsavik.minisdk.R.id.tv_title, "充值加成券")
                        }
                        3 -> {
                            helper.setImageResource(R.id.os, R.drawable.sh)
                            helper.setText(com.dorsavik.minisdk.R.id.tv_title, "包邮券")
                        }

                        4 -> {
                            helper.setImageResource(R.id.os, R.drawable.sd)
                            helper.setText(com.dorsavik.minisdk.R.id.tv_title, "畅玩卡")
                        }
                    }

                    // The count badge shows only for types 1 to 4 with a count above 1. Type 2
                    // with count 3 shows "x3", while type 0 with count 3 keeps the badge hidden.
                    helper.setVisible(R.id.a26, item.type in 1..4 && item.count > 1)
                    helper.setText(R.id.a26, "x" + item.count)

                    helper.setText(R.id.a6s, item.useCondition)

                }
            }
            (rvList.adapter as RecyclerAdapter<RegisterPackage.RewardInfo>).setNewData(info.rewardList)

            ivBottom.setOnClickListener { onAwardClick(it) }
        }
    }

    private fun onAwardClick(view: View) {
        val service = App.retrofit.create(DollService::class.java)
        service.reqRegressionAward(info.id).enqueue(object : Tcallback<BaseEntity<JSONObject>>(){
            override fun onCallback(t: BaseEntity<JSONObject>?, num: Int) {
                // The room opens only when num is positive and both dollId and roomId are
                // non-empty. dollId is parsed to Int for WaWaListInfo.
                if (num > 0 && !info.dollId.isNullOrEmpty() && !info.roomId.isNullOrEmpty()) {
                    val wa = WaWaListInfo()
                    wa.roomId = info.roomId
                    wa.dollId = info.dollId.toInt()
                    wa.fromType = 1
                    // context is null once the dialog has detached, and then no room opens.
                    context?.let { c-> WaWaLiveRoomActivity.start(c,wa) }

                }
                // This runs on every callback, so the dialog closes whether or not a room was
                // opened.
                dismissAllowingStateLoss()
            }

        }.acceptNullData(true))
    }
}
