/*
 * Shows a store's name and address with a header image, plus two buttons that both open
 * MapChoiceDialog for the store's location. newInstance sets storeEntity directly on the instance
 * and leaves the arguments bundle empty. Because of this, the field is not restored when the
 * framework recreates the fragment, and onViewCreated then finds it uninitialized and dismisses.
 */
package com.talrera.module.common

import android.os.Bundle
import android.view.View
import com.chaojijia.shenzhen.R
import com.talrera.bean.StoreListEntity
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogNavigationBinding

class NavigationDialog : CompatDialogK<DialogNavigationBinding>() {

    lateinit var storeEntity: StoreListEntity.StoreEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.gu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This guards the recreated case, since reading an uninitialized lateinit field would
        // throw.
        if (!::storeEntity.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        getViewBinding()?.run {
            tvShop.text = storeEntity.shopName
            tvAddress.text = storeEntity.linkAddr
            // The header image depends only on whether shopName contains the given substring, and
            // every other store gets the default drawable.
            when {
                storeEntity.shopName.contains("柳州店") -> {
                    ivTopImage.setImageResource(R.drawable.lh)
                }
                else -> {
                    ivTopImage.setImageResource(R.drawable.li)
                }
            }

            ivBack.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Both buttons build the same bean from latitude, longitude and linkAddr. Showing it
            // through childFragmentManager ties the map dialog to this dialog's lifetime.
            tvTakeTaxi.setOnClickListener {
                val bean =
                    MapChoiceDialog.HisLocationBean(
                        storeEntity.latitude,
                        storeEntity.longitude,
                        storeEntity.linkAddr
                    )
                MapChoiceDialog.newInstance(bean).showAllowingLoss(childFragmentManager, "")
            }
            tvNavigation.setOnClickListener {
                val bean =
                    MapChoiceDialog.HisLocationBean(
                        storeEntity.latitude,
                        storeEntity.longitude,
                        storeEntity.linkAddr
                    )
                MapChoiceDialog.newInstance(bean).showAllowingLoss(childFragmentManager, "")
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(storeEntity: StoreListEntity.StoreEntity): NavigationDialog {
            val bundle = Bundle()
            val dialog = NavigationDialog()
            dialog.storeEntity = storeEntity
            dialog.arguments = bundle
            return dialog
        }
    }
}
