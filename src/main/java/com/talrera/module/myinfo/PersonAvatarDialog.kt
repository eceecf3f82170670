/*
 * Shows a horizontal list of avatar choices and submits the one the user picks. It must be created
 * through newInstance, which hands over the list that the view setup reads. onViewCreated builds
 * the adapter, marks the user's current avatar and wires the confirm button to submitAvatar.
 * submitAvatar skips the request when nothing changed. Otherwise it sends the request, and on
 * success updates the stored account avatar and posts event 2061; it closes the dialog when the
 * callback runs. The lock stops a second tap from sending another request while one is pending.
 */
package com.talrera.module.myinfo

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chaojijia.shenzhen.R
import com.talrera.bean.PersonaAvatarInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.CompatDialogK
import com.talrera.module.common.adapter.BaseViewHolder
import com.talrera.module.common.adapter.LinearDivider
import com.talrera.module.common.adapter.RecyclerAdapter
import com.talrera.voicebroadcast.databinding.DialogPersonAvatarBinding
import de.greenrobot.event.EventBus
import java.util.concurrent.locks.ReentrantLock

/**
 *
 * 头像选择dialog
 *
 */
class PersonAvatarDialog : CompatDialogK<DialogPersonAvatarBinding>() {

    private lateinit var list: List<PersonaAvatarInfo>
    private lateinit var adapter: RecyclerAdapter<PersonaAvatarInfo>

    /**
     * Held from sending the change request until its callback runs, and checked with isLocked so
     * that repeated taps on the confirm button return early.
     */
    private val lock = ReentrantLock()

    companion object {
        fun newInstance(list: List<PersonaAvatarInfo>): PersonAvatarDialog {
            val args = Bundle()
            val fragment = PersonAvatarDialog()
            fragment.arguments = args
            // The list is stored on the instance rather than in the Bundle. onViewCreated reads
            // it, so the dialog must be built through newInstance or it closes itself.
            fragment.list = list
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!this::list.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        viewBinding?.run {

            rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = object : RecyclerAdapter<PersonaAvatarInfo>(context, R.layout.hc, list) {
                override fun convert(helper: BaseViewHolder, item: PersonaAvatarInfo) {
                    helper.setImageUrlQuick(R.id.hm, item.imgUrl)
                    helper.setVisibleNotGone(R.id.q3, item.isSelected)
                    // Tapping the avatar that is already selected does nothing. Otherwise the
                    // selection moves to this item and the whole list is rebound, so marker view
                    // q3 follows each item's isSelected.
                    helper.setOnItemClickListener {
                        if (item.isSelected) {
                            return@setOnItemClickListener
                        }
                        setSelectItem(item)
                        notifyDataSetChanged()
                    }
                }
            }
            rvList.adapter = adapter
            val margin = resources.getDimensionPixelSize(com.talrera.compose.R.dimen.s6)
            val lin = LinearDivider(margin, RecyclerView.HORIZONTAL)
            rvList.addItemDecoration(lin)

            //选择列表中当前用户的头像
            selectCurrentAvatar()

            tvSure.setOnClickListener {
                submitAvatar()
            }

        }
    }

    /**
     * 提交修改头像请求
     */
    private fun submitAvatar() {
        //先判断原头像
        if (Account.curAvatar() == adapter.selectItem.imgUrl) {//原头像与选中一样
            dismissAllowingStateLoss()
            return
        }

        // Reached only when the selection differs from the current avatar; while a request is
        // pending the lock stays held, so further taps stop here.
        if (lock.isLocked) return
        lock.lock()
        val avatarUrl = adapter.selectItem.imgUrl
        api?.changeAvatarOrNick("avatar", avatarUrl)?.enqueue(object : Tcallback<BaseEntity<String>>() {
            override fun onCallback(result: BaseEntity<String>?, code: Int) {
                // Only a positive code counts as success. On any other code the dialog still
                // closes, without updating the account or posting the event.
                if (code > 0) {//成功了
                    ToastUtil.show("更换头像成功")
                    //更新数据
                    App.myAccount.data.avatar = avatarUrl
                    EventBus.getDefault().post(MsgEvent.obtain(2061))//通知头像更改
                }
                lock.unlock()
                dismissAllowingStateLoss()
            }
        }.acceptNullData(true))
    }

    /**
     * 选中列表中当前用户正在使用的头像
     */
    private fun selectCurrentAvatar() {
        // Each item that does not match the current avatar is cleared, so only a match goes
        // through the adapter's setSelectItem.
        var isSelect = false//该变量用于判断列表中是否有
        list.forEachIndexed { index, personaAvatarInfo ->
            if (Account.curAvatar() == personaAvatarInfo.imgUrl) {//选中当前index
                adapter.setSelectItem(personaAvatarInfo)
                isSelect = true
            } else {
                personaAvatarInfo.isSelected = false
            }
        }

        // With no match, the first entry becomes the default selection.
        if (!isSelect) {
            adapter.setSelectItem(0)
        }
    }

}
