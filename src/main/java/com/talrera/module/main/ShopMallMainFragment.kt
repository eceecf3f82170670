package com.talrera.module.main

import android.os.Bundle
import com.talrera.bean.shop.GoodTypeBean

/**
 * The mall's first page (ShopMallNewFragment keeps it attached): the goods of the first type, as
 * every other page lists its own.
 */
class ShopMallMainFragment : ShopMallListFragment() {

    companion object {
        @JvmStatic
        fun newInstance(type: GoodTypeBean): ShopMallMainFragment =
            ShopMallMainFragment().apply { arguments = Bundle().apply { putSerializable(TYPE, type) } }
    }
}
