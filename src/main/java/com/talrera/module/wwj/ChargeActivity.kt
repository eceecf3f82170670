package com.talrera.module.wwj

import com.chaojijia.shenzhen.R
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BasePresenter
import com.talrera.module.main.ChargeFragment

/**
 * The charge centre as a page of its own (app://chargePage): ChargeFragment, which shows its back
 * button here.
 */
class ChargeActivity : BaseActivity<Any, BasePresenter<Any, Any>>() {

    override fun getContentView(): Int = R.layout.ac_charge

    override fun initData() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_charge, ChargeFragment())
            .commitAllowingStateLoss()
    }
}
