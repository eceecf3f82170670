package com.talrera.compose.pay

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import com.talrera.compose.databinding.DialogToastViewBinding

/**
 * The cover a pay channel lays over the page while it asks the server whether the order is paid;
 * it cannot be cancelled, the channel takes it away.
 */
class ToastDialogFragment : ExposedDialogFragment() {

    /** The cover says that a charge is being confirmed. */
    var charging = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogToastViewBinding.inflate(inflater, container, false)
        binding.tvToast.text = if (charging) "正在确认充值结果，请稍候…" else "请稍候…"
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance(): ToastDialogFragment = ToastDialogFragment()
    }
}
