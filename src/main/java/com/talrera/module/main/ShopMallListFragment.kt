/*
 * Shows a two-column staggered list of the products of one goods type, paged from the mall
 * service. initData builds the adapter and makes the first request, and every later request goes
 * through load from either onRefresh or onLoadMoreRequested. The two callers differ only in the
 * refresh flag they set on the adapter before loading. The type is read from the arguments bundle
 * on every request, so a type stored by changeTypeAndRefresh is used by the next load. Until
 * initData has built the adapter, both refresh paths do nothing.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talrera.bean.shop.GoodTypeBean
import com.talrera.bean.shop.MainWrap
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.net.Tcallback
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.adapter.OnLoadMoreListener
import com.talrera.net.DollService
import com.talrera.voicebroadcast.databinding.OrderSimpleRefreshBinding

/**
 * The goods of one mall type, a page of ShopMallNewFragment: two columns paged from the mall's
 * home/getProductList for the type's id (rows as in ShopListActivity). The type lives in the
 * arguments; changeTypeAndRefresh replaces it.
 */
open class ShopMallListFragment : BaseKotlinFragment<OrderSimpleRefreshBinding>(), OnLoadMoreListener {

    /**
     * Stays null until initData runs, and both loading entry points return early while it is null.
     */
    private var adapter: MainListAdapter? = null

    /**
     * Read from the arguments on each access rather than cached, so it always reflects the last
     * type put into the bundle.
     */
    private val goodType: GoodTypeBean?
        get() = arguments?.getSerializable(TYPE) as GoodTypeBean?

    override fun initData() {
        super.initData()
        // Without a binding the adapter is never created, so every later refresh or load-more
        // request is ignored.
        val recycle = viewBinding?.recycle ?: return
        val adapter = MainListAdapter(fragmentActivity)
        this.adapter = adapter
        recycle.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        recycle.adapter = adapter
        adapter.setOnLoadMoreListener(this)
        onRefresh()
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a fragment with no type matches a null type
     * or a type whose goodsType is null.
     */
    fun equalType(type: GoodTypeBean?): Boolean = TextUtils.equals(goodType?.goodsType, type?.goodsType)

    /**
     * Before the view exists only the type changes; the first load then asks for it.
     */
    fun changeTypeAndRefresh(type: GoodTypeBean) {
        // If the fragment has no arguments bundle, the put is skipped and the refresh still uses
        // the old type.
        arguments?.putSerializable(TYPE, type)
        onRefresh()
    }

    fun onRefresh() {
        val adapter = adapter ?: return
        adapter.setRefresh(true)
        load(adapter)
    }

    override fun onLoadMoreRequested() {
        val adapter = adapter ?: return
        adapter.setRefresh(false)
        load(adapter)
    }

    private fun load(adapter: MainListAdapter) {
        // The page number and page size come from the adapter, so the adapter decides which page
        // comes next for both refresh and load-more.
        App.mallRetrofit.create(DollService::class.java)
            .reqMainList(goodType?.id, 1, adapter.nextPage, adapter.pageSize)
            .enqueue(object : Tcallback<BaseEntity<MainWrap>>() {
                override fun onCallback(result: BaseEntity<MainWrap>?, code: Int) {
                    // Only a positive code counts as success. On success, data may be null, in
                    // which case the adapter gets a null list, and more is false unless data.more
                    // is exactly true.
                    if (code > 0) {
                        adapter.onLoadSuccess(result?.data?.productList, result?.data?.more == true)
                    } else {
                        adapter.onLoadError()
                    }
                }
            }.acceptNullData(true))
    }

    companion object {
        const val TYPE = "type"

        @JvmStatic
        fun newInstance(type: GoodTypeBean): ShopMallListFragment =
            ShopMallListFragment().apply { arguments = Bundle().apply { putSerializable(TYPE, type) } }
    }
}
