/*
 * A logout confirmation dialog. Tapping OK calls mineModel.indefiniteLogout(), and the result
 * comes back through logoutLiveData, which observeLogout watches from onViewCreated on. A response
 * with code 200 clears the saved and in-memory account, disconnects IM, opens LoginActivity and
 * posts 2033 on EventBus. Any other code shows the response's msg as a toast.
 */
package com.talrera.module.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.ExposedDialogFragment
import androidx.fragment.app.viewModels
import com.chaojijia.shenzhen.R
import com.talrera.bean.Data
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.util.ToastUtil
import com.talrera.module.app.App
import com.talrera.module.main.LoginActivity
import com.talrera.module.myinfo.MineModule
import com.talrera.service.LogService
import com.talrera.voicebroadcast.databinding.DialogLogoutBinding
import com.tencent.mmkv.MMKV
import de.greenrobot.event.EventBus

class LogoutDialog : ExposedDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): LogoutDialog {
            val args = Bundle()
            val fragment = LogoutDialog()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The view model is scoped to this fragment through viewModels(), so the logout request and
     * the LiveData that reports its result live in the same instance.
     */
    private val mineModel by viewModels<MineModule>()
    /**
     * This is assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflate: DialogLogoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.h_)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container, so the root takes no layout params from a
        // parent.
        inflate = DialogLogoutBinding.inflate(LayoutInflater.from(context))
        return inflate.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(inflate) {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }
            tvOk.setOnClickListener {
                // The button is disabled for 1500 ms through a callback posted on the view itself,
                // so repeated taps inside that window do not send several logout requests.
                it.isEnabled = false
                it.postDelayed({
                    it.isEnabled = true
                }, 1500)
                logout()
            }
        }
        // The observer uses the fragment itself as lifecycle owner, so results stop arriving once
        // the fragment is destroyed.
        observeLogout()
    }

    private fun logout() {
        mineModel.indefiniteLogout()
    }

    private fun observeLogout() {
        mineModel.logoutLiveData.observe(this) {
            // Null values are ignored. Only code 200 counts as success.
            if (it != null) {
                if (it.code == 200) {
                    LogService.writeLog(App.mContext, "SettingsActivity tv_logOut disconnect 退出账号")
                    val defaultMMKV = MMKV.defaultMMKV()
                    // The persisted account entry is removed from default MMKV storage, and the
                    // in-memory account data is replaced with an empty Data.
                    defaultMMKV.remove("save_my_account_data")
                    App.myAccount.data = Data()
                    ComposeManager.disconnectIM()
                    dismissAllowingStateLoss()
                    val intent = Intent(context, LoginActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK starts LoginActivity in a new task, apart from the
                    // activity stack it was launched from.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    App.cleanAndKick(activity)
                    // The integer 2033 is posted as the event object to every EventBus subscriber.
                    EventBus.getDefault().post(2033)
                } else {
                    ToastUtil.show(it.msg)
                }
            }
        }
    }
}
