/*
 * A dialog that shows the account's discount rules in a scrollable message and closes when the
 * confirm button is tapped.
 */
package com.talrera.module.main

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.voicebroadcast.databinding.DialogDiscountRuleBinding
import kotlin.jvm.JvmStatic

class DiscountRuleDialog: CompatDialogK<DialogDiscountRuleBinding>() {

    /**
     * 新建实例
     *
     */
    companion object {
        @JvmStatic
        fun newInstance(): DiscountRuleDialog {
            val bundle = Bundle()
            val fragment = DiscountRuleDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding ?: return

        // ScrollingMovementMethod lets the TextView scroll long rule text by itself, with no
        // ScrollView around it.
        binding.message.movementMethod = ScrollingMovementMethod.getInstance()
        // The text is read from App.myAccount each time the view is created.
        binding.message.text = App.myAccount.data.switchData.discountsDesc
        binding.sure.setOnClickListener(this::onSureClicked)
    }

    private fun onSureClicked(view: View) {
        dismissAllowingStateLoss()
    }

}
