/*
 * Shows the reward pool for one doll and order as a three-column grid and spends the draws that
 * the parent FanShangDialog holds. initData reads the arguments, builds the adapter and layout,
 * then calls requestShangChiData. That request writes lotteryNum onto the parent dialog and fills
 * the grid. Tapping svAward runs startLottery, which checks lotteryNum and canClick, calls
 * openLottery and shows FanShangCardFragment with the result. EventBus events can unlock drawing
 * and reload the pool, or close the dialog. The fragment must be hosted by FanShangDialog, because
 * every "as FanShangDialog" cast throws ClassCastException otherwise.
 */
package com.talrera.module.fanshang

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager

import com.chaojijia.shenzhen.R
import com.talrera.bean.im.NextDollChangeIq
import com.talrera.bean.other.LotteryResultInfo
import com.talrera.bean.other.ShangChiBean
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.Gdm
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.ComposeTextView
import com.talrera.voicebroadcast.databinding.FrShangchiBinding

import de.greenrobot.event.EventBus

class ShangChiFragment : BaseKotlinFragment<FrShangchiBinding>() {

    /**
     * Assigned in initData before requestShangChiData runs, so the callback can always reach it.
     */
    lateinit var adapter: RecyclerAdapter<ShangChiBean.LotteryVos>

    var dollId = ""

    var orderId = ""

    /**
     * Lock against overlapping draw requests. It is cleared only by a failed draw or by MsgEvent
     * 2047, never by a successful one.
     */
    var canClick = true

    /**
     * Set only after a successful fetch; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lotteryPoolVos: List<ShangChiBean.LotteryVos>

    /**
     * Any nonzero value hides each cell's stock count and the q_ view.
     */
    var originalType = 0

    companion object {
        @JvmStatic
        fun newInstance(dollId: String, orderId: String, originalType: Int): ShangChiFragment {
            val args = Bundle()
            args.putString("dollId", dollId)
            args.putString("orderId", orderId)
            args.putInt("originalType", originalType)
            val fragment = ShangChiFragment()
            fragment.arguments = args
            fragment.dollId = dollId
            fragment.orderId = orderId
            fragment.originalType = originalType
            return fragment
        }
    }


    /**
     * Only a positive code updates anything. It formats R.string.tm with the draw count and
     * R.string.tl with poolStock and poolSize, then replaces the grid data; other codes leave the
     * screen unchanged.
     */
    private fun requestShangChiData() {
        App.retrofit.create(DollService::class.java).requestShangChi(dollId, orderId).enqueue(
            object : Tcallback<BaseEntity<ShangChiBean>>(this) {
                override fun onCallback(result: BaseEntity<ShangChiBean>, code: Int) {
                    if (code > 0) {
                        (parentFragment as FanShangDialog).lotteryNum = result.data.lotteryNum
                        viewBinding?.tvNum?.text = getString(
                            R.string.tm,
                            (parentFragment as FanShangDialog).lotteryNum.toString()
                        )
                        viewBinding?.tvAllNumTip?.text = getString(
                            R.string.tl, result.data.poolStock, result.data.poolSize
                        )
                        adapter.setNewData(result.data.list)
                        lotteryPoolVos = result.data.list
                    }
                }

            }
        )
    }

