/*
 * Shows a dialog listing charge coupons, lets the user pick one, and reports the pick to the host.
 * newInstance puts the list and a starting index into the arguments. onCreate reads them back into
 * myList, mIndex and selectEntity, and this must happen before the lazy adapter is first touched,
 * because the adapter is built over myList. Tapping a row moves mIndex and selectEntity, rewrites
 * the prompt and redraws the rows so the selected marker follows mIndex. The confirm button passes
 * selectEntity to onclickListener with ChooseCode.OK and closes the dialog.
 */
package com.talrera.module.common

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.bean.CouponBean
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogCouponListBinding

class CouponLisDialog : CompatDialogK<DialogCouponListBinding>() {

    /**
     * Position of the highlighted row: convert marks a row selected only when its adapterPosition
     * equals this value, so the value must move together with selectEntity.
     */
    var mIndex: Int = 0
    /**
     * Stays null when the list is empty or the index is past its end; in that case the confirm
     * button does nothing until a row is tapped.
     */
    var selectEntity: CouponBean.ChargeCouponBean? = null
    lateinit var myList: ArrayList<CouponBean.ChargeCouponBean>

    val adapter: BaseQuickAdapter<CouponBean.ChargeCouponBean, BaseViewHolder> by lazy {
        // Built lazily so that myList has already been filled from the arguments when
        // onViewCreated first reads the adapter.
        object : BaseQuickAdapter<CouponBean.ChargeCouponBean, BaseViewHolder>(R.layout.g_, myList) {
            override fun convert(helper: BaseViewHolder?, item: CouponBean.ChargeCouponBean?) {
                helper?.run {
                    item?.let {
                        getView<ImageView>(R.id.q3).isSelected = helper.adapterPosition == mIndex
                        // A couponId of "-999" makes the row show the coupon's own name with the
                        // amount view hidden; every other row gets a fixed label plus
                        // discountAmount formatted by keepTwoDecimal.
                        if (TextUtils.equals(it.couponId, "-999")){
                            helper.setVisible(R.id.a_4,false)
                            helper.setText(R.id.aap,item.name)
                        }else{
                            helper.setGone(R.id.a_4,true)
                            helper.setText(R.id.aap,"立减优惠券")
                            helper.setText(R.id.a_4,getString(R.string.r1,APPUtils.keepTwoDecimal(it.discountAmount)))
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle!=null) {
            myList = bundle.getSerializable("list") as ArrayList<CouponBean.ChargeCouponBean>
            mIndex =  bundle.getInt("index", 0)

            // Range guard: a list of 3 with index 3 leaves selectEntity null instead of throwing.
            if (!myList.isNullOrEmpty() && mIndex < myList.size) {
                selectEntity = myList[mIndex]
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewBinding()?.run {
            // Filled before any tap so the prompt reflects the entry chosen through the arguments.
            updateReductionPrompt()

            ivClose.setOnClickListener {
                dismissAllowingStateLoss()
            }
            rvList.layoutManager = LinearLayoutManager(context)

            adapter.setOnItemClickListener { itemAdapter, _, position ->

                selectEntity = itemAdapter.data[position] as CouponBean.ChargeCouponBean
                // Stores the row position on the entity, so the OK callback receives it along with
                // the coupon.
                selectEntity?.index = position
                mIndex = position
                updateReductionPrompt()
                // A full refresh is used because two rows change state at once: the old selected
                // row and the new one.
                itemAdapter.notifyDataSetChanged()
            }
            constOk.setOnClickListener {
                // 点击确定
                selectEntity?.let { selectEntity ->
                    onclickListener?.onClick(selectEntity, CompatDialogK.ChooseCode.OK)
                    // The dismiss sits inside let, so without a selection the dialog stays open.
                    dismissAllowingStateLoss()
                }
            }

            rvList.adapter = adapter
        }
    }

    private fun updateReductionPrompt() {
        getViewBinding()?.run {
            // Same "-999" rule as the rows: that coupon shows its name in brackets, while others
            // show the discount formatted to two decimals.
            if (TextUtils.equals(selectEntity?.couponId,"-999")){
                tvReductionPromp.text = "（${selectEntity?.name}）"
            }else{
                tvReductionPromp.text = "（已选1张，可减¥${APPUtils.keepTwoDecimal(selectEntity?.discountAmount)}）"
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(index: Int, list: ArrayList<CouponBean.ChargeCouponBean>): CouponLisDialog {
            // The list travels as a Serializable, so it and its entries must be serializable to
            // fit in the bundle.
            return CouponLisDialog().apply {
                val args = Bundle()
                args.putSerializable("list", list)
                args.putInt("index", index)
                arguments = args
            }
        }
    }
}
