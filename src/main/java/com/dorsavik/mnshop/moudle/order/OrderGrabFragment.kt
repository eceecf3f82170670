/*
 * Shows orders in four swipeable tabs, each an OrderChildFragment built for one status id, with a
 * MagicIndicator title strip bound to the ViewPager. MyViewPageAdapter caches the child fragments
 * so that page selection, title clicks, handlerSwitch and EventBus messages can ask a chosen tab
 * to reload through refreshOnTypeChanged. onViewCreated must run first, because it creates
 * pageAdapter, which every refresh path reads, and then builds the indicator and jumps to jumpPos.
 * The EventBus registration lasts from onCreateView to onDestroyView.
 */
package com.dorsavik.mnshop.moudle.order

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.chaojijia.shenzhen.R
import com.talrera.compose.bean.MsgEvent
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.order.OrderChildFragment
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.FrOrderGrabBinding
import de.greenrobot.event.EventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class OrderGrabFragment : BaseKotlinFragment<FrOrderGrabBinding>() {
    /**
     * Tab index to open first, applied at the end of onViewCreated.
     */
    var jumpPos = 0

    companion object {
        /**
         * @param position 位置
         */
        @JvmStatic
        fun newInstance(position: Int) =
            OrderGrabFragment().apply {
                this.jumpPos = position
                arguments = Bundle().apply {

                }
            }
    }

    private lateinit var pageAdapter: MyViewPageAdapter
    /**
     * This order sets the tab order, and each index must match the statusId entry at the same
     * index in the adapter.
     */
    private var tabTitles = arrayOf("全部", "待发货", "待收货", "已完成")

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val commonPagerTitleView = KindTitleView(context, R.layout.et,index);
                commonPagerTitleView.selectedColor =
                    ContextCompat.getColor(context, R.color.az)
                commonPagerTitleView.normalColor =
                    ContextCompat.getColor(context, R.color.db)
                val tv = commonPagerTitleView.textView
                tv.text = tabTitles[index]
                val left = APPUtils.getWidth(context, 6.2f)
                val right = APPUtils.getWidth(context, 6.8f)
                // With four tabs, index 0 gets (left, right), index 3 gets (right, left), and
                // indices 1 and 2 get right on both sides, so the outer edges use the 6.2f width
                // and every inner side uses 6.8f. Index 0 is matched first, so a single tab would
                // take the first branch.
                when (index) {
                    0 -> commonPagerTitleView.lLayout.setPadding(left, 0, right, 0)
                    tabTitles.size -1 -> commonPagerTitleView.lLayout.setPadding(
                        right,
                        0,
                        left,
                        0
                    )
                    else -> commonPagerTitleView.lLayout.setPadding(
                        right,
                        0,
                        right,
                        0
                    )
                }

                commonPagerTitleView.normalSize = context.resources.getDimension(
                    com.talrera.compose.R.dimen.s14
                )
                commonPagerTitleView.selectedSize = context.resources.getDimension(
                    com.talrera.compose.R.dimen.s16
                )
                // The selection marker is set up on each title view through this drawable and
                // isUseImg, and getIndicator supplies none.
                commonPagerTitleView.indicatorImgRes = R.drawable.s9
                commonPagerTitleView.isUseBold = true
                commonPagerTitleView.isUseImg = true
                // Changing currentItem fires onPageSelected, which refreshes the tapped tab.
                tv.setOnClickListener {
                    viewBinding?.viewPager?.currentItem = index
                }
                return commonPagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {

                return null
            }
        }
        viewBinding?.indicator?.navigator = commonNavigator
        // Forwards pager scrolling and selection to the indicator so the titles follow swipes.
        ViewPagerHelper.bind(viewBinding?.indicator, viewBinding?.viewPager)
    }

    /**
     * Reloads only the first tab, and pageAdapter must already exist, so call this only after
     * onViewCreated.
     */
    fun handlerSwitch() {
        pageAdapter.getItem(0).refreshOnTypeChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Paired with the unregister in onDestroyView, so each view lifetime holds one
        // registration.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)

    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers events on the main thread because of this method name. Message 2057
     * reloads tabs 0 and 1, 2058 reloads tabs 0 and 2, and other values are ignored.
     */
    fun onEventMainThread(msg: MsgEvent) {
        when (msg.what) {
            2057 -> {
                pageAdapter.getItem(0).refreshOnTypeChanged()
                pageAdapter.getItem(1).refreshOnTypeChanged()
            }
            2058 -> {
                pageAdapter.getItem(0).refreshOnTypeChanged()
                pageAdapter.getItem(2).refreshOnTypeChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.run {
            pageAdapter = MyViewPageAdapter(childFragmentManager, OrderChildFragment.ORDERGRAB)
            viewPager.adapter = pageAdapter
            viewPager.addOnPageChangeListener(pageChangeListener)
            initMagicIndicator()
            // Runs after the listener is attached, so a non-zero jumpPos fires onPageSelected and
            // refreshes that tab. A value of 0 equals the current item and fires nothing.
            viewPager.currentItem = jumpPos
        }
    }

    inner class MyViewPageAdapter(
        fm: FragmentManager?,
        private var mOriginal: Int
    ) : FragmentPagerAdapter(fm!!) {

        /**
         * One slot per tab, filled lazily by getItem and overwritten by instantiateItem.
         */
        var data: Array<OrderChildFragment?> = arrayOfNulls(tabTitles.size)

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return tabTitles[position]
        }
        var statusId = intArrayOf(0,2,3,4)//全部 待发货 待收货 已完成

        /**
         * Creates the child on the first request with the matching status, for example position 1
         * gives newInstance(2), and then returns the cached one.
         */
        override fun getItem(position: Int): OrderChildFragment {
            if (data?.get(position) == null) {
                data?.let { it[position] = OrderChildFragment.newInstance(statusId?.get(position)!!) }
            }
            return data[position]!!
        }

        /**
         * FragmentPagerAdapter may reattach a fragment the FragmentManager already holds instead
         * of calling getItem. Storing what it returns keeps data pointing at the fragment actually
         * shown, so refresh calls reach it.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val fragment = super.instantiateItem(container, position)
            if (fragment is OrderChildFragment) {
                data[position] = fragment
            }
            return fragment
        }

    }

    private val pageChangeListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Every selection reloads the selected tab, including a tab that was visited
                // before.
                pageAdapter.getItem(position).refreshOnTypeChanged()
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }
}
