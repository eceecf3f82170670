/*
 * Shows a one-tab order screen: a ViewPager fed by a caching fragment adapter, with a
 * MagicIndicator title strip bound to it. onViewCreated must assign the adapter before
 * setupMagicIndicator, because the title views read their text from it. jumpPos, set through
 * newInstance, is handed to the OrderGrabFragment when page 0 is first built. Selecting a page, by
 * swipe or by tapping its title, calls handlerSwitch on it when it is an OrderGrabFragment.
 */
package com.dorsavik.mnshop.moudle.order

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.chaojijia.shenzhen.R
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.view.KindTitleView
import com.talrera.voicebroadcast.databinding.FrOrderBinding

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class OrderFragment : BaseKotlinFragment<FrOrderBinding>() {
    /**
     * Assigned in onViewCreated. The page listener and the title views read it, so they must not
     * run before that point, or the lateinit access throws.
     */
    private lateinit var mAdp: MyAdapter
    /**
     * Defaults to 0. It is read only when the adapter is built, so it must be set before the view
     * is created.
     */
    var jumpPos = 0
    override fun initData() {
        super.initData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            mAdp = MyAdapter(childFragmentManager, jumpPos)
            setupMagicIndicator()
            viewpager.adapter = mAdp
            viewpager.addOnPageChangeListener(pageChangeListener)
            // Queued on the view's message queue, so it runs after the adapter and listener are
            // attached and sets page 0 as current.
            viewpager.post {
                selectFirstPage(this)
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            // getItem returns the instance cached in the adapter's data array and creates it only
            // on the first call.
            val fragment = mAdp.getItem(position)
            if (fragment is OrderGrabFragment) {
                fragment.handlerSwitch()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {

        }

    }

    private fun setupMagicIndicator() {
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Fixed at 1 to match the single entry in the adapter's titles.
                return 1
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = KindTitleView(context, R.layout.al, index)
                val textView = titleView.textView
                textView.text = mAdp.getPageTitle(index)
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.az))
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.db))
                titleView.setUseGrandient(true)

                titleView.setOnClickListener { v: View? -> onTitleClicked(this@OrderFragment, index, v) }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                // No indicator is supplied, so selection shows only through the title views'
                // selected and normal colors.
                return null
            }
        }

        viewBinding?.indyState?.navigator = commonNavigator
        // Forwards the pager's scroll and selection events to the title strip, so the highlight
        // follows swipes as well as taps.
        ViewPagerHelper.bind(viewBinding?.indyState, viewBinding?.viewpager)
    }

    private fun onTitleClicked(fragment: OrderFragment, index: Int, v: View?) {
        fragment.viewBinding?.viewpager?.setCurrentItem(index)
    }

    private fun selectFirstPage(dataBinding: FrOrderBinding) {
        dataBinding.viewpager.currentItem = 0
    }

    /**
     * fm!! throws if no FragmentManager is passed.
     */
    private class MyAdapter(fm: FragmentManager?, var jump_pos: Int) :
        FragmentPagerAdapter(fm!!) {
        var titles = arrayOf("商城订单")
        var data: Array<Fragment?> = arrayOfNulls(titles.size)
        override fun getCount(): Int {
            return titles.size
        }

        override fun getItem(position: Int): Fragment {
            // Only position 0 is ever filled. getCount returns 1, which keeps the pager from
            // asking for any other position.
            if (data[position] != null) return data[position]!!
            if (position == 0) {
                data[position] = OrderGrabFragment.newInstance(jump_pos)
            }
            return data[position]!!
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Returns titles[0] for every position. With one page, that is the only title.
            return titles[0]
        }

    }
    companion object {
        @JvmStatic
        fun newInstance(position: Int): OrderFragment {
            val args = Bundle()
            val fragment = OrderFragment()
            // The position is kept only on the field. args is an empty Bundle.
            fragment.jumpPos = position
            fragment.arguments = args
            return fragment
        }
    }
}
