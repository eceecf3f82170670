/*
 * Collects a shop name, address, contact name and phone number in a dialog and submits them as a
 * join-shop application through MineModule. Each field's watcher copies its raw text into a field
 * and then re-decides whether a tap outside may close the dialog. The OK button trims the fields
 * again, validates them and calls joinShopApply. The result arrives later on
 * joinShopApplyLiveData, which observeJoinShop watches from onViewCreated: code 200 closes the
 * dialog, and any other code shows the server's message.
 */
package com.talrera.module.common

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.ExposedDialogFragment
import androidx.fragment.app.viewModels
import com.chaojijia.shenzhen.R
import com.talrera.compose.util.ToastUtil
import com.talrera.module.myinfo.MineModule
import com.talrera.util.FormatUtils
import com.talrera.voicebroadcast.databinding.DialogJoinShopBinding

class JoinShopDialog : ExposedDialogFragment() {
    
    /**
     * Scoped to this dialog fragment, so the model and its LiveData live as long as the dialog
     * does.
     */
    private val viewModelLazy = viewModels<MineModule>()
    private val mineModel: MineModule
        get() = viewModelLazy.value

    lateinit var inflate: DialogJoinShopBinding

    /**
     * These four hold the latest raw text of each input. updateCancelOnTouchOutside reads them,
     * and the OK handler overwrites them with trimmed values before validating.
     */
    var shopName: String = ""
    var addr: String = ""
    var userName: String = ""
    var phone: String = ""

    companion object {
        @JvmStatic
        fun newInstance(): JoinShopDialog {
            // The bundle is empty because the dialog takes no arguments.
            val args = Bundle()
            val fragment = JoinShopDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.h_)
        mCancel = true
        // Starts closable from outside because every field is empty at first.
        // updateCancelOnTouchOutside keeps this in step as the user types.
        setCanceledOnTouchOutside(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        inflate = DialogJoinShopBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        inflate.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }

        inflate.edtShopName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Stored untrimmed, so a field holding only spaces already counts as filled here
                // and blocks outside-touch closing, even though the OK check later trims it to
                // empty.
                shopName = s.toString()
                updateCancelOnTouchOutside()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        inflate.edtAddr.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                addr = s.toString()
                updateCancelOnTouchOutside()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        inflate.edtUserName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                userName = s.toString()
                updateCancelOnTouchOutside()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })


        inflate.edtPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                phone = s.toString()
                updateCancelOnTouchOutside()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        inflate.tvOk.setOnClickListener {
            // Block repeated taps for a short while
            it.isEnabled = false
            // The button comes back after 1500 ms whether or not the request has answered.
            it.postDelayed({
                it.isEnabled = true
            }, 1500)
            inflate.edtShopName.addTextChangedListener()

            // Trimmed copies replace the raw watcher values: "  Main St " becomes "Main St", and "
            // " becomes empty and fails the check below.
            shopName = inflate.edtShopName.text.toString().trim()
            addr = inflate.edtAddr.text.toString().trim()
            userName = inflate.edtUserName.text.toString().trim()
            phone = inflate.edtPhone.text.toString().trim()

            if (TextUtils.isEmpty(shopName) || TextUtils.isEmpty(addr) || TextUtils.isEmpty(
                    userName
                ) || TextUtils.isEmpty(
                    phone
                )
            ) {
                ToastUtil.show("请确认正确填写全部内容后提交")
                return@setOnClickListener
            }

            // Reached only when all four fields are non-empty. The format rule itself lives in
            // FormatUtils.
            if (!FormatUtils.verifyPhoneNumber(phone)) {
                ToastUtil.show("请输入正确的手机号码")
                return@setOnClickListener
            }

            // Does not dismiss here; closing waits for the LiveData result handled in
            // observeJoinShop.
            submitJoinShop(shopName, addr, userName, phone)

        }

        observeJoinShop()
    }

    /**
     * Outside taps may close the dialog only while every field is empty, so a stray tap can't
     * discard typed input. Clearing all four fields makes outside taps close it again.
     */
    private fun updateCancelOnTouchOutside() {
        if (TextUtils.isEmpty(shopName) && TextUtils.isEmpty(addr) && TextUtils.isEmpty(
                userName
            ) && TextUtils.isEmpty(
                phone
            )
        ) {
            setCanceledOnTouchOutside(true)
        } else {
            setCanceledOnTouchOutside(false)
        }
    }

    private fun observeJoinShop() {
        // Observed with the fragment itself as lifecycle owner, and registered once per
        // onViewCreated. Null values are skipped by the safe call.
        mineModel.joinShopApplyLiveData.observe(this){
            it?.apply {
                if (it.code == 200) {
                    ToastUtil.show("资料提交成功")
                    dismissAllowingStateLoss()
                } else ToastUtil.show(it.msg)
            }
        }
    }

    private fun submitJoinShop(shopName: String, addr: String, userName: String, phone: String) {
        mineModel.joinShopApply(shopName,addr,userName,phone)
    }
}
