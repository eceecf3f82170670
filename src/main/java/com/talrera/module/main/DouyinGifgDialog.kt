/*
 * A gift dialog built from a DyGiftBaseInfo with two panes: const1 shows first, and tapping tvGet
 * switches to const2. Opening it posts event 2049, which makes ChargeFragment reload the balance.
 * The gift list takes a height based on the number of awards and an icon based on each award type.
 * Since info is set as a field instead of through arguments, a dialog recreated by the system
 * finds it uninitialized and dismisses itself.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.talrera.bean.DyGiftBaseInfo
import com.talrera.compose.bean.MsgEvent
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.module.kt.visibility
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.DialogDouyinGifgBinding
import de.greenrobot.event.EventBus
import kotlin.jvm.JvmStatic

class DouyinGifgDialog : CompatDialogK<DialogDouyinGifgBinding>() {
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    lateinit var adapter: RecyclerAdapter<DyGiftBaseInfo.DouyinGift>
    /**
     * Not stored in the arguments bundle, so it does not survive fragment recreation.
     */
    private lateinit var info: DyGiftBaseInfo

    /**
     * 新建实例
     *
     */
    companion object {
        @JvmStatic
        fun newInstance(info: DyGiftBaseInfo): DouyinGifgDialog {
            val bundle = Bundle()
            val fragment = DouyinGifgDialog()
            fragment.arguments = bundle
            fragment.info = info
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return
        // This guard covers the case where info was never set, such as after recreation, by
        // closing instead of binding empty data.
        if (!::info.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        binding.const1.visibility(true)
        binding.const2.visibility(false)

        // The same event code that ChargeFragment handles by reloading the recharge center
        // balance.
        EventBus.getDefault().post(MsgEvent.obtain(2049))

        binding.tvGet.setOnClickListener { toggleGiftView(binding, it) }
        binding.ivTop.setOnClickListener(this::onCloseClicked)

        binding.rvList.layoutManager = LinearLayoutManager(context)
        val params = binding.rvList.layoutParams
        // One or two awards wrap their content, three take 168dp, and four or more take 238dp. An
        // empty list also falls through to 238dp.
        if (info.awardVos.size == 1) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (info.awardVos.size == 2) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (info.awardVos.size == 3) {
            params.height = App.dip2px(168f)
        } else {
            params.height = App.dip2px(238f)
        }
        binding.rvList.layoutParams = params
        adapter =
            object : RecyclerAdapter<DyGiftBaseInfo.DouyinGift>(
                context,
                R.layout.gh,
                info.awardVos
            ) {
                // The coin and gold types each get their own drawable, and the seven service and
                // voucher types share ll. Any other type loads awardImg as an image.
                // TextUtils.equals also accepts a null awardType, which falls to the image load. A
                // null item leaves the row unbound.
                override fun convert(holder: BaseViewHolder?, item: DyGiftBaseInfo.DouyinGift?) {
                    if (holder == null) return
                    val iv = holder.getView<ImageView>(R.id.os)
                    if (item != null) {
                        holder.setText(io.dcloud.base.R.id.tv_name, item.awardMsg)
                        if (TextUtils.equals(item.awardType, "coin")) {
                            iv.setImageResource(R.drawable.lj)
                        } else if (TextUtils.equals(item.awardType, "gold")) {
                            iv.setImageResource(R.drawable.lk)
                        } else if (TextUtils.equals(item.awardType, "charge")
                            || TextUtils.equals(item.awardType, "express")
                            || TextUtils.equals(item.awardType, "discount")
                            || TextUtils.equals(item.awardType, "freePlay")
                            || TextUtils.equals(item.awardType, "revive")
                            || TextUtils.equals(item.awardType, "baodian_voucher")
                            || TextUtils.equals(item.awardType, "baodian_discount")
                        ) {
                            iv.setImageResource(R.drawable.ll)
                        } else {
                            ImageUtil.loadInto(context, item.awardImg, iv)
                        }
                    }
                }
            }
        binding.rvList.adapter = adapter

    }

    /**
     * The switch only goes one way; nothing in the dialog shows const1 again.
     */
    private fun toggleGiftView(binding: DialogDouyinGifgBinding, view: View) {
        binding.const1.visibility(false)
        binding.const2.visibility(true)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

}
