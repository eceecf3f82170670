/*
 * Fills the home tab of the current store and keeps it current. initData builds a two-column grid
 * whose adapter carries the FrMainHeadBinding root as its top view, wires up the head's pager,
 * banners and buttons, then calls refresh, which pull-to-refresh and event 2038 also reach.
 * refresh starts the store banner, the three banner feeds, the asset numbers and page 1 of the
 * products without waiting for one another; onLoadMoreRequested fetches the later pages. The live
 * carousel is fed only from outside through showLive, and enableVideoPlay keeps just the page at
 * currentPosition playing while the tab is visible.
 */
package com.talrera.module.main

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.chaojijia.shenzhen.R
import com.talrera.bean.BannerListEntity
import com.talrera.bean.FunBannerEntity
import com.talrera.bean.MainLiveData
import com.talrera.bean.other.MarketBannerInfo
import com.talrera.bean.other.MyInfo
import com.talrera.bean.shop.MainWrap
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.CommonBannerAdapter
import com.talrera.module.common.adapter.OnLoadMoreListener
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.FrMainHeadBinding
import com.talrera.voicebroadcast.databinding.FrMainHomeBinding
import com.zhpan.bannerview.BannerViewPager
import de.greenrobot.event.EventBus

/**
 * 首页主 tab of the current store: its live carousel (a VideoListFragment per anchor, sound on the
 * page shown), the live rooms of all stores, banners, the user's assets in the store and the
 * product list, paged.
 */
class CjjMainFragment : BaseKotlinFragment<FrMainHomeBinding>(), OnLoadMoreListener {

    /** The page of the live carousel on screen. */
    var currentPosition = 0

    /**
     * Set once in initData and never cleared here; while it is null, showShopBanner, loadBanners
     * and showLive return early and the asset reply is dropped.
     */
    private var head: FrMainHeadBinding? = null
    /**
     * Created in initData; refresh, loadList and the span lookup read it, so they rely on initData
     * having run.
     */
    private lateinit var adapter: MainListAdapter
    /**
     * Source of the carousel pages: LivePagerAdapter counts and builds pages from it, and showLive
     * replaces it whole, with an empty list when no data came.
     */
    private var liveList: List<MainLiveData.LiveInfo> = emptyList()
    /**
     * Handed as is, possibly null, to PreviewLiveDialog; it also decides whether the preview entry
     * shows.
     */
    private var previewList: List<MainLiveData.PreviewInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the fragment's whole lifetime, not the view's, so an event can arrive
        // with no view; refresh then stops at its viewBinding check.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate, so no event reaches a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }

    /** 2038: the store was switched. */
    fun onEventMainThread(event: MsgEvent) {
        // Any other event code is ignored.
        if (event.what == 2038) refresh()
    }

    override fun initData() {
        // Without a view the whole setup is skipped, so head stays null and adapter is not
        // created.
        val binding = viewBinding ?: return
        adapter = MainListAdapter(context)
        val manager = GridLayoutManager(context, 2)
        // Products take one column; the head, the empty and the loading rows the whole width.
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // 0 must match the adapter's row type: a product takes one of the two columns, while
            // the head at position 0 and the empty, loading and foot rows take both.
            override fun getSpanSize(position: Int) = if (adapter.getItemViewType(position) == 0) 1 else 2
        }
        binding.rvList.layoutManager = manager
        // Inflated against rvList for its layout params but not attached; the adapter later turns
        // it into a holder view, detaching it from any earlier parent.
        val head = FrMainHeadBinding.inflate(layoutInflater, binding.rvList, false)
        this.head = head
        // Makes the head position 0, so the adapter binds product rows at position minus one; the
        // setter also notifies the list.
        adapter.topView = head.root
        // With the listener set, the loading footer follows the products as soon as there is at
        // least one.
        adapter.setOnLoadMoreListener(this)
        binding.rvList.adapter = adapter
        // Same path as a store switch; the spinner is turned off in loadList's reply, on success
        // or failure.
        binding.swipe.setOnRefreshListener { refresh() }
        binding.tvShopName.setOnClickListener { APPUtils.dealUrl(context, "app://storeListPage") }
        hide(binding.tvAudience)