    override fun initData() {
        super.initData()
        // getString with the field as its default keeps the current value when a key is absent.
        arguments?.let {
            dollId = it.getString("dollId", dollId)
            orderId = it.getString("orderId", orderId)
            originalType = it.getInt("originalType", originalType)
        }
        adapter = object : RecyclerAdapter<ShangChiBean.LotteryVos>(context, R.layout.hf) {
            override fun convert(helper: BaseViewHolder, item: ShangChiBean.LotteryVos) {
                helper.setText(io.dcloud.base.R.id.tv_name, item.dollName)
                ImageUtil.loadInto(mContext, item.dollImg, helper.getView<ImageView>(R.id.os))

                // A stock of 0 or below shows the q_ view; a positive stock hides it.
                if (item.stock > 0) {
                    helper.setVisible(R.id.q_, false)
                } else {
                    helper.setVisible(R.id.q_, true)
                }
                val text = helper.getView<ComposeTextView>(R.id.a79)
                text.setLeftText(ShangChiBean.getTypeString(item.rewardType))
                text.setRightText("赏")
                // Reward types -1 and -2 get the smaller s12 size on the left text, and every
                // other type gets s16.
                if (item.rewardType == -1 || item.rewardType == -2) {
                    activity?.resources?.getDimension(com.talrera.compose.R.dimen.s12)?.let {
                        text.setLeftTextSize(it)
                    }
                } else {
                    activity?.resources?.getDimension(com.talrera.compose.R.dimen.s16)?.let {
                        text.setLeftTextSize(it)
                    }
                }
                helper.setImageResource(R.id.q1, ShangChiBean.getTypeIcon(item.rewardType))
                helper.setText(R.id.a9h, item.stock.toString() + "/" + item.totalStock)

                // Runs after the stock check, so a nonzero originalType overrides that visibility.
                if (originalType != 0) {
                    helper.setVisible(R.id.a9h, false)
                    helper.setVisible(R.id.q_, false)
                }
                helper.setOnClickListener(R.id.os) {
                    onDollClick(it)
                }
            }

            private fun onDollClick(view: View) {

            }

        }
        viewBinding?.run {
            // With an orderId, the bottom view turns transparent, tvDesc and tvNum are hidden and
            // padding is removed. Without one, the grid keeps 80dp of bottom padding.
            if (!TextUtils.isEmpty(orderId)) {
                activity?.resources?.getColor(com.talrera.compose.R.color.transparent)?.let {
                    viewBottom.setBackgroundColor(it)
                }
                hide(tvDesc, tvNum)
                recyclerView.setPadding(0, 0, 0, 0)

            } else {
                activity?.resources?.getColor(R.color.uq)?.let {
                    viewBottom.setBackgroundColor(it)
                }
                show(tvDesc, tvNum)
                recyclerView.setPadding(0, 0, 0, App.dip2px(80f))
            }
            val layoutManager = GridLayoutManager(context, 3)
            recyclerView.layoutManager = layoutManager
            // The spacing sizes come from APPUtils.getWidth with fixed factors and are passed to
            // Gdm in the order left, bottom, right, top, bottom.
            val leftItem = APPUtils.getWidth(context, 4.8f)
            val rightItem = APPUtils.getWidth(context, 3.2f)
            val top = APPUtils.getWidth(context, 4.2f)
            val bottom = APPUtils.getWidth(context, 2.1f)
            recyclerView.addItemDecoration(Gdm(leftItem, bottom, rightItem, top, bottom))
            recyclerView.adapter = adapter
            requestShangChiData()
            svAward.setOnClickListener { startLottery(this@ShangChiFragment, it) }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the whole fragment lifetime, not just the view's, so handlers touch views
        // only through the nullable viewBinding.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            // Releases the draw lock and refetches the pool, which refreshes both the count and
            // the stock.
            2047 -> {
                canClick = true
                requestShangChiData()
            }
        }
    }

    /**
     * Closes the parent dialog when the doll change is addressed to the current user.
     */
    fun onEventMainThread(nextUserIq: NextDollChangeIq) {
        // For example, uid 42 matches only a recipient of "42@mk".
        if (TextUtils.equals(nextUserIq.to, Account.curUid().toString() + "@mk")) {
            (parentFragment as FanShangDialog).dismissAllowingStateLoss()
        }

    }

    /**
     * The count check comes first, so the toast appears even while a request is already in flight.
     */
    private fun startLottery(shangChiFragment: ShangChiFragment, it: View?) {
        if ((parentFragment as FanShangDialog).lotteryNum <= 0) {
            ToastUtil.show("没有抽赏次数，本房间抓中一个娃娃即可抽赏一次")
            return
        }
        if (!shangChiFragment.canClick) {
            return
        }
        // Locked before the request is queued, so rapid repeated taps send only one openLottery
        // call.
        shangChiFragment.canClick = false

        App.retrofit.create(DollService::class.java).openLottery(dollId, orderId)
            .enqueue(object : Tcallback<BaseEntity<LotteryResultInfo>>() {
                // This callback never decrements lotteryNum and leaves canClick false on success.
                // Both change only through a later refetch, the 1423 branch or event 2047.
                override fun onCallback(result: BaseEntity<LotteryResultInfo>?, code: Int) {
                    if (code > 0) {
                        if (result != null) {
                            result.data.dollId = shangChiFragment.dollId
                            val fragment = FanShangCardFragment.newInstance(result.data)
                            // After the card closes, the whole dialog closes too if the parent's
                            // count is already 0 or less.
                            fragment.setOnDismissListening {
                                if ((parentFragment as FanShangDialog).lotteryNum <= 0) {
                                    (parentFragment as FanShangDialog).dismissAllowingStateLoss()
                                }

                            }
                            // Skips showing the card when the fragment has been detached, because
                            // the child fragment manager is no longer usable then.
                            if (isAdded) {
                                fragment.showAllowingLoss(childFragmentManager, "fanshang")
                            }
                        }
                    } else {
                        // Server code 1423 zeroes the local draw count and refreshes the label.
                        // Every failure then clears the lock.
                        if (result != null && result.code == 1423 && isAdded) {
                            (parentFragment as FanShangDialog).lotteryNum = 0
                            viewBinding?.tvNum?.text = getString(
                                R.string.tm,
                                (parentFragment as FanShangDialog).lotteryNum.toString()
                            )
                        }
                        shangChiFragment.canClick = true
                    }
                }

            })
    }
}
