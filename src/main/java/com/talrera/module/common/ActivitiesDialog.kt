/*
 * Shows a list of ActInfo items as a paged carousel of images with a page indicator inside a
 * dialog. newInstance stores the list in a field, and onViewCreated builds a MyAdapter from it and
 * sets that adapter on the LoopViewPager. It then binds a CRNavigator-based indicator whose page
 * count is read back from that adapter. The pager plays only between onResume and onPause. Tapping
 * a page opens its url through APPUtils.dealUrl, or closes the dialog when the url is empty.
 */
package com.talrera.module.common

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.chaojijia.shenzhen.R
import com.talrera.bean.ActInfo
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.view.CRNavigator
import com.talrera.view.LoopViewPager
import com.talrera.voicebroadcast.databinding.DialogActivitiesBinding

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ActivitiesDialog : CompatDialogK<DialogActivitiesBinding>() {

    /**
     * Set only by newInstance and never written to the arguments Bundle, so an instance created
     * any other way, such as one restored by the system, has it uninitialized.
     */
    private lateinit var list: List<ActInfo>

    companion object {
        @JvmStatic
        fun newInstance(list: List<ActInfo>): ActivitiesDialog {
            val args = Bundle()
            val fragment = ActivitiesDialog()
            fragment.arguments = args
            fragment.list = list
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        // Paired with stop in onPause so the pager runs only while the dialog is resumed; the safe
        // calls skip both when the binding is null.
        getViewBinding()?.vp?.play()
    }

    override fun onPause() {
        super.onPause()
        getViewBinding()?.vp?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the list there is nothing to page, so the dialog closes itself;
        // dismissAllowingStateLoss does not throw if state has already been saved.
        if (!::list.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        getViewBinding()?.let { viewBinding ->
            val myAdapter = MyAdapter(list)
            // Must be set before the navigator is used, because the navigator's getCount casts
            // vp.adapter to MyAdapter.
            viewBinding.vp.adapter = myAdapter

            val navigator = CRNavigator(context)
            // The !! throws if App.mContext is still null.
            navigator.setColor(App.mContext!!.resources.getColor(R.color.`in`), App.mContext!!.resources.getColor(R.color.gi))
            navigator.adapter = object : CommonNavigatorAdapter() {
                override fun getCount(): Int {
                    // The indicator count comes from the LoopAdapter value showingCount, not from
                    // getCount.
                    return (viewBinding.vp.adapter as MyAdapter).showingCount
                }

                override fun getTitleView(context: Context?, index: Int): IPagerTitleView? {
                    // No title views or indicator are supplied; this adapter gives the navigator
                    // only its count.
                    return null
                }

                override fun getIndicator(context: Context?): IPagerIndicator? {
                    return null
                }

            }
            // The navigator is attached to indy before the pager binds to it and refreshes it, so
            // the refresh reaches a configured indicator.
            viewBinding.indy.setNavigator(navigator)
            viewBinding.vp.bindIndicator(viewBinding.indy)
            viewBinding.vp.notifyIndicator()
        }
    }

    inner class MyAdapter(data: List<ActInfo>) : PagerAdapter(), LoopViewPager.LoopAdapter<ActInfo> {
        private val items: MutableList<ActInfo> = mutableListOf()
        /**
         * One ImageView per position, kept across destroyItem so returning to a page reuses its
         * view.
         */
        private val imageViews: SparseArray<ImageView> = SparseArray()

        init {
            fillData(items,data)
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Only detaches the view; it stays cached in imageViews. It must be detached here
            // before instantiateItem adds the same view again, since a view can have only one
            // parent.
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val context = container.context
            // Reuse the cached ImageView for this position, creating it on first use
            val iv = imageViews.get(position) ?: ImageView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                scaleType = ImageView.ScaleType.FIT_CENTER
                imageViews.put(position, this)
            }
            val item = items[position]
            // The listener and image are set on every instantiation, so a reused view always
            // reflects items[position].
            iv.setOnClickListener {
                if(TextUtils.isEmpty(item.url)){
                    this@ActivitiesDialog.dismissAllowingStateLoss()
                }else APPUtils.dealUrl(context, item.url)
            }
            ImageUtil.loadInto(context, item.image, iv)
            container.addView(iv)
            return iv
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // instantiateItem returns the ImageView itself as the page key, so identity comparison
            // is enough.
            return view == `object`
        }
    }
}
