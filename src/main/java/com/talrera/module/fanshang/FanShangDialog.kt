/*
 * Shows a dialog with three tabs (the prize pool, the draw records and the rules), held in a
 * `ViewPager` with a MagicIndicator title strip. `newInstance` stores the doll id, the order id
 * and the original type both in fields and in the arguments, and `onCreate` reads them back from
 * the arguments so a recreated dialog gets them too. The pager adapter builds each page lazily
 * from these values. `tabTitles` sets the page count for both the strip and the pager.
 */
package com.talrera.module.fanshang

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.chaojijia.shenzhen.R
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.DialogFanshangBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class FanShangDialog : CompatDialogK<DialogFanshangBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The defaults are the current field values, so a missing key leaves the value that
        // `newInstance` already set.
        arguments?.let {
            dollId = it.getString("dollId", dollId)
            orderId = it.getString("orderId", orderId)
            originalType = it.getInt("originalType", originalType)
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.iq)
    }

    companion object {
        @JvmStatic
        fun newInstance(dollId: String, orderId: String, originalType: Int): FanShangDialog {
            val args = Bundle()
            args.putString("dollId", dollId)
            args.putString("orderId", orderId)
            args.putInt("originalType", originalType)
            val dialog = FanShangDialog()
            dialog.arguments = args
            // Also set directly, so the values are usable even before `onCreate` has run.
            dialog.dollId = dollId
            dialog.orderId = orderId
            dialog.originalType = originalType
            return dialog
        }
    }

    var dollId = ""
    var orderId = ""
    var lotteryNum = 0
    var originalType = 0

    /**
     * The order must match the positions in `MyAdapter.getItem`: 0 is the pool, 1 is the records
     * and 2 is the rules.
     */
    private val tabTitles = arrayOf("欧气赏赏池", "抽赏记录", "抽赏说明")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = MyAdapter(childFragmentManager)
        viewBinding?.let {
            it.viewpager.adapter = adapter
        }

        setupIndicator()
    }

    private fun setupIndicator() {
        val commonNavigator = CommonNavigator(activity)
        val adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return tabTitles.size
            }

            // Selection is shown only by the size and colour changing between the normal and
            // selected settings set below.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val kindTitleView = KindTitleView(activity, R.layout.et, index)
                kindTitleView.textView.text = tabTitles[index]

                kindTitleView.setUseBold(true)
                kindTitleView.setUseImg(true)
                val padding = APPUtils.getWidth(context, 4.4f)
                kindTitleView.lLayout.setPadding(padding, 0, padding, 0)


                kindTitleView.setNormalSize(context.resources.getDimension(com.talrera.compose.R.dimen.s13))
                kindTitleView.setSelectedSize(context.resources.getDimension(com.talrera.compose.R.dimen.s15))
                kindTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.az))
                kindTitleView.setNormalColor(ContextCompat.getColor(context, R.color.db))
                // A tap on a title moves the pager, and `ViewPagerHelper.bind` below keeps the
                // strip in step when the user swipes instead.
                kindTitleView.setOnClickListener {
                    viewBinding?.viewpager?.setCurrentItem(index)
                }

                return kindTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // Returning null draws no indicator line under the tabs.
                return null
            }
        }

        commonNavigator.adapter = adapter

        viewBinding?.indicator?.navigator = commonNavigator
        ViewPagerHelper.bind(viewBinding?.indicator, viewBinding?.viewpager)
        // With three pages, a limit of 2 keeps every page alive whichever tab is selected, so
        // switching tabs does not rebuild a page.
        viewBinding?.viewpager?.offscreenPageLimit = 2
    }

    /**
     * Caches each created page by position, so repeated `getItem` calls for the same position
     * return the same fragment.
     */
    inner class MyAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        private val fragments = SparseArray<Fragment?>()

        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            var result = fragments[position]
            if (result == null) {
                // Every position from 2 upward falls through to the rules page, which receives
                // only the doll id and the order id.
                result = when (position) {
                    0 -> ShangChiFragment.newInstance(dollId,orderId,originalType)
                    1 -> ScRecordFragment.newInstance(dollId)
                    else -> FanShangExplain.newInstance(dollId,orderId)
                }
                fragments.put(position, result)
            }
            return result
        }
    }
}
