/*
 * Shows a store screen as a swipeable pager with one page per goods type and a scrollable row of
 * type titles above it. A pull-to-refresh or an EventBus MsgEvent whose what is 2002 goes through
 * requestData, which lets only one type request run at a time. The reply replaces goodTypes, which
 * both the pager adapter and the title navigator read as their item count and titles, and then the
 * showing page is reloaded, with its new type when the list changed. Pages created here put a
 * ShopMallMainFragment at position 0 and a ShopMallListFragment at every later position, so code
 * that casts a page picks the class by position.
 */
package com.talrera.module.main

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chaojijia.shenzhen.R
import com.talrera.bean.shop.GoodTypeBean
import com.talrera.bean.shop.HomeGoodsTypeBase
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.module.app.App
import com.talrera.module.base.BaseFragment
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.order.OrderActivity
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.FrShopmallNewBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import de.greenrobot.event.EventBus

import java.util.ArrayList

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ShopMallNewFragment : BaseKotlinFragment<FrShopmallNewBinding>(), OnRefreshListener {

    /**
     * Assigned only inside the viewBinding block of initData; reqGoodsTypes and the title views
     * read it.
     */
    private lateinit var pagerAdapter: MyPagerAdapter
    /**
     * Current type list: its size is both the page count and the title count, and index i holds
     * the type of page i.
     */
    private val goodTypes = mutableListOf<GoodTypeBean>()
    /**
     * Set when a reply's types differ from the held ones by count or by goodsType at any index,
     * and cleared again before the success callback ends, so the page listener in initIndicator
     * acts only on a selection dispatched while it is set.
     */
    private var typeChanged = false
    /**
     * Set by both shown callers before requestData and cleared when the reply is handled; only
     * while it is set does a successful reply reload the showing page.
     */
    private var refreshRequested = false
    /**
     * Index of the showing page after a reply, clamped to the new list, or -1 when the list is
     * empty; the page listener also measures neighbours from it.
     */
    private var typeChangedIndex = -1

    override fun initData() {
        super.initData()
        // Sticky registration means a MsgEvent posted as sticky before this fragment existed is
        // still delivered on registering; onDestroyView unregisters.
        EventBus.getDefault().registerSticky(this)
        viewBinding?.apply {
            // Created before initIndicator, whose title views take their text from pagerAdapter.
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            shopPager.adapter = pagerAdapter
            initIndicator()
            swipe.setOnRefreshListener(this@ShopMallNewFragment)

            // set onclick listener
            ivShopOrder.setOnClickListener { openOrderList(it) }
        }
    }

    /**
     * Guards against overlapping type requests: set by requestData, cleared when the reply is
     * handled and when the view is destroyed.
     */
    var isRefresh = false

    /**
     * Fetches the type list and rebuilds pages and titles in the callback. A code above zero
     * counts as success; otherwise the list is kept and the showing page is only reloaded. After
     * both outcomes the flags are reset and the refresh animation stopped.
     */
    fun reqGoodsTypes() {
        val api = App.mallRetrofit.create(DollService::class.java).reqHomeGoodType()
        api.enqueue(object : Tcallback<BaseEntity<HomeGoodsTypeBase>>() {
            override fun onCallback(result: BaseEntity<HomeGoodsTypeBase>?, code: Int) {
                if(code > 0) {
                    viewBinding?.apply {
                        val types = result?.data?.typeList as ArrayList<GoodTypeBean>
                        // Compares by count first, then by goodsType at each index: old [A, B, C]
                        // against new [A, X, C] sets typeChanged at i = 1, and any change in
                        // length sets it without comparing names.
                        if (this@ShopMallNewFragment.goodTypes.size == types.size) {
                            for (i in 0 until types.size) {
                                if (!types[i].goodsType.equals(this@ShopMallNewFragment.goodTypes[i].goodsType)) {
                                    this@ShopMallNewFragment.typeChanged = true
                                    break
                                }
                            }
                        } else {
                            this@ShopMallNewFragment.typeChanged = true
                        }
                        this@ShopMallNewFragment.goodTypes.clear()
                        this@ShopMallNewFragment.goodTypes.addAll(types)
                        // The pager and the navigator both count from goodTypes, so both are told
                        // after the swap; the navigator rebuilds its title views.
                        pagerAdapter.notifyDataSetChanged()
                        shopIndicator.navigator.notifyDataSetChanged()
                        // re-sync the indicator with the pager's current item
                        shopIndicator.navigator.onPageSelected(shopPager.currentItem)
                        // A zero-offset scroll to the current item is replayed 10 ms later, after
                        // this callback returns, so the title strip settles on that item.
                        shopIndicator.postDelayed({
                            shopIndicator.navigator.onPageScrolled(shopPager.currentItem, 0f, 0)
                        }, 10)
                        this@ShopMallNewFragment.typeChangedIndex = shopPager.currentItem
                        // The old current item can lie past the end of a shorter list: showing
                        // item 4 with 3 new types gives index 2, and an empty list gives -1, which
                        // skips the reload below.
                        if (this@ShopMallNewFragment.typeChangedIndex >= types.size) {
                            this@ShopMallNewFragment.typeChangedIndex = types.size - 1
                        }
                        if (this@ShopMallNewFragment.refreshRequested && this@ShopMallNewFragment.typeChangedIndex >= 0) {
                            // A changed list hands the page its new type through
                            // changeTypeAndRefresh, while an unchanged list only calls onRefresh;
                            // the cast class follows the position rule, ShopMallMainFragment at 0
                            // and ShopMallListFragment elsewhere.
                            if (this@ShopMallNewFragment.typeChanged) {
                                if (this@ShopMallNewFragment.typeChangedIndex == 0) {
                                    (pagerAdapter.getItemOut(this@ShopMallNewFragment.typeChangedIndex) as ShopMallMainFragment).changeTypeAndRefresh(
                                        types[this@ShopMallNewFragment.typeChangedIndex]
                                    )
                                } else {
                                    (pagerAdapter.getItemOut(this@ShopMallNewFragment.typeChangedIndex) as ShopMallListFragment).changeTypeAndRefresh(
                                        types[this@ShopMallNewFragment.typeChangedIndex]
                                    )
                                }
                                this@ShopMallNewFragment.typeChanged = false
                            } else {
                                if (this@ShopMallNewFragment.typeChangedIndex == 0) {
                                    (pagerAdapter.getItemOut(this@ShopMallNewFragment.typeChangedIndex) as ShopMallMainFragment).onRefresh()
                                } else {
                                    (pagerAdapter.getItemOut(this@ShopMallNewFragment.typeChangedIndex) as ShopMallListFragment).onRefresh()
                                }
                            }
                        } else {
                            this@ShopMallNewFragment.typeChanged = false
                        }
                    }
                } else {
                    // On failure the list and pages stay as they are; with the as? casts, a
                    // missing page or one of another class is left alone.
                    viewBinding?.apply {
                        val position = shopPager.currentItem
                        val isHome =
                            this@ShopMallNewFragment.viewBinding?.shopPager?.currentItem == 0
                        if (isHome) {
                            (pagerAdapter.getItemOut(this@ShopMallNewFragment.typeChangedIndex) as? ShopMallMainFragment)?.onRefresh()
                        } else {
                            (pagerAdapter.getItemOut(this@ShopMallNewFragment.typeChangedIndex) as? ShopMallListFragment)?.onRefresh()
                        }
                    }
                }
                // Runs after both outcomes, so the next requestData can start and the refresh
                // header is closed.
                this@ShopMallNewFragment.isRefresh = false
                this@ShopMallNewFragment.refreshRequested = false
                viewBinding?.swipe?.finishRefresh()
            }
        })
    }

    /**
     * While a request is running, a new one is dropped and only the refresh animation is stopped;
     * the running reply does the reload.
     */
    fun requestData() {
        if (!isRefresh) {
            isRefresh = true
            reqGoodsTypes()
        } else
            viewBinding?.swipe?.finishRefresh()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refreshRequested = true
        requestData()
    }

    /**
     * Clears the guard so a recreated view can request again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isRefresh = false
        EventBus.getDefault().unregister(this)
    }

    /**
     * EventBus delivers MsgEvent here on the main thread through this method name; only what 2002
     * starts a reload.
     */
    fun onEventMainThread(msg: MsgEvent) {
        if (msg.what == 2002) {
            LogUtil.d("---requestData-home-000-")
            refreshRequested = true
            requestData()
        }
    }

    private fun initIndicator() {
        viewBinding?.apply {
            // With adjust mode off, titles keep their own widths and scroll instead of sharing the
            // width evenly.
            shopIndicator.navigator = CommonNavigator(context).apply {
                this.isAdjustMode = false
                this.isReselectWhenLayout = false
                this.adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int =
                        this@ShopMallNewFragment.goodTypes.size

                    override fun getTitleView(
                        context: Context,
                        index: Int
                    ): IPagerTitleView {
                        return KindTitleView(fragmentActivity, R.layout.et, index).apply {
                            this.textView.text = pagerAdapter.getPageTitle(index)
                            this.setUseBold(true)
                            this.setUseImg(true)
                            val paddingLen = APPUtils.getWidth(context, 4.3f)
                            val middlePadding = APPUtils.getWidth(context, 3.45f)
                            // Outer edges get paddingLen and inner edges middlePadding: the first
                            // title has paddingLen on the left, the last on the right, and middle
                            // titles middlePadding on both sides; with one title only the first
                            // branch runs.
                            if (index == 0) {
                                // first item: wider padding on the left
                                this.lLayout.setPadding(paddingLen, 0, middlePadding, 0)
                            } else if (index == count - 1) {
                                this.lLayout.setPadding(middlePadding, 0, paddingLen, 0)
                            } else {
                                this.lLayout.setPadding(middlePadding, 0, middlePadding, 0)
                            }
                            this.normalSize = context.resources.getDimension(com.talrera.compose.R.dimen.s13)
                            this.selectedSize = context.resources.getDimension(com.talrera.compose.R.dimen.s15)
                            this.selectedColor = ContextCompat.getColor(context, R.color.b4)
                            this.normalColor = ContextCompat.getColor(context, R.color.b5)

                            // Tapping a title moves the pager, and the binding below reports the
                            // change back to the navigator.
                            this.setOnClickListener { view: View ->
                                this@ShopMallNewFragment.viewBinding?.shopPager?.currentItem = index
                            }
                        }
                    }

                    // No underline or marker is drawn; selection shows only through the title's
                    // size and color.
                    override fun getIndicator(context: Context): IPagerIndicator? = null
                }
            }
            // Forwards pager scroll and selection events to the indicator.
            ViewPagerHelper.bind(this.shopIndicator, this.shopPager)
            this.shopPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

                override fun onPageSelected(position: Int) {
                    // Acts only while typeChanged is set and the selected page is the direct
                    // neighbour of typeChangedIndex: with index 2, selecting 1 or 3 reloads that
                    // page with its type, and selecting 4 does nothing. The flag is cleared either
                    // way.
                    if (this@ShopMallNewFragment.typeChanged) {
                        this@ShopMallNewFragment.typeChanged = false
                        if (this@ShopMallNewFragment.typeChangedIndex < 0 || Math.abs(
                                position - this@ShopMallNewFragment.typeChangedIndex
                            ) != 1
                        ) {
                            return
                        }
                        if (position == 0) {
                            (pagerAdapter.getItemOut(position) as ShopMallMainFragment)
                                .changeTypeAndRefresh(this@ShopMallNewFragment.goodTypes[position])
                        } else {
                            (pagerAdapter.getItemOut(position) as ShopMallListFragment)
                                .changeTypeAndRefresh(this@ShopMallNewFragment.goodTypes[position])
                        }
                    }
                }
            })
        }
    }

    /**
     * Returns null instead of throwing for indexes outside goodTypes.
     */
    fun getGoodType(pos: Int): GoodTypeBean? {
        return if (pos >= 0 && pos < goodTypes.size) goodTypes[pos] else null
    }

    /**
     * Pager adapter that also keeps its own position-keyed cache of page fragments, so the host
     * can reach a page by index.
     */
    inner class MyPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager) {

        /**
         * Filled by instantiateItem, getItem and getItemOut; entries are keyed by position and
         * replaced, never removed.
         */
        private val fragments = SparseArray<BaseFragment<*, *>>()

        /**
         * Position 0 never reaches the base destroyItem, so the adapter does not detach the main
         * page when the pager moves away from it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            if (position != 0)
                super.destroyItem(container, position, `object`)
        }

        override fun getCount(): Int =
            this@ShopMallNewFragment.goodTypes.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = super.instantiateItem(container, position)
            // Records the instance the FragmentManager returns, which can be one it already held
            // rather than a new one from getItem.
            if (item is BaseFragment<*, *>) fragments.put(position, item)
            return item
        }

        /**
         * Returns the cached page or creates and caches one; a page made here reaches the
         * FragmentManager only once getItem returns it. Returns null only when there are no types.
         */
        fun getItemOut(position: Int): androidx.fragment.app.Fragment? {
            if (count == 0) return null
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = if (position == 0) {
                    ShopMallMainFragment.newInstance(goodTypes[position])
                } else {
                    ShopMallListFragment.newInstance(goodTypes[position])
                }
                fragments.put(position, fragment)
            }
            return fragment

        }

        override fun getItem(position: Int): androidx.fragment.app.Fragment {
            var fragment = fragments[position]
            if (fragment == null) {
                fragment = if (position == 0) {
                    ShopMallMainFragment.newInstance(goodTypes[position])
                } else {
                    ShopMallListFragment.newInstance(goodTypes[position])
                }
                fragments.put(position, fragment)
            } else {
                // A cached list page whose type no longer equals goodTypes[position] is replaced
                // by a new instance, while page 0 is reused whatever its type.
                if (position != 0 && !(fragment as ShopMallListFragment).equalType(goodTypes[position])) {
                    fragment = ShopMallListFragment.newInstance(goodTypes[position])
                    fragments.put(position, fragment)
                }
            }
            return fragment
        }


        /**
         * Titles are the goodsType strings as received.
         */
        override fun getPageTitle(position: Int): CharSequence? =
            this@ShopMallNewFragment.goodTypes[position].goodsType
    }

    private fun openOrderList(view: View) {
        OrderActivity.start(requireContext(), 0)
    }
}
