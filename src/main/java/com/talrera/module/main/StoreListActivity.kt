/*
 * Sets up a screen with a vertical list that starts empty, backed by a string adapter that uses
 * the row layout hl and binds nothing to its rows.
 */
package com.talrera.module.main

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.voicebroadcast.databinding.ActivityStoreListBinding

class StoreListActivity : BaseKotlinActivity<ActivityStoreListBinding>() {

    /**
     * Assigned only in initView, and only when viewBinding is set.
     */
    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

    private fun initView() {
        viewBinding?.apply {
            adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.hl, mutableListOf()) {
                override fun convert(helper: BaseViewHolder?, item: String?) {

                }

            }
            rvList.layoutManager = LinearLayoutManager(this@StoreListActivity)
            rvList.adapter = adapter
        }
    }

    /**
     * Building the list is all that data setup does; no rows are loaded here.
     */
    override fun initData() {
        initView()
    }
}
