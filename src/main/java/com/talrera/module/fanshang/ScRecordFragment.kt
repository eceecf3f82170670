/*
 * Shows who drew which prize from one doll's pool. initData builds a RecyclerAdapter that binds
 * nickname, doll name, avatar and prize type into item_sc_record rows, puts it in a vertical list
 * and asks DollService once for the records of dollId. A successful reply with a list replaces the
 * rows; any other reply leaves them as they are.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chaojijia.shenzhen.R
import com.talrera.bean.other.ScRcordBean
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.view.ComposeTextView
import com.talrera.voicebroadcast.databinding.FrScRecordBinding

/**
 * The record tab of the fanshang dialog: who drew which prize from this doll's pool.
 */
class ScRecordFragment : BaseKotlinFragment<FrScRecordBinding>() {

    /**
     * Set in initData; reading it before then throws.
     */
    lateinit var adapter: RecyclerAdapter<ScRcordBean.LotteryList>

    var dollId = ""

    companion object {
        @JvmStatic
        fun newInstance(dollId: String): ScRecordFragment {
            val args = Bundle()
            // Kept in the arguments as well, so that initData can restore it when the fragment is
            // rebuilt with its field back at its default.
            args.putString("dollId", dollId)
            val fragment = ScRecordFragment()
            fragment.arguments = args
            fragment.dollId = dollId
            return fragment
        }
    }

    override fun initData() {
        super.initData()
        // The argument wins over the field; the field is only the fallback when no argument is
        // present.
        dollId = arguments?.getString("dollId") ?: dollId
        adapter = object : RecyclerAdapter<ScRcordBean.LotteryList>(context, R.layout.item_sc_record) {
            override fun convert(helper: BaseViewHolder, item: ScRcordBean.LotteryList) {
                helper.setText(R.id.tv_nick, item.nick)
                helper.setText(R.id.tv_doll_name, item.dollName)
                ImageUtil.loadInto(mContext, item.avatar, helper.getView<ImageView>(R.id.iv_head))
                val shang = helper.getView<ComposeTextView>(R.id.tv_shang)
                // The left text is the label ShangChiBean.getTypeString gives for the reward type;
                // the right text is fixed.
                shang.setLeftText(ShangChiBean.getTypeString(item.rewardType))
                shang.setRightText("赏")
            }
        }
        viewBinding?.run {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
        }
        // One request, without paging: the adapter gets no load-more listener and no
        // onLoadSuccess, so neither its footer nor its empty state ever shows.
        App.retrofit.create(DollService::class.java).reqScRecordList(dollId).enqueue(
            object : Tcallback<BaseEntity<ScRcordBean>>(this) {
                override fun onCallback(result: BaseEntity<ScRcordBean>?, code: Int) {
                    // Only a positive code with a non-null list replaces the rows; otherwise the
                    // rows stay as they were, empty on the first load.
                    if (code > 0 && result?.data?.list != null) {
                        adapter.setNewData(result.data.list)
                    }
                }
            })
    }
}