        // It reads liveList, which stays empty until showLive, so the pager starts with no pages.
        head.videoViewPager.adapter = LivePagerAdapter()
        head.videoViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPosition = position
                // A hidden tab pauses every page; a visible one plays only the newly selected
                // page.
                enableVideoPlay(isHidden)
            }
        })
        head.viewPreview.setOnClickListener {
            // previewList may still be null here; it is passed on unchanged.
            PreviewLiveDialog.newInstance(previewList).showAllowingLoss(childFragmentManager, "preview")
        }
        // Each banner gets its adapter once here; loadBanners and showShopBanner later only hand
        // it data through create.
        headView<BannerViewPager<MainLiveData.LiveInfo>>(R.id.banner_live)
            .setAdapter(MainVideoAdapter(requireContext(), R.layout.item_banner_live))
        headView<BannerViewPager<BannerInfo>>(R.id.banner_main)
            .setAdapter(MainBannerAdapter(requireContext(), R.layout.item_banner_image))
        headView<BannerViewPager<MarketBannerInfo.MarketBannerInnerInfo>>(R.id.banner_market)
            .setAdapter(MainItemBAdapter(requireContext(), R.layout.item_banner_image))
        headView<BannerViewPager<BannerListEntity.ListBean>>(R.id.banner_shop)
            .setAdapter(CommonBannerAdapter(requireContext(), R.layout.item_banner_image))
        head.rvPic.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Its pictures come from the fun banner reply in loadBanners.
        head.rvPic.adapter = GalleryAdapter(requireContext())
        hide(head.clCharge)

        head.clGold.setOnClickListener { APPUtils.dealUrl(context, "app://myWallet") }
        head.clScore.setOnClickListener { APPUtils.dealUrl(context, "app://scoreRecord") }
        head.clCoupon.setOnClickListener { APPUtils.dealUrl(context, "app://couponPage") }
        head.clDoll.setOnClickListener { APPUtils.dealUrl(context, "app://mydolls") }
        // -30 lists today's new products, any other type the hot ones.
        headView<View>(R.id.tv_hot).setOnClickListener { ShopListActivity.start(context, 0) }
        headView<View>(R.id.tv_new).setOnClickListener { ShopListActivity.start(context, -30) }
        // The first load runs after the head and its adapters exist, because the replies write
        // into them.
        refresh()
    }

    /**
     * A new service from App.retrofit on each call; only the product list uses App.mallRetrofit.
     */
    private fun api() = App.retrofit.create(DollService::class.java)

    /** A view of the list head that FrMainHeadBinding does not hold. */
    private fun <T : View> headView(id: Int): T = ViewCompat.requireViewById(head!!.root, id)

    /**
     * Each call starts all five loads again without waiting for earlier replies.
     */
    private fun refresh() {
        val binding = viewBinding ?: return
        // A null or empty store name shows the fixed prompt instead.
        binding.tvShopName.text = App.shopData.shopName.takeUnless { it.isNullOrEmpty() } ?: "选择门店"
        // The store's live state comes back through showLive.
        (activity as? HomeActivity)?.douyinStream(App.shopData.shopId, true)
        showShopBanner()
        loadBanners()
        loadAssets()
        // Must come before loadList: it sets nextPage back to 1 and counts a pending refresh, so
        // the reply replaces the rows instead of appending to them. E.g. after pages 1 to 3
        // nextPage is 4; this sets it to 1, and the reply clears the rows, adds page 1 and leaves
        // nextPage at 2.
        adapter.setRefresh(true)
        loadList()
    }

    override fun onLoadMoreRequested() {
        // setRefresh(false) changes nothing in the adapter, so the request uses the nextPage left
        // by the last successful reply; a failed page is asked for again under the same number.
        adapter.setRefresh(false)
        loadList()
    }

    private fun loadList() {
        // Page number and page size (20) come from the adapter, which alone tracks paging.
        App.mallRetrofit.create(DollService::class.java)
            .reqMainList(null, 1, adapter.nextPage, adapter.pageSize)
            .enqueue(object : Tcallback<BaseEntity<MainWrap>>(this) {
                override fun onCallback(result: BaseEntity<MainWrap>?, code: Int) {
                    // Turned off for refresh and load-more replies alike, whatever the outcome.
                    viewBinding?.swipe?.isRefreshing = false
                    if (code > 0) {
                        // A positive code is taken to carry data; more tells the footer whether
                        // the end has been reached, and a pending refresh makes this page replace
                        // the rows.
                        adapter.onLoadSuccess(result!!.data.productList, result.data.more)
                    } else {
                        // Rows stay as they were; the adapter marks itself loaded, so with no rows
                        // its empty state appears, and it tells the footer that the load failed.
                        adapter.onLoadError()
                    }
                }
            })
    }

    /**
     * The live anchors of the current store (HomeActivity.douyinStream hands them over).
     */
    fun showLive(data: MainLiveData?) {
        // Without a view or head the data is dropped, and liveList keeps its old value.
        val binding = viewBinding ?: return
        val head = head ?: return
        liveList = data?.liveList ?: emptyList()
        previewList = data?.previewList
        // Keeps the carousel index valid: with 2 anchors, a former position of 3 becomes 0.
        if (currentPosition >= liveList.size) currentPosition = 0
        // Makes the pager call getItemPosition for each live page, so pages still in range take
        // the new anchors and the rest are removed.
        head.videoViewPager.adapter?.notifyDataSetChanged()
        val living = liveList.isNotEmpty()
        // INVISIBLE rather than GONE keeps the carousel's space in the head while the loading text
        // shows.
        head.videoViewPager.visibility = if (living) View.VISIBLE else View.INVISIBLE
        if (living) hide(head.ivLoading, head.tvLoading) else show(head.ivLoading, head.tvLoading)
        head.tvLoading.text = "暂无直播"
        // The preview entry shows only when nothing is live and at least one preview exists.
        head.viewPreview.visibility = if (!living && !previewList.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvLiveTip.text = if (living) "直播中" else "未开播"
        // The live indicator animates only while it is visible and is cancelled before it is
        // hidden.
        if (living) {
            show(binding.ivLiveing)
            binding.ivLiveing.playAnimation()
        } else {
            binding.ivLiveing.cancelAnimation()
            hide(binding.ivLiveing)
        }
    }

    /**
     * Pictures of the current store; "default" without a store, "default-shop" for a store without
     * pictures (CommonBannerAdapter shows its placeholder for both).
     */
    private fun showShopBanner() {
        val shop = App.shopData
        // Comma-separated ids with blank pieces dropped: "a,,b" gives a and b, and a null field
        // gives none.
        val images = shop.images?.split(",")?.filter { it.isNotBlank() } ?: emptyList()
        // A missing shopId wins over missing pictures.
        val ids = when {
            shop.shopId.isNullOrEmpty() -> listOf("default")
            images.isEmpty() -> listOf("default-shop")
            else -> images
        }
        // The banner lives in the head, so nothing is shown before initData has set it.
        if (head == null) return
        // Every picture, placeholder or not, links to the store list.
        val banners = ids.map { BannerListEntity.ListBean().apply { fileid = it; url = "app://storeListPage" } }
        headView<BannerViewPager<BannerListEntity.ListBean>>(R.id.banner_shop).create(banners)
    }

    private fun loadBanners() {
        // The replies reach their banners through headView, which needs head.
        if (head == null) return
        // Live rooms of every store (no shopId).
        api().reqMainLiveData(null).enqueue(object : Tcallback<BaseEntity<MainLiveData>>(this) {
            override fun onCallback(result: BaseEntity<MainLiveData>?, code: Int) {
                // A failed reply counts as no rooms, which hides the banner; create still receives
                // the empty list.
                val list = if (code > 0) result!!.data.liveList ?: emptyList() else emptyList()
                val banner = headView<BannerViewPager<MainLiveData.LiveInfo>>(R.id.banner_live)
                banner.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                banner.create(list)
            }
        }.showToast(false))
        api().reqFunBanner().enqueue(object : Tcallback<BaseEntity<FunBannerEntity>>(this) {
            override fun onCallback(result: BaseEntity<FunBannerEntity>?, code: Int) {
                // The main banner and the gallery both come from this one reply; a failure empties
                // both.
                val banners = if (code > 0) result!!.data.bannerList ?: emptyList() else emptyList()
                val banner = headView<BannerViewPager<BannerInfo>>(R.id.banner_main)
                banner.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
                banner.create(banners)
                val pics = if (code > 0) result!!.data.picList ?: emptyList() else emptyList()
                // The gallery is skipped when head is null.
                val rvPic = head?.rvPic ?: return
                rvPic.visibility = if (pics.isEmpty()) View.GONE else View.VISIBLE
                if (pics.isNotEmpty()) {
                    val gallery = rvPic.adapter as GalleryAdapter
                    gallery.setList(pics)
                    gallery.notifyDataSetChanged()
                    // After new data the gallery starts at the position GalleryAdapter.getStart
                    // returns, not at 0.
                    rvPic.scrollToPosition(gallery.getStart())
                }
            }
        }.showToast(false))
        api().reqMarketBanner(1).enqueue(object : Tcallback<BaseEntity<MarketBannerInfo>>(this) {
            override fun onCallback(result: BaseEntity<MarketBannerInfo>?, code: Int) {
                // Handled like the live banner: a failure or a null list hides the market banner.
                val list = if (code > 0) result!!.data.list ?: emptyList() else emptyList()
                val banner = headView<BannerViewPager<MarketBannerInfo.MarketBannerInnerInfo>>(R.id.banner_market)
                banner.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                banner.create(list)
            }
        }.showToast(false))
    }

    /** The user's coins, points, coupons and dolls in the current store. */
    private fun loadAssets() {
        // Asks for the numbers of the current store, so a store switch through refresh reloads
        // them.
        api().baoDianCenter(App.shopData.shopId).enqueue(object : Tcallback<BaseEntity<MyInfo>>(this) {
            override fun onCallback(result: BaseEntity<MyInfo>?, code: Int) {
                val head = head ?: return
                // On failure the head keeps its previous numbers.
                if (code <= 0) return
                val info = result!!.data
                // Coins are formatted by showBiCoinNum; a null score or coupon count shows 0, and
                // the doll count is printed as it is.
                head.tvGold.text = APPUtils.showBiCoinNum(info.coin)
                head.tvGoldTip.text = "金币"
                head.tvScore.text = info.score ?: "0"
                head.tvScoreTip.text = "积分"
                head.tvCoupon.text = info.couponNum ?: "0"
                head.tvCouponTip.text = "优惠券"
                head.tvDoll.text = info.dollNum.toString()
                head.tvDollTip.text = "娃娃"
            }
        }.showToast(false))
    }

    /**
     * Pauses every page's video while the tab is hidden; otherwise plays the page on screen (with
     * sound on the main tab).
     */
    private fun enableVideoPlay(pause: Boolean) {
        // Only VideoListFragment children are treated as pages; other child fragments, such as the
        // preview dialog, are skipped.
        for (page in childFragmentManager.fragments) {
            // With currentPosition 1 and the tab visible, page 1 gets pause false and plays, while
            // pages 0 and 2 get true; a hidden tab gives true to all.
            if (page is VideoListFragment) page.enableVideoPlay(pause || page.position != currentPosition)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing or hiding the tab switches playback right away.
        enableVideoPlay(hidden)
    }

    /**
     * The pages are child fragments of this tab, which is why enableVideoPlay can find them in
     * childFragmentManager.fragments.
     */
    private inner class LivePagerAdapter :
        FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        /**
         * No anchors means no pages.
         */
        override fun getCount() = liveList.size

        /**
         * The position handed over is the one that enableVideoPlay and getItemPosition later
         * compare.
         */
        override fun getItem(position: Int): Fragment = VideoListFragment.newInstance(liveList[position], position)

        /** A page still in range plays its new anchor (it restarts only if the anchor changed). */
        override fun getItemPosition(item: Any): Int {
            // E.g. when the list shrinks from 3 anchors to 2, pages 0 and 1 are kept and page 2
            // gets POSITION_NONE, so the pager removes it.
            if (item is VideoListFragment && item.position < liveList.size) {
                item.changeTypeAndRefresh(liveList[item.position])
                return POSITION_UNCHANGED
            }
            return POSITION_NONE
        }
    }
}
