/*
 * Shows the machine rooms for one doll: a header with the doll's details above a paged, vertical
 * list of rooms, each with its status, current player and a row of watcher avatars. start passes
 * the doll id and an optional play type as extras, and initData reads them, wires the adapter and
 * header, then loads. refreshData and loadMoreData both set the adapter's refresh flag before
 * requestWaWaList, which sends adapter.nextPage and pageSize and hands the rooms to
 * adapter.onLoadSuccess. Tapping a room opens the live room, using the doll info kept from the
 * last response.
 */
package com.talrera.module.wwj

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaojijia.shenzhen.R
import com.talrera.bean.other.ReserveBaseInfo
import com.talrera.bean.other.WaWaListBaseData
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcWawalistBinding
import com.talrera.voicebroadcast.databinding.AcWawalistHeadBinding
import de.hdodenhof.circleimageview.CircleImageView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class WaWaListNewActivity : BaseKotlinActivity<AcWawalistBinding>() {
    /**
     * Set only when headView is first read in initData; until then bindDollInfo returns without
     * doing anything.
     */
    private var headBinding: AcWawalistHeadBinding? = null

    /**
     * Lazy so inflation waits until viewBinding exists, since createHeadView uses rvList as the
     * parent.
     */
    private val headView: View by lazy {
        createHeadView()
    }

    private val adapter: WaWaListAdapter by lazy { WaWaListAdapter(this, R.layout.ap) }
    private var dollInfo: WaWaListBaseData.DollInfo? = null
    private var dollId: String? = null
    private var playTypeId: String? = null

    companion object {
        @JvmStatic
        fun start(context: Context?, dollId: String, playTypeId: String? = null) {
            val starter = Intent(context, WaWaListNewActivity::class.java)
            starter.putExtra("doll", dollId)
            starter.putExtra("playTypeId", playTypeId)
            context?.startActivity(starter)
        }
    }

    override fun initData() {
        super.initData()
        // With no binding nothing is wired and no request is sent.
        viewBinding ?: return
        dollId = intent.getStringExtra("doll")
        playTypeId = intent.getStringExtra("playTypeId")
        viewBinding!!.rvList.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding!!.rvList.adapter = adapter
        adapter.topView = headView
        // Pull-to-refresh is off, so swipeLayout only shows the spinner while a request runs.
        viewBinding!!.swipeLayout.isEnabled = false
        adapter.setOnLoadMoreListener { loadMoreData() }
        refreshData()
    }

    /**
     * An event whose what is 1003 reloads the list as a refresh; other events are ignored.
     */
    override fun onEventMainThread(msgEvent: MsgEvent) {
        if (msgEvent.what == 1003) {
            refreshData()
        }
    }

    private fun refreshData() {
        viewBinding?.swipeLayout?.isRefreshing = true
        adapter.setRefresh(true)
        requestWaWaList()
    }

    private fun requestWaWaList() {
        App.retrofit
            .create(DollService::class.java)
            .reqWaWaListData(dollId, adapter.nextPage, adapter.pageSize, playTypeId)
            .enqueue(object : Tcallback<BaseEntity<WaWaListBaseData>>() {
                override fun onCallback(entity: BaseEntity<WaWaListBaseData>?, code: Int) {
                    // The spinner stops on every response, including failures.
                    viewBinding?.swipeLayout?.isRefreshing = false
                    // A non-positive code or null entity leaves the list as it was.
                    if (code > 0 && entity != null) {
                        // A response without data also returns quietly.
                        entity.data ?: return
                        val data = entity.data

                        // Kept so startLiveRoom can copy the doll id into a tapped room.
                        dollInfo = data!!.doll
                        // Only refresh responses rebind the header, so load-more pages leave it
                        // unchanged.
                        if (adapter.isRefreshing) {
                            bindDollInfo(data.doll!!)
                        }

                        adapter.onLoadSuccess(data.rooms, data.more)
                    }
                }
            })
    }

    private fun bindDollInfo(doll: WaWaListBaseData.DollInfo) {
        headBinding ?: return
        ImageUtil.loadInto(this, doll.icon, headBinding!!.ivDoll)
        // coinType 0 shows 金币 and any other value shows 银币, and the same unit is added after the
        // original price.
        val coinType = if (doll.coinType == 0) "金币" else "银币"
        headBinding!!.tvDollName.text = doll.name
        headBinding!!.ctvCoin.setLeftText(doll.price)
        headBinding!!.ctvCoin.setRightText(coinType)
        headBinding!!.tvDollCount.text = "${doll.amount}台"

        // Compared as text, so only the exact string "0" hides it; "20" with coinType 0 shows 20金币
        // struck through.
        if (doll.originalPrice != "0") {
            headBinding!!.tvOriginPrice.text = "${doll.originalPrice}$coinType"
            headBinding!!.tvOriginPrice.paintFlags =
                headBinding!!.tvOriginPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            hideView(headBinding!!.tvOriginPrice)
        }
    }


    private fun reserveWaWa(reserveType: Int, bean: WaWaListInfo) {
        showLoadingProgress()
        //屏蔽提示
        val ignoreList = mutableListOf(2101)
        App.retrofit
            .create(DollService::class.java)
            .reqReserveData(bean.machineId, reserveType, dollId)
            .enqueue(object : Tcallback<BaseEntity<ReserveBaseInfo.ReserveInfo?>>() {
                override fun onCallback(
                    entity: BaseEntity<ReserveBaseInfo.ReserveInfo?>?,
                    code: Int
                ) {
                    dismissLoadingProgress()
                    if (code > 0) {
                        adapter.setRefresh(true)
                        requestWaWaList()
                    } else if (entity != null) {
                        if (entity.code == 2101) {
                            startLiveRoom(bean)
                        }
                    }
                }
            }
                .setIgnoreCode(ignoreList)
            )
    }

    private fun loadMoreData() {
        // A false refresh flag makes onLoadSuccess treat the response as the next page.
        adapter.setRefresh(false)
        requestWaWaList()
    }

    private fun startLiveRoom(itemBean: WaWaListInfo) {
        // Does nothing while dollInfo is null, which is the case until a list response has
        // arrived. Inside apply, dollId is the doll info's own property, not the activity's
        // string.
        dollInfo?.apply {
            itemBean.dollId = dollId.toInt()
            WaWaLiveRoomActivity.start(this@WaWaListNewActivity, itemBean)
        }
    }

    private fun createHeadView(): View {
        // Inflated with rvList as parent for its layout params but not attached, so the adapter
        // can add it as the top view.
        return layoutInflater.inflate(R.layout.ao, viewBinding?.rvList, false)
            .apply {
                headBinding = AcWawalistHeadBinding.bind(this)
            }
    }

    private inner class WaWaListAdapter(context: Context?, layoutResId: Int) :
        RecyclerAdapter<WaWaListInfo>(context, layoutResId) {
        @SuppressLint("CutPasteId")
        override fun convert(helper: BaseViewHolder, item: WaWaListInfo) {
            // Built from the holder position and machine id; position 2 with machineId 15 gives
            // "2号房间  (NO:15)".
            val roomNumber =
                "${helper.adapterPosition}号房间  (NO:${item.machineId})"
            helper.setText(R.id.a27, roomNumber)

            // Status 0 takes the idle branch and any other value the busy one, which also shows
            // the player's avatar.
            if (item.status == 0) {//空闲
                helper.setImageResource(R.id.oy, R.drawable.s0)
                helper.setBackgroundRes(R.id.f1, R.drawable.fp)
                helper.setText(R.id.a79, "立即抓娃娃")
                helper.hideView(R.id.ok)
            } else {//忙碌
                helper.setImageResource(R.id.oy, R.drawable.rz)
                helper.setBackgroundRes(R.id.f1, R.drawable.gs)
                helper.setText(R.id.a79, "正在玩")
                helper.showView(R.id.ok)
                helper.setImageUrlQuick(R.id.ok, item.gameUser?.avatar)
            }

            // Null or empty watchUsers hides the avatar row; otherwise the count shown is
            // watchNum, not the list size.
            if (item.watchUsers.isNullOrEmpty() || (item.watchUsers?.size ?: 0) <= 0) {
                helper.hideView(R.id.z3)
                helper.setText(R.id.aba, "抢先体验")
            } else {
                helper.showView(R.id.z3)
                helper.setText(R.id.aba, "${item.watchNum}人围观")
            }
            //围观队列
            val watchView = helper.getView<RecyclerView>(R.id.z3)
            // A new layout manager and adapter are made on every bind, so a recycled row shows the
            // current item's watchers.
            watchView.layoutManager =
                LinearLayoutManager(this@WaWaListNewActivity, RecyclerView.HORIZONTAL, false)
            watchView.adapter = object : RecyclerAdapter<WaWaListInfo.GameUerInfo>(this@WaWaListNewActivity, R.layout.hn, item.watchUsers) {
                override fun convert(helper: BaseViewHolder, item: WaWaListInfo.GameUerInfo) {
                    helper.setImageUrl(R.id.hm, item.avatar)
                    //除第一个外，其余头像左边距为 -6dp，使头像重叠
                    val icon = helper.getView<CircleImageView>(R.id.hm)
                    val layoutParams =
                        icon.layoutParams as ConstraintLayout.LayoutParams
                    // The first bind stores the layout's own marginStart in the view tag, so a
                    // recycled avatar that was given the negative margin can restore the original
                    // value at position 0.
                    val baseMargin = icon.getTag(R.id.hm) as? Int
                        ?: layoutParams.marginStart.also { icon.setTag(R.id.hm, it) }
                    if (helper.adapterPosition != 0) {
                        // Converts 6dp to pixels, e.g. 18px at density 3, and negates it so each
                        // avatar overlaps the one before.
                        val marginLp = -UIUtil.dip2px(App.mContext, 6.0)
                        layoutParams.marginStart = marginLp
                    } else {
                        layoutParams.marginStart = baseMargin
                    }
                    // Reassigning layoutParams makes the view pick up the changed margin.
                    icon.layoutParams = layoutParams
                }
            }

            // The whole row opens the live room for this item.
            helper.setOnItemClickListener(View.OnClickListener {
                startLiveRoom(item)
            })
        }

        /**
         * Keeps the base handling, then sets the holder's text to 娃娃机都被搬空了~ and its image to the
         * no drawable.
         */
        override fun c(helper: BaseViewHolder) {
            super.c(helper)
            helper.setText(R.id.k3, "娃娃机都被搬空了~")
            helper.setImageResource(R.id.k5, R.drawable.no)
        }
    }
}
