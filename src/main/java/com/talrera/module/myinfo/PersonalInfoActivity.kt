/*
 * Shows the signed-in user's avatar, nickname, id and phone, and opens the avatar picker and the
 * phone login screen. initData requests the avatar list once and keeps it in avatars, and the
 * picker dialog receives that list when the avatar row is tapped. After the dialog saves a new
 * avatar and posts event 2061, onEventMainThread reloads the header image.
 */
package com.talrera.module.myinfo

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.talrera.bean.PersonaAvatarEntity
import com.talrera.bean.PersonaAvatarInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.module.account.Account
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.main.PhoneLoginActivity
import com.talrera.util.FormatUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.AcPersonalBinding

/**
 *
 * 个人信息页面
 *
 */
class PersonalInfoActivity : BaseKotlinActivity<AcPersonalBinding>() {


    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonalInfoActivity::class.java))
        }
    }

    /**
     * Filled asynchronously by loadAvatarList, so a tap that comes before the response arrives
     * opens the dialog with this list still empty.
     */
    private val avatars = arrayListOf<PersonaAvatarInfo>()

    override fun initData() {
        super.initData()
        viewBinding?.run {
            ImageUtil.loadImg(civAvatar, Account.curAvatar())
            tvNick.text = Account.curNick()
            tvId.text = Account.curUid()
            tvAvatar.setOnClickListener { onAvatarClick(it) }

            loadAvatarList()

            tvPhone.setOnClickListener { openPhoneLogin(it) }
        }
    }

    /**
     * 是否绑定手机
     */
    private fun openPhoneLogin(view: View) {
        val intent = Intent(this, PhoneLoginActivity::class.java)//type=2 未绑定手机号  type=3 已绑定手机号
        val type = if (TextUtils.isEmpty(Account.phone())) 2 else 3
        intent.putExtra("type", type)
        startActivity(intent)
    }

    /**
     * 加载头像列表
     */
    private fun loadAvatarList() {
        api.reqAvatarList().enqueue(object : Tcallback<BaseEntity<PersonaAvatarEntity>>() {
            override fun onCallback(result: BaseEntity<PersonaAvatarEntity>?, code: Int) {
                // A failed request keeps the previous entries. A successful one replaces them with
                // one PersonaAvatarInfo per URL in userIconList, or leaves the list empty when the
                // response has no data.
                if (code > 0) {
                    avatars.clear()
                    result?.data?.let { data ->
                        avatars.addAll(data.userIconList.map {
                            PersonaAvatarInfo().apply {
                                imgUrl = it
                            }
                        })
                    }
                }
            }
        })
    }

    private fun onAvatarClick(view: View) {
        PersonAvatarDialog.newInstance(avatars).showAllowingLoss(supportFragmentManager, null)
    }

    override fun onEventMainThread(msgEvent: MsgEvent) {
        when (msgEvent.what) {
            2061 -> {//账户信息变化
                ImageUtil.loadImg(viewBinding?.civAvatar, Account.curAvatar())
            }
        }
    }

    /**
     * Runs each time the screen becomes visible, so a phone bound in PhoneLoginActivity shows on
     * return. A bound number is shown through FormatUtils.getStarString with arguments 3 and 7.
     */
    override fun onStart() {
        super.onStart()
        viewBinding?.run {
            if (!TextUtils.isEmpty(Account.phone())) {
                val str = FormatUtils.getStarString(Account.phone(), 3, 7)
                tvPhone.text = str
            } else {
                tvPhone.text = "未绑定手机号"
            }
        }
    }

}
