/*
 * Lets the user pick an installed map app and hands it a destination to show. newInstance packs a
 * HisLocationBean into the arguments, and onCreate reads it back. onViewCreated first drops from
 * maps every title whose package in mapKV is not installed. It then either shows a toast and
 * dismisses when none remain, or lists the remaining titles. A tapped title is matched to toBaidu,
 * toGaodeNavi or toTencent, and each builds a VIEW intent with a map-specific URI from the bean's
 * lat, lon and destination.
 */
package com.talrera.module.common

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chaojijia.shenzhen.R
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.talrera.module.base.BaseActivity
import com.talrera.util.APPUtils
import com.talrera.voicebroadcast.databinding.DialogMapChoiceBinding
import java.io.Serializable

class MapChoiceDialog : ExposedDialogFragment() {

    lateinit var inflate: DialogMapChoiceBinding
    lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * Display titles for the list. onViewCreated removes entries in place, so the adapter receives
     * only installed apps. Each title must match a key in mapKV and one of the branches in the
     * click handler.
     */
    val maps = arrayListOf("高德地图", "百度地图", "腾讯地图")
    /**
     * Maps each title to the application package that isAvilible checks.
     */
    val mapKV: MutableMap<String, String> = mutableMapOf(
        "高德地图" to "com.autonavi.minimap",
        "百度地图" to "com.baidu.BaiduMap",
        "腾讯地图" to "com.tencent.map"
    )
    lateinit var bean: HisLocationBean
    /**
     * Returns true when getPackageInfo finds packageName and false when a missing package makes it
     * throw. The installed-package list is built only to be logged and does not change the result.
     */
    fun isAvilible(context: Context, packageName: String): Boolean {
        val packageManager = context.packageManager
        try {
            val packageInfoList = packageManager.getInstalledPackages(0)
            val installedList = ArrayList<String>()
            for (i in packageInfoList.indices) {
                val pn = packageInfoList[i].packageName
                installedList.add("#---#" + packageInfoList[i].splitNames)
                installedList.add(pn)
            }
            LogUtil.dx("选择地图弹窗：$installedList")
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            return true
        } catch (e: Exception) {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.hb)
        // The cast is non-null, so the dialog must be created through newInstance. Without a
        // "bean" argument this cast throws.
        bean = arguments?.getSerializable("bean") as HisLocationBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        inflate = DialogMapChoiceBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filtering happens before the adapter is built, so the adapter gets the already trimmed
        // maps list.
        context?.let { c ->
            mapKV.forEach {
                // 包名
                val packageName = it.value
                if (!isAvilible(c, packageName)) {
                    maps.remove(it.key)
                }
            }
        }

        // When none of the apps is installed, the dialog closes at once and no listeners or
        // adapter are set up.
        if (maps.size == 0) {
            ToastUtil.show("仅支持腾讯地图、百度地图、高德地图导航哦！")
            dismissAllowingStateLoss()
            return
        }

        inflate.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        inflate.rv.layoutManager = LinearLayoutManager(context)
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.h1, maps
        ) {
            override fun convert(holder: BaseViewHolder?, item: String?) {
                holder?.setText(R.id.a92, item)
            }
        }
        inflate.rv.adapter = adapter
        // itemAdapter.data is the filtered maps list, so position indexes a remaining title rather
        // than a fixed slot.
        adapter.setOnItemClickListener { itemAdapter, _, position ->
            APPUtils.beforeJumpToOtherApp(activity as BaseActivity<*, *>) {
                // Navigation starts only when beforeJumpToOtherApp reports 2. Any other value
                // starts no intent, and this code does not dismiss the dialog.
                if (it == 2) {
                    val mapTitle = itemAdapter.data[position].toString()

                    if (TextUtils.equals(mapTitle, "百度地图")) {
                        context?.let {
                            toBaidu(it, bean)
                        }
                    } else if (TextUtils.equals(mapTitle, "高德地图")) {
                        context?.let {
                            toGaodeNavi(it, bean)
                        }
                    } else if (TextUtils.equals(mapTitle, "腾讯地图")) {
                        context?.let {
                            toTencent(it, bean)
                        }
                    }
                }
            }
        }
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // The back key closes the dialog and is consumed by returning true. Other keys return
        // false so default handling continues.
        dialog.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismissAllowingStateLoss()
                return@setOnKeyListener true
            }
            false
        }
    }

    companion object {
        fun newInstance(bean: HisLocationBean): MapChoiceDialog {
            val bundle = Bundle()
            val mapChoiceDialog = MapChoiceDialog()
            bundle.putSerializable("bean", bean)
            mapChoiceDialog.arguments = bundle
            return mapChoiceDialog
        }
    }

    // 跳转百度
    fun toBaidu(context: Context, bean: HisLocationBean) {
        // Baidu takes location as "lat,lon"; for example, lat 22.5 and lon 113.9 give
        // "22.5,113.9". coord_type=gcj02 declares the coordinate system, and the destination is
        // URL-encoded for both title and content.
        val lat = "${bean.lat},${bean.lon}"
        val intent =
            Intent("android.intent.action.VIEW", Uri.parse("baidumap://map/marker?coord_type=gcj02&location=" + lat + "&title=" + Uri.encode(bean.destination) + "&content=" + Uri.encode(bean.destination) + "&traffic=on&src=andr" + ".baidu.openAPIdemo"))
        context.startActivity(intent)
    }

    // 跳转高德
    fun toGaodeNavi(context: Context, bean: HisLocationBean) {
        // Gaode gets lat and lon as separate query parameters and poiname as the encoded
        // destination. sourceApplication comes from a string resource.
        val intent =
            Intent("android.intent.action.VIEW", Uri.parse("androidamap://viewMap?sourceApplication=" + getString(R.string.qe) + "&lat=" + bean.lat + "&lon=" + bean.lon + "&poiname=" + Uri.encode(bean.destination) + "&dev=0"))
        intent.addCategory("android.intent.category.DEFAULT")
        context.startActivity(intent)
    }

    // 腾讯地图
    fun toTencent(context: Context, bean: HisLocationBean) {
        // Tencent packs coordinates and labels into one marker parameter separated by semicolons.
        // Encoding the destination keeps its characters from breaking that format.
        val url =
            "qqmap://map/marker?marker=coord:${bean.lat},${bean.lon};title:${Uri.encode(bean.destination)};addr:${Uri.encode(bean.destination)}&referer=appname"
        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
        context.startActivity(intent)
    }

    /**
     * Serializable so it can travel in the arguments bundle written by newInstance.
     */
    data class HisLocationBean(
        val lat: Double, val lon: Double, val destination: String
    ) : Serializable
}
