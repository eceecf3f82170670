/*
 * Shows banner images in a RecyclerView that scrolls without end in either direction: when the
 * list has items the count is Int.MAX_VALUE, and each position is wrapped onto the list by modulo.
 * getStart gives a position near the middle that maps to the first banner, so a caller can scroll
 * there before the user swipes.
 */
package com.talrera.module.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chaojijia.shenzhen.R
import com.talrera.util.image.ImageUtil
import com.talrera.view.CusImageView

class GalleryAdapter(mContext: Context) : RecyclerView.Adapter<GalleryAdapter.ViewHolder>() {
    var urls: List<BannerInfo> = mutableListOf()
    lateinit var context: Context

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: CusImageView = itemView.findViewById(R.id.ev)
    }

    init {
        context = mContext
    }

    /**
     * Needs a non-empty list, because urls.size is the divisor. With Int.MAX_VALUE items and 5
     * banners, 2147483647 / 2 = 1073741823, and 1073741823 % 5 = 3, so this returns 1073741820,
     * which shows index 0.
     */
    fun getStart():Int{
        val start: Int = itemCount / 2
        return start - start % urls.size
    }

    fun setList(list: List<BannerInfo>) {
        urls = list
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Wraps the adapter position onto the list, so with 3 banners position 7 shows index 1.
        val position = position % urls.size
        val bannerInfo = urls[position]
        ImageUtil.loadInto(context, bannerInfo.fileid, holder.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.a9, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (urls.isEmpty()) 0 else Int.MAX_VALUE
    }

}
