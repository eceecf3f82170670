/*
 * Runs one live room of a remote doll-catching game: it loads the room (passed in, or fetched by
 * anchor id), binds it to the screen, plays the audience stream with a V2TX player and joins the
 * real-time room only while the user is in a game. Button presses become XML commands sent through
 * IMClient, and server replies arrive as EventBus events handled by the onEventMainThread
 * overloads. Those handlers move gameState through IDLE, START, PLAY, CATCHING, RESULT and WATCH.
 * The usual order is startGame, then a GameStartSendIq of type "result", then PlayTimer,
 * finishCatch, GameResultIq and a result dialog whose buttons either start again or give up.
 * enterRoomInfo, gameState's flow key and isJoinRoomSuccess are shared by nearly every path.
 */
package com.talrera.module.wwj

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.hjq.permissions.XXPermissions
import com.talrera.bean.EventTypes
import com.talrera.bean.im.GameStartQuery
import com.talrera.bean.im.GameStartSendIq
import com.talrera.bean.im.Message
import com.talrera.bean.im.MiniPaySuccess
import com.talrera.bean.im.NextDollChangeIq
import com.talrera.bean.live.AnchorChangeMachineIq
import com.talrera.bean.live.GameResultIq
import com.talrera.bean.live.GameStatusIq
import com.talrera.bean.live.LiveEndIq
import com.talrera.bean.live.MuteChangeIq
import com.talrera.bean.live.ShutUpIq
import com.talrera.bean.live.StartNoticeIq
import com.talrera.bean.other.AudienceBaseInfo
import com.talrera.bean.other.EnterRoomInfo
import com.talrera.bean.other.GiveUpKeepEntity
import com.talrera.bean.other.MyInfo
import com.talrera.bean.other.PlayTypeEntity
import com.talrera.bean.other.WaWaListInfo
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.bean.MsgEvent
import com.talrera.compose.im.IMClient
import com.talrera.compose.kt.responseV2
import com.talrera.compose.kt.showToast
import com.talrera.compose.net.Tcallback
import com.talrera.compose.util.LogUtil
import com.talrera.compose.util.ToastUtil
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseActivity
import com.talrera.module.base.BaseKotlinFragment
import com.talrera.module.common.MessageDialog
import com.talrera.module.trtc.MyTRTCListener
import com.talrera.module.trtc.RoomKeepLifeService
import com.talrera.module.trtc.TencentLiveManager
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.MyLinearLayoutManager
import com.talrera.util.SensitiveWordsUtils
import com.talrera.util.SoftInputHelper
import com.talrera.util.TransitionTime
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.FrWawaNewRoomBinding
import com.dorsavik.minisdk.MiniManager
import com.tencent.live2.V2TXLivePlayer
import com.tencent.live2.V2TXLivePlayerObserver
import com.tencent.live2.impl.V2TXLivePlayerImpl
import com.tencent.mmkv.MMKV
import com.tencent.trtc.TRTCStatistics
import com.chaojijia.shenzhen.R
import de.greenrobot.event.EventBus
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.UIUtil

@SuppressLint("UseRequireInsteadOfGet")
class WaWaFragment : BaseKotlinFragment<FrWawaNewRoomBinding>(), MyTRTCListener, View.OnClickListener,
    View.OnTouchListener, ITwoBtnClick2Listener, TencentLiveManager.JoinListener,
    SoftInputHelper.OnKeyboardListener {
    /**
     * Compared with the host ViewPager's current item when MsgEvent 1004 arrives, so only the
     * visible page reloads its room.
     */
    private var pageIndex: Int = 0
    /**
     * Set only by the anchor-id newInstance and read by checkEnterRoom; bindRoomInfo later
     * overwrites it with the anchor id of the loaded room.
     */
    private var anchorId: String? = null
    /**
     * Null until newInstance supplies it or checkEnterRoom/enterRoom fills it. Many methods
     * dereference it with !!, so they assume a room has already been loaded.
     */
    internal var enterRoomInfo: EnterRoomInfo? = null
    /**
     * Flow id that sendGameLog reports against. It is set by saveGameFlow, autoStartGame and the
     * status 4/5 branch of bindRoomInfo; while it is null or empty no log is sent.
     */
    var cacheLogFlow: String? = null
    /**
     * Backing list for the audience strip; loadAudienceList refills it with at most three users.
     */
    private var audienceUsers: MutableList<AudienceBaseInfo.AudienceUser> = ArrayList()
    private var successDialog: SuccessDialog? = null
    private var failDialog: FailDialog? = null
    private var livePlayer: V2TXLivePlayer? = null
    /**
     * lateinit, assigned in initFootView; join messages rewrite its text, so reading it before
     * initFootView throws.
     */
    private lateinit var footMsgView: TextView
    /**
     * With pressTime, this records the last released control button so that onTouch can drop a new
     * press on the same button within 10 ms of its release.
     */
    private var lastClickedViewId: Int = 0
    private var pressTime: Long = 0
    /**
     * True while the anchor has muted this user's microphone, either from roomInfo.shutUp or from
     * MuteChangeIq; toggleMic refuses to change anything while it is set.
     */
    private var isMicMuted: Boolean = false
    /**
     * Set from user.muted or ShutUpIq; sendChatMessage stops with a toast while it is true.
     */
    private var chatMuted: Boolean = false
    /**
     * Set by LiveEndIq. After that, giveUp ends through onAnchorOffline instead of calling the
     * server, and exitRoom posts MsgEvent 2038.
     */
    private var anchorLeft: Boolean = false
    private var reserveDialog: MessageDialog? = null
    /**
     * Per-game countdown; its onFinish calls finishCatch(true), so the claw drops automatically
     * when time runs out.
     */
    var timer: PlayTimer? = null
    /**
     * Changes only in onEnterRoom, leaveRoomChannel and leaveChannelAndHideMic. It guards
     * joinTencentRoom and leaveRoomChannel, and enableVideoPlay resumes the audience player only
     * while it is false.
     */
    private var isJoinRoomSuccess: Boolean = false
    var isResume: Boolean = false
    private var liveRoomActivity: WaWaLiveRoomActivity? = null
    private var playTypeEntity: PlayTypeEntity? = null
    var hasCatchDollSuccess: Boolean = false
    /**
     * Stays false until bindRoomInfo finishes with a non-empty room and doll id; until then the
     * catch button's click branch in onClick does nothing.
     */
    private var canRestart: Boolean = false
    /**
     * Persisted per user under "wwj_music" plus the uid, default true; playSound is silent while
     * it is false.
     */
    private var musicOn: Boolean = true
    /**
     * Length in milliseconds of the next PlayTimer. bindRoomInfo sets it from user.leftTime when a
     * running game is resumed, and the start handler puts it back to 30000 after each timer
     * starts.
     */
    private var gamingDialogTime = 30000L

    /**
     * Skips the balance fetch in onStart and the video resume in onResume on the first pass; it is
     * cleared at the end of the first onResume.
     */
    var isFirst = true

    /**
     * Makes initRoomViews run once, even though both initViews and repeated reqEnterRoomV2 calls
     * reach it.
     */
    private var viewsInitialized = false

    /**
     * Single source of the game phase and the current flow key; myState exposes the same instance.
     */
    private val gameState: GameState by lazy { GameState() }

    val myState: GameState
        get() = gameState

    /**
     * Indexed by callers: 0 when the player or the anchor is live, 1 when the anchor leaves the
     * real-time room, 2 on a player error.
     */
    private val loadingTxt: Array<String> = arrayOf("正在全速加载中...", "稍等一下，主播马上回来", "直播加载失败，请重新进入房间")

    /**
     * Indexed by playSound callers: 0 for clicks and moves, 1 for the catch, 2 for game start, 3
     * for the fail dialog, 4 for the success dialog.
     */
    private val musicPaths: Array<String> =
        arrayOf("dianji.mp3", "xiazhua.mp3", "szqqready.mp3", "shibai.mp3", "shengli.mp3")

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Reset to 0 by every finishCatch.
     */
    internal var catchCount = 0

    /**
     * Receives MSG_CATCH_TIMEOUT, MSG_STATUS_POLL and MSG_AUDIENCE_REFRESH; onDestroy clears all
     * pending messages.
     */
    var handler: Handler = WaWaHandler(this, Looper.getMainLooper())

    private val audienceAdapter: AudienceAdapter by lazy {
        // Created on first use with the host activity.
        AudienceAdapter(fragmentActivity, R.layout.fi)
    }

    private val softInputHelper: SoftInputHelper by lazy {
        // activity!! means the fragment must be attached the first time this is touched, which
        // bindUI does.
        SoftInputHelper(activity!!)
    }

    private val messageAdapter: WaWaMessageAdapter by lazy {
        WaWaMessageAdapter(this, context)
    }

    // 开始游戏后仍未进入游戏时重发开始指令
    private val restartGameTask = Runnable {
        if (!gameState.isPlaying()) {
            resendStartGame()
        }
    }

    override fun initData() {
        super.initData()
        // Every new page starts IDLE before any room data or server event can change the phase.
        gameState.setStatus(GameState.GameStatus.IDLE)
        liveRoomActivity = fragmentActivity as WaWaLiveRoomActivity
        TencentLiveManager.init(this)
        // With room info already supplied, views are built at once; otherwise the room is fetched
        // first. If that fetch fails, enterRoomInfo stays null and initViews only wires the
        // listeners.
        if (enterRoomInfo != null) {
            initViews()
        } else {
            lifecycleScope.launch {
                checkEnterRoom()
                initViews()
            }
        }
    }

    private fun initViews() {
        viewBinding?.let {
            // Listeners are bound even when no room is loaded, so the back and chat controls still
            // respond.
            bindUI(it)
        }
        if (enterRoomInfo != null) {
            // Set before initRoomViews so a reqEnterRoomV2 racing with this path does not build
            // the room views a second time.
            viewsInitialized = true
            viewBinding?.let {
                initRoomViews(it)
            }
            // 加载 UI 数据
            viewBinding?.let {
                bindRoomInfo(it)
            }
        }
    }

    private fun initChatList(binding: FrWawaNewRoomBinding) {
        // The fixed system tip goes in first; initFootView then sends the join message and
        // attaches the footer.
        binding.rvChat.layoutManager = MyLinearLayoutManager(context)
        binding.rvChat.adapter = messageAdapter
        addSystemMessage()
        this.initFootView(binding)
    }

    private fun initPlayer() {

        // Called from initRoomViews before refreshStream, which needs livePlayer to exist.
        livePlayer = V2TXLivePlayerImpl(context)

        livePlayer?.setObserver(object : V2TXLivePlayerObserver() {
            override fun onError(player: V2TXLivePlayer?, code: Int, msg: String?, extraInfo: Bundle?) {
                // On a playback error the loading text switches to the third entry, which asks the
                // user to re-enter the room.
                viewBinding?.tvLoading?.text = loadingTxt[2]
                LogUtil.dx("腾讯播放器：视频播放错误，code：$code")
                super.onError(player, code, msg, extraInfo)
            }

            override fun onVideoPlaying(
                player: V2TXLivePlayer?,
                firstPlay: Boolean,
                extraInfo: Bundle?,
            ) {
                LogUtil.d("腾讯播放器：视频播放成功")
                viewBinding?.tvLoading?.text = loadingTxt[0]
                super.onVideoPlaying(player, firstPlay, extraInfo)
            }
        })

        // 最大重连次数
        livePlayer?.setProperty("maxNumberOfReconnection", 60)

        // 是否清除最后一帧
        livePlayer?.setProperty("clearLastImage", false)
        // Draws into txVideoView, the same view later passed to TencentLiveManager.addAnchorVideo
        // for the real-time video.
        livePlayer?.setRenderView(viewBinding?.txVideoView)
    }

    private fun startKeepAliveService() {
        // Runs only on API 30 and above; startKeepAliveService and stopKeepAliveService send the
        // same intent and differ only in the "command" extra, so RoomKeepLifeService decides what
        // to do with it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(context, RoomKeepLifeService::class.java)
            intent.putExtra("command", "start")
            ContextCompat.startForegroundService(App.mContext, intent)
        }
    }

    private fun hasRecordPermission(): Boolean {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.RECORD_AUDIO)
        // Only RECORD_AUDIO is checked; updateMicState and toggleMic both rely on this.
        return XXPermissions.isGranted(App.mContext, permissions)
    }

    private fun stopKeepAliveService() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val intent = Intent(context, RoomKeepLifeService::class.java)
            intent.putExtra("command", "stop")
            ContextCompat.startForegroundService(App.mContext, intent)
        }
    }

    private fun joinTencentRoom() {
        // isJoinRoomSuccess turns true only when onEnterRoom reports success, so this guard only
        // skips a join that has already completed.
        if (!isJoinRoomSuccess) {
            LogUtil.d("腾讯直播：加入频道中")
            // The anchor id is used as the room to join, with tencentSign as the credential; this
            // fragment is passed as both owner and join listener, and joinSuccess then sets the
            // mic state.
            TencentLiveManager.joinRoom(
                this,
                enterRoomInfo!!.roomInfo.anchorId,
                enterRoomInfo!!.roomInfo.tencentSign,
                this
            )
            startKeepAliveService()
        }
    }

    private fun playOrPauseStream(pause: Boolean, streamUrl: String) {
        // Three cases: pause the audience video during a game; resume it if the player reports
        // isPlaying() == 1; otherwise restart playback from streamUrl.
        if (pause) {
            livePlayer?.pauseVideo()
            LogUtil.d("腾讯播放器：游戏中暂停观众流")
        } else if (livePlayer != null && livePlayer!!.isPlaying() == 1) {
            livePlayer?.resumeVideo()
            LogUtil.d("腾讯播放器：恢复观众流")
        } else {
            // resumeVideo runs before stopPlay so that a paused player does not stay paused after
            // the restart.
            livePlayer?.resumeVideo()
            livePlayer?.stopPlay()
            livePlayer?.startLivePlay(streamUrl)
            LogUtil.d("腾讯播放器：播放观众流")
        }
    }

    private fun showSuccessDialog() {
        successDialog = SuccessDialog.newInstance(0, this)
        this.playSound(4)
        successDialog?.dollName = "博路多，你再燃一次吧！"
        successDialog?.dollImage = enterRoomInfo!!.roomInfo.icon
        successDialog?.leftTime = 10
        successDialog?.hasPoint = Integer.parseInt(enterRoomInfo!!.roomInfo.score) > 0
        successDialog?.showAllowingLoss(childFragmentManager, "success")
    }

    private fun leaveRoomChannel() {
        LogUtil.dx("腾讯直播：准备离开频道")
        // The leave call is made only after a completed join, and the flag is cleared first so a
        // re-entrant call cannot leave twice.
        if (isJoinRoomSuccess) {
            isJoinRoomSuccess = false
            TencentLiveManager.leaveChannel(enterRoomInfo!!.roomInfo.machineId)
        }
        this.hide(viewBinding?.ivMic)
        // Statuses above 2 are the in-game ones (3 to 5 in bindRoomInfo); putting the stored
        // status back to 0 keeps a later rebind from treating the user as still playing.
        if (enterRoomInfo!!.user.status > 2) {
            enterRoomInfo!!.user.status = 0
        }
        // Refreshes the audience stream, since the user is no longer in the real-time room.
        this.refreshStream()
        stopKeepAliveService()
    }

    private fun exitRoom() {
        // The leave request goes out only for a loaded room with a non-empty roomId;
        // LeaveRoomCallback accepts a null body.
        if (enterRoomInfo != null && enterRoomInfo!!.roomInfo != null && enterRoomInfo!!.roomInfo.roomId != null && enterRoomInfo!!.roomInfo.roomId.isNotEmpty()
        ) {
            App.retrofit.create(DollService::class.java)
                .outRoom(enterRoomInfo!!.roomInfo.roomId, enterRoomInfo!!.roomInfo.dollId)
                .enqueue(LeaveRoomCallback().acceptNullData(true))
        }
        // Posts MsgEvent 2038 when the doll changed or the anchor went offline while in this room.
        if (gameState.hasReceiveChangeDollIq || anchorLeft) {
            EventBus.getDefault().post(MsgEvent.obtain(2038))
        }
        // Runs on every exit, whether or not the server call was made.
        gameState.resetRoom()
    }

    private fun onAnchorOffline() {
        gameState.setStatus(GameState.GameStatus.IDLE)
        ToastUtil.show("主播已下播，直播已结束")
        liveRoomActivity?.finish()
    }

    private fun onCancelClick(v: View) {
        // directLeave is passed as true so the give-up callback knows the user is leaving.
        giveUp(true)
        liveRoomActivity?.finish()
    }

    private fun onContinueClick(
        gameStartSendIq: GameStartSendIq,
        query: GameStartQuery,
        fragment: WaWaFragment,
        v: View,
    ) {
        val waWaListInfo = WaWaListInfo()
        waWaListInfo.roomId = gameStartSendIq.roomid
        // Builds the next room entry from the reply's changeDollId with autoStart set, so the new
        // page starts a game on its own when bindRoomInfo sees status 5.
        waWaListInfo.dollId = Integer.parseInt(query.changeDollId)
        waWaListInfo.autoStart = true
        WaWaLiveRoomActivity.start(fragment.liveRoomActivity, waWaListInfo)
        fragment.liveRoomActivity?.finish()
    }

    private fun addSystemMessage() {
        val message = Message()
        // Uses a random 8-character id, as every outgoing message and IQ here does.
        message.message_id = APPUtils.getRandomCharAndNumr(8)
        message.body = getString(R.string.tj)
        message.nick = "温馨提示"
        message.newstype = "system"
        message.type = "system"
        messageAdapter.add(message)
    }

    private fun playSound(index: Int) {
        if (musicOn) {
            // The sound goes through TencentLiveManager.playMusic instead of mediaPlayer, and only
            // while musicOn is true.
            TencentLiveManager.playMusic(musicPaths[index])
        }
    }

    private fun refreshStream(clear: Boolean = false) {
        // clear or a running game picks roomInfo.gameSid, else a .flv address built from anchorId.
        // With clear=false and isGaming=false, pause is false, so playOrPauseStream resumes or
        // restarts the anchor stream; clear=true always pauses.
        val url =
            if (clear || enterRoomInfo!!.isGaming) enterRoomInfo!!.roomInfo.gameSid else "http://live.example/live/${enterRoomInfo!!.roomInfo.anchorId}_front.flv"
        val pause = if (clear) true else enterRoomInfo!!.isGaming
        playOrPauseStream(pause, url)
    }

    private fun enableVideoPlay(pause: Boolean = false) {
        // Pausing stops video and audio together. Resuming happens only outside the real-time
        // room, so a game in progress keeps the audience stream silent.
        if (pause) {
            livePlayer?.pauseVideo()
            livePlayer?.pauseAudio()
        } else if (!isJoinRoomSuccess) {
            livePlayer?.resumeVideo()
            livePlayer?.resumeAudio()
        }
    }

    internal fun queryGameResult(flow: String?) {
        var flow = flow
        // With no flow given, the stored flow key of the current game is used; if both are empty
        // there is nothing to query.
        if (flow.isNullOrEmpty()) {
            flow = gameState.getFlowKey(gameState.gameInfo)
        }
        if (TextUtils.isEmpty(flow)) {
            return
        }
        // A flow of "0" is treated as a finished game, so no request is sent.
        if (flow == "0") {
            LogUtil.dx("当前这一局已经结束了,无需查询结果")
            return
        }

        // ReqGameResultCallback gets the flow and this fragment, and its toast is turned off.
        App.retrofit.create(DollService::class.java).reqGameResult(flow)
            .enqueue(
                ReqGameResultCallback(
                    flow,
                    this
                ).showToast(false)
            )
    }

    private suspend fun checkEnterRoom() {
        val data =
            App.retrofit.create(DollService::class.java).reqEnterAnchorRoom(anchorId).responseV2()
        if (data?.data == null) {
            // With no data, only codes 8106 and 8108 are handled, by posting MsgEvent 2038; any
            // other failure leaves enterRoomInfo unchanged.
            if (data?.code == 8106 || data?.code == 8108) {
                EventBus.getDefault().post(MsgEvent.obtain(2038))
            }
        } else if (data.data!!.roomId.isNullOrEmpty() || data.data!!.dollId == 0) {
            enterRoomInfo = EnterRoomInfo()
            enterRoomInfo!!.roomInfo = EnterRoomInfo.RoomInfo()
            enterRoomInfo!!.user = EnterRoomInfo.RoomUser()
            enterRoomInfo!!.roomInfo.anchorId = anchorId
            enterRoomInfo!!.roomInfo.anchorNick = data.data!!.anchorNick
            enterRoomInfo!!.user.amount = data.data!!.coin
        } else {
            // The usual case: enter the anchor's current doll room and keep its full info.
            enterRoom(data.data!!.dollId.toString(), data.data!!.roomId)
        }
    }


    private suspend fun enterRoom(dollId: String, dollRoomId: String) {
        val data = App.retrofit.create(DollService::class.java)
            .reqEnterRoom(dollId, dollRoomId).responseV2()
        if (data?.data == null) {
            // Code 1317 opens the activity's reserve dialog, and 8106/8108 post MsgEvent 2038; on
            // any failure the previous enterRoomInfo is kept.
            if (data?.code == 1317) {
                (fragmentActivity as BaseActivity<*, *>).showReserveCannotPlayDialog(null, false, false)
            } else if (data?.code == 8106 || data?.code == 8108) {
                EventBus.getDefault().post(MsgEvent.obtain(2038))
            }
        } else {
            enterRoomInfo = data.data
        }
    }

    private fun updateMicState() {
        // The mic is muted if the anchor muted it or RECORD_AUDIO is missing; for example,
        // permission granted with isMicMuted=false gives an open mic and an unselected icon.
        val mute = isMicMuted || !hasRecordPermission()
        viewBinding?.ivMic?.isSelected = mute
        TencentLiveManager.muteSelfMic(mute)
    }

    private fun clearRestartTask() {
        // Clears every task in the shared runner, not only restartGameTask, then hides the game
        // loading views.
        App.restartGameRunner.clear()
        this.setLoadingVisible(false, 0)
    }

    private fun sendChatMessage() {
        viewBinding?.let { binding ->
            val content = binding.editMessage.text.toString().trim()
            // Checks in order: empty text, sensitive words, chat mute, then a missing room; the
            // first failure shows a toast and stops.
            if (content.isEmpty()) {
                showToast(1, "请输入内容再发送哦")
                return
            }
            if (SensitiveWordsUtils.contains(content)) {
                showToast(1, "文明发言，消息不能有非法词汇哦")
                return
            }
            if (chatMuted) {
                showToast(1, "已禁言，无法发送弹幕")
                return
            }
            if (enterRoomInfo == null) {
                showToast(1, "直播间异常，无法发送弹幕！")
                return
            }
            sendMessage("text", content, true)
            binding.editMessage.setText("")
            setChatInputVisible()
        }
    }

    private fun dismissDialogs() {
        // Dismiss listeners are cleared before dismissing, and the references are set to null
        // because showResultDialog and showFailDialog only build a new dialog when theirs is null.
        if (successDialog != null) {
            successDialog!!.setOnDismissListening(null)
            successDialog!!.dismissAllowingStateLoss()
            successDialog = null
        }
        if (failDialog != null) {
            failDialog!!.setOnDismissListening(null)
            failDialog!!.dismissAllowingStateLoss()
            failDialog = null
        }
        // The reserve dialog drops its own reference through the dismiss listener set in
        // showReserveDialog.
        reserveDialog?.dismissAllowingStateLoss()
    }

    private fun sendMessage(newstype: String, body: String, elevate: Boolean) {
        val message = Message()
        // Sender ids carry the "@mk" suffix, the same form used in control and startGame.
        message.from = App.myAccount.data.userId + "@mk"
        message.to = "live_route.mk"
        message.message_id = APPUtils.getRandomCharAndNumr(8)
        message.body = body
        message.nick = App.myAccount.data.nick
        message.newstype = newstype
        message.type = "groupchat"
        message.anchorId = enterRoomInfo!!.roomInfo.anchorId
        message.roomid = enterRoomInfo!!.roomInfo.roomId
        // exceptUser names the sender. elevate adds the message to the local list and scrolls to
        // it; the join message passes false, so the sender never sees it in the list.
        message.exceptUser = App.myAccount.data.userId
        IMClient.getIns().sendMessageV2(message)
        if (elevate) {
            messageAdapter.add(message)
            viewBinding?.rvChat?.smoothScrollToPosition(messageAdapter.dataSize - 1)
        }
    }

    /**
     * Showing the loading UI schedules restartGameTask after time seconds. Hiding it cancels the
     * task.
     */
    private fun setLoadingVisible(visible: Boolean, time: Long) {
        // restartGameTask is scheduled or cancelled before the views change.
        if (visible) {
            this.scheduleRestart(time)
        } else {
            this.cancelRestart()
        }
        if (visible) {
            // The loading views belong to the host activity, so a missing activity just skips the
            // change.
            this.show(liveRoomActivity?.tvLoadingGame, liveRoomActivity?.ivLoadingGame, liveRoomActivity?.tvLoading)
            LogUtil.dx("GameReadyDialog:显示 “不要走开，正在进入游戏...”")
        } else {
            this.hide(liveRoomActivity?.tvLoadingGame, liveRoomActivity?.ivLoadingGame, liveRoomActivity?.tvLoading)
            LogUtil.dx("GameReadyDialog:关闭 “不要走开，正在进入游戏...”")
        }
    }

    private fun setChatInputVisible(visible: Boolean = false) {
        if (visible) {
            // Focus is requested before the input method is shown so the keyboard attaches to
            // editMessage; hiding also removes vChatClickArea.
            viewBinding!!.editMessage.requestFocus()
            this.show(viewBinding?.clChatBottom, viewBinding?.vChatClickArea)
            APPUtils.showInputMethod(viewBinding?.editMessage)
        } else {
            this.hide(viewBinding?.clChatBottom, viewBinding?.vChatClickArea)
            APPUtils.hideInputMethod(context, viewBinding?.editMessage)
        }
    }

    fun sendGameLog(logType: Int, ex: String?) {
        val flow = cacheLogFlow
        // Nothing is sent until a game flow has been cached.
        if (flow.isNullOrEmpty()) {
            return
        }
        App.retrofit.create(DollService::class.java)
            .sendGameLog(flow, logType, ex)
            .enqueue(SendGameLogCallback().acceptNullData(true).showToast(false))
    }

    private fun clearLocalGame() {
        // Clears only the local game record; the room identity kept in gameState stays as it is.
        gameState.clearLocalGameInfo()
    }

    private fun joinMachine() {
        // Only an IDLE player can start; during START the tap is ignored silently, and in any
        // other phase a toast says to wait for the current player.
        if (gameState.isIdle()) {
            this.startGame(10)
        } else if (!gameState.isJustClickStarting()) {
            showToast(1, "游戏者下机后才可以上机哦~")
        }
    }

    private fun toggleMic(newState: Boolean) {
        // newState true means muted, the same meaning as the selected state of ivMic; the anchor's
        // mute and a missing permission both block any change.
        if (isMicMuted) {
            showToast(1, "您已被主播禁麦，无法操作！")
            return
        }
        if (!hasRecordPermission()) {
            showToast(1, "您已拒绝麦克风权限，无法使用连麦功能\n请去应用设置页面开启！")
            return
        }
        if (newState) {
            showToast(1, "麦克风已静音，再次点击开启\n开启麦克风才能和主播交流哦")
        }
        viewBinding?.ivMic?.isSelected = newState
        // Mutes from the icon's new selected state, so the icon and the engine stay in step.
        TencentLiveManager.muteSelfMic(viewBinding!!.ivMic.isSelected)
    }

    private fun bindUI(binding: FrWawaNewRoomBinding) {
        binding.clBack.setOnClickListener(this)
        binding.ivBuyLebi.setOnClickListener(this)
        binding.rlCatchDoll.setOnClickListener(this)
        binding.ivMusic.setOnClickListener(this)
        binding.ivPlayRule.setOnClickListener(this)
        binding.ivMic.setOnClickListener(this)
        binding.ivMenuDown.setOnClickListener(this)
        binding.ivDanmu.setOnClickListener(this)
        binding.vChatClickArea.setOnClickListener(this)
        binding.tvMessageSend.setOnClickListener(this)
        binding.ivChatJiantou.setOnClickListener(this)
        // The direction and go buttons use touch instead of click so that both the press and the
        // release are sent to the machine.
        binding.ivLeft.setOnTouchListener(this)
        binding.ivBottom.setOnTouchListener(this)
        binding.ivRight.setOnTouchListener(this)
        binding.ivUp.setOnTouchListener(this)
        binding.ivGo.setOnTouchListener(this)
        softInputHelper.setKeyboardListener(this)
    }

    private fun removeStatusPoll() {
        // Drops any pending status poll, as when a game begins.
        this.handler.removeMessages(MSG_STATUS_POLL)
    }

    private fun scheduleRestart(delaySeconds: Long) {
        // The delay is passed to App.restartGameRunner as-is, in seconds, as the setLoadingVisible
        // doc states.
        App.restartGameRunner.addTask(restartGameTask, delaySeconds)
    }

    private fun cancelRestart() {
        App.restartGameRunner.removeTask(restartGameTask)
    }

    private fun sendControlLog(command: String) {
        var log = ""
        // Only the five move and catch commands are logged; "ButtonRelease" and anything else
        // leave log empty.
        when (command) {
            "MoveUp" -> {
                log = "上移"
            }
            "MoveRight" -> {
                log = "右移"
            }
            "MoveDown" -> {
                log = "下移"
            }
            "MoveLeft" -> {
                log = "左移"
            }
            "Catch" -> {
                log = "下爪"
            }
            else -> {}
        }
        if (log.isNotEmpty()) {
            LogUtil.dx("游戏指令:$log")
        }
    }

    fun loadAudienceList() {

        App.retrofit.create(DollService::class.java).reqAudienceList(enterRoomInfo!!.roomInfo.anchorId)
            .enqueue(object : Tcallback<BaseEntity<AudienceBaseInfo>>() {

                override fun onCallback(result: BaseEntity<AudienceBaseInfo>?, code: Int) {
                    // A positive code is success. For example, a list of 5 users keeps the first
                    // 3, and the count text shows the audience total, not the list size.
                    if (code > 0) {
                        val audienceBaseInfo = result?.data
                        val data = audienceBaseInfo?.list
                        audienceUsers.clear()
                        if (!data.isNullOrEmpty()) {
                            if (data.size > 3) {
                                audienceUsers.addAll(data.subList(0, 3))
                            } else {
                                audienceUsers.addAll(data)
                            }
                        }
                        viewBinding?.tvPeopleCount?.text = audienceBaseInfo?.audience.toString() + "人"
                        audienceAdapter.setNewData(audienceUsers)
                    }
                }
            })
    }

    private fun reloadRoom() {
        // Re-enters with the current room and doll ids and rebinds; if the entry fails, the old
        // info is bound again.
        lifecycleScope.launch {
            enterRoom(enterRoomInfo!!.roomInfo.dollId, enterRoomInfo!!.roomInfo.roomId)
            viewBinding?.let {
                bindRoomInfo(it)
            }
        }
    }

    private fun scheduleStatusPoll() {
        // Sends only when no poll is already queued, so repeated calls do not stack polls.
        if (!handler.hasMessages(MSG_STATUS_POLL)) {
            handler.sendEmptyMessage(MSG_STATUS_POLL)
        }
    }

    fun control(command: String) {
        // Commands need a live flow; an empty flow or "0" means no game is running, and nothing is
        // sent.
        val flowInfo = gameState.getFlowKey(gameState.gameInfo)
        if (flowInfo.isNullOrEmpty() || TextUtils.equals(flowInfo, "0")) {
            LogUtil.dx("游戏指令flowInfo 为空")
            return
        }
        val id = APPUtils.getRandomCharAndNumr(8)
        // Builds the raw operatDoll IQ addressed to machineId@doll. For "MoveLeft" with flow F,
        // the body is <req>MoveLeft</req><flow>F</flow>.
        val xml =
            "<iq id=\"$id\" type=\"set\" from=\"${App.myAccount.data.userId}@mk\" to=\"" +
                    enterRoomInfo!!.roomInfo.machineId + "@doll\" roomid=\"" + enterRoomInfo!!.roomInfo.roomId +
                    "\">" +
                    "\t<query xmlns=\"jabber:iq:doll:operatDoll\">" +
                    "\t\t<req>" + command + "</req>" +
                    "\t\t<flow>" + flowInfo + "</flow>" +
                    "\t</query>" +
                    "</iq>"
        IMClient.getIns().sendMessage(xml)
        sendControlLog(command)
    }

    private fun saveGameFlow(flow: String) {
        // Records the room identity and a start time from elapsedRealtime, which keeps counting
        // through sleep and ignores clock changes; the flow key is written last.
        gameState.gameInfo.flow = flow
        cacheLogFlow = flow
        gameState.gameInfo.roomId = enterRoomInfo!!.roomInfo.roomId
        gameState.gameInfo.dollId = enterRoomInfo!!.roomInfo.dollId.toInt()
        gameState.gameInfo.machineId = enterRoomInfo!!.roomInfo.machineId
        gameState.gameInfo.anchorId = enterRoomInfo!!.roomInfo.anchorId
        gameState.gameInfo.roomFirstCatchShareAwardNumber =
            enterRoomInfo!!.roomInfo.roomFirstCatchShareAwardNumber
        gameState.gameInfo.startTime = SystemClock.elapsedRealtime()
        gameState.setFlowKey(gameState.gameInfo, flow)
    }

    private fun updateCatchButton(entrance: Int = 0) {
        // 0 is the normal state with the price shown; 1 is used while another player is on or the
        // user is waiting; 2 when there is no usable room or the anchor left. 1 and 2 hide the
        // price.
        viewBinding?.rlCatchDoll?.setImageResource(
            when (entrance) {
                0 -> R.drawable.e5
                1 -> R.drawable.n0
                else -> R.drawable.mw
            }
        )
        viewBinding?.tvCatchCount?.setLeftText(enterRoomInfo?.roomInfo?.price)
        if (entrance > 0) {
            this.hide(viewBinding?.tvCatchCount)
        } else {
            this.show(viewBinding?.tvCatchCount)
        }
    }

    private fun resetGameUi() {
        // The default keyboard layout puts the non-game controls back before the phase goes to
        // IDLE.
        this.setKeyboardLayout()
        gameState.setStatus(GameState.GameStatus.IDLE)
        updateCatchButton()
        this.hide(viewBinding?.clPeople)
        // Leaves the real-time room even if isJoinRoomSuccess was never set, then hides the player
        // strip.
        leaveChannelAndHideMic()
        setPeopleVisible(false)
    }

    private fun fetchBalance() {
        // Fetches the shop's coin balance; on success it stores nativeCoin as the amount and
        // updates the balance views through onEventMainThread(Account).
        App.retrofit.create(DollService::class.java)
            .baoDianCenter(
                App.shopData.shopId
            ).enqueue(object : Tcallback<BaseEntity<MyInfo>>() {

                override fun onCallback(result: BaseEntity<MyInfo>?, code: Int) {
                    if (code > 0) {
                        if (result?.data != null) {
                            App.myAccount.data.amount =
                                result.data!!.nativeCoin.toString()
                            onEventMainThread(App.myAccount)
                        }
                    }
                }
            }
                .showToast(false).acceptNullData(true))
    }

    fun finishCatch(auto: Boolean) {
        // The phase moves to CATCHING only when a flow exists, because GameResultIq later needs
        // CATCHING to show a result.
        if (gameState.gameInfo != null && !TextUtils.isEmpty(gameState.getFlowKey(gameState.gameInfo))) {
            gameState.setStatus(GameState.GameStatus.CATCHING)
            LogUtil.dx(
                String.format(
                    "是否为自动下抓：%s。有局号，改变状态为CATCHING",
                    if (auto) "是" else "否",
                )
            )
        }

        // The catch command is sent even without a flow, but control drops it in that case.
        control("Catch")
        playSound(1)
        setCatchEndText()

        catchCount = 0

        // A 10-second MSG_CATCH_TIMEOUT is queued unless one is already pending; GameResultIq
        // removes it when a result arrives.
        if (!fragmentActivity.isFinishing && !handler.hasMessages(MSG_CATCH_TIMEOUT)) {
            handler.sendEmptyMessageDelayed(MSG_CATCH_TIMEOUT, 10000L)
        }
        // Reached both from a tap and from PlayTimer.onFinish, so the countdown stops either way.
        cancelPlayTimer()
    }

    private fun setCatchEndText(isGaming: Boolean = true) {
        // true shows the waiting-for-result text in a smaller size; false resets it to "30s" in a
        // larger one.
        if (isGaming) {
            viewBinding?.tvCatchEnd?.text = "等待游戏结果中"
            viewBinding?.tvCatchEnd?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.talrera.compose.R.dimen.s16))
        } else {
            viewBinding?.tvCatchEnd?.text = "30s"
            viewBinding?.tvCatchEnd?.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                resources.getDimension(com.talrera.compose.R.dimen.s24))
        }
    }

    private fun cancelPlayTimer() {
        timer?.cancel()
        timer = null
    }

    private fun setPeopleVisible(show: Boolean = false) {
        viewBinding?.let {
            // The lottie animation plays only while the player strip is visible.
            if (show) {
                it.lottieGame.playAnimation()
                this.show(it.clPeople)
            } else {
                it.lottieGame.cancelAnimation()
                this.hide(it.clPeople)
            }
        }
    }

    private fun giveUp(directLeave: Boolean = false) {
        // Leaving the channel and allowing page swipes again happen before any check, so they run
        // even when the later steps are skipped.
        this.leaveRoomChannel()
        liveRoomActivity?.setCanScroll(true)

        // While still in PLAY, nothing is sent to the server.
        if (gameState.isPlaying()) return

        this.setKeyboardLayout()

        // If the anchor already left, the page closes instead of giving up on the server.
        if (anchorLeft) {
            onAnchorOffline()
            return
        }

        // A status poll is queued so the room state refreshes after the give-up.
        scheduleStatusPoll()

        // GiveUpKeepCallback receives directLeave and this fragment; onGiveUpKeep is the internal
        // entry that applies its result.
        App.retrofit.create(DollService::class.java)
            .giveUp(enterRoomInfo!!.roomInfo.machineId)
            .enqueue(
                GiveUpKeepCallback(directLeave, this)
                    .acceptNullData(true)
                    .showToast(false),
            )
    }


    internal fun onGiveUpKeep(entity: GiveUpKeepEntity?) {
        // A null result, or a game that has already started again, leaves the screen unchanged.
        if (entity == null || gameState.isPlaying()) return

        // A positive subscribeNum puts the user in WATCH with button state 1; otherwise back to
        // IDLE with the normal button.
        if (entity.subscribeNum > 0) {
            updateCatchButton(1)
            gameState.setStatus(GameState.GameStatus.WATCH)
        } else {
            updateCatchButton()
            gameState.setStatus(GameState.GameStatus.IDLE)
        }
        setPeopleVisible()
    }

    private fun setPressedState(view: View, state: Int) {
        // 0 presses the view, any other value releases it.
        view.isPressed = (state == 0)
    }

    private fun fetchPlayType() {
        // Skipped without a room id; on failure the previous playTypeEntity is kept.
        if (enterRoomInfo!!.roomInfo.roomId.isNullOrEmpty()) return
        App.retrofit.create(DollService::class.java)
            .reqPlayType(enterRoomInfo!!.roomInfo.roomId)
            .enqueue(object : Tcallback<BaseEntity<PlayTypeEntity>>() {

                override fun onCallback(result: BaseEntity<PlayTypeEntity>?, code: Int) {
                    if (code > 0) {
                        playTypeEntity = result?.data
                    }
                }
            })
    }

    private fun saveMusicSwitch() {
        // Updates the icon and saves the flag under a per-user key, matching the read in
        // initRoomViews.
        viewBinding?.ivMusic?.isSelected = musicOn
        val mmkv: MMKV = MMKV.defaultMMKV()
        mmkv.encode("wwj_music" + Account.curUid(), musicOn)
    }

    private fun initRoomViews(binding: FrWawaNewRoomBinding) {
        // Reads the saved music flag before anything can play a sound.
        musicOn = MMKV.defaultMMKV().decodeBool("wwj_music" + Account.curUid(), true)
        binding.ivMusic.isSelected = musicOn
        initPlayer()
        refreshStream()
        fetchPlayType()
        initChatList(binding)
        binding.rvPeople.layoutManager = LinearLayoutManager(fragmentActivity, RecyclerView.HORIZONTAL, false)
        binding.rvPeople.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each avatar except the last gets a negative right offset of 8 dp, so the avatars
                // overlap.
                if (parent.getChildAdapterPosition(view) == audienceAdapter.getDataSize() - 1) {
                    return
                }
                outRect.right = -UIUtil.dip2px(App.mContext, 8.0)
            }
        })
        binding.rvPeople.adapter = audienceAdapter
        // Starts the periodic audience refresh through handler.
        handler.sendEmptyMessage(MSG_AUDIENCE_REFRESH)
    }

    private fun setKeyboardLayout(gameMode: Boolean = true) {
        viewBinding?.let { binding ->
            var targetViewId = binding.llBottom1.id
            LogUtil.d("直播间游戏键盘：$gameMode")
            if (gameMode) {
                LogUtil.d("直播间开始键盘")
                show(binding.llBottom1)
                hide(binding.rlBottom2, binding.tvCatchEnd)
            } else {
                targetViewId = binding.rlBottom2.id
                hide(binding.llBottom1)
                show(binding.rlBottom2, binding.tvCatchEnd)
                LogUtil.d("直播间游戏操作键盘")
            }
            val layoutParams = binding.ivChatJiantou.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomToTop = targetViewId
        }
    }

    private fun initFootView(binding: FrWawaNewRoomBinding) {
        // Announces the join to the room without adding it to the local list.
        sendMessage("join", "join", false)
        val footView = layoutInflater
            .inflate(R.layout.ho,
                binding.rvChat,
                false)
        footMsgView = footView.findViewById<TextView>(R.id.a81)!!
        // The footer first names the current user; later join messages replace the name with the
        // newcomer's.
        footMsgView.text = Html.fromHtml(getString(R.string.v8, Account.curNick()))
        messageAdapter.setFootView(footView)
    }

    private fun showPermissionTips() {
        val needRequestKey = "permissiontips" + Account.curUid()
        val mmkv = MMKV.defaultMMKV()
        // The flag is per user and defaults to false, so the permission dialog shows once per
        // account.
        val needRequest = mmkv.decodeBool(needRequestKey)
        if (!needRequest) {
            mmkv.encode(needRequestKey, true)
            AgoraPermissionDialog.newInstance().showAllowingLoss(childFragmentManager, null)
        }
    }

    override fun joinSuccess() {
        // Once the real-time room is joined, the mic follows the anchor's mute and the permission.
        this.updateMicState()
    }

    override fun onClick(v: View) {
        // Every branch ends with click sound 0 except the play-rule branch while playing, which
        // returns first.
        when (v.id) {
            R.id.o0 -> {
                // Toggles the arrow's selected state and hides the chat list while it is selected.
                viewBinding!!.ivChatJiantou.isSelected = !viewBinding!!.ivChatJiantou.isSelected
                if (viewBinding!!.ivChatJiantou.isSelected) {
                    this.hide(viewBinding?.rvChat)
                } else {
                    this.show(viewBinding?.rvChat)
                }
            }
            R.id.od -> this.setChatInputVisible(true)
            R.id.abu -> this.setChatInputVisible()
            R.id.a94 -> this.sendChatMessage()
            R.id.f0 -> liveRoomActivity?.onBackPressed()
            R.id.pf -> {
                musicOn = !musicOn
                saveMusicSwitch()
            }

            R.id.pt -> {
                if (gameState.isPlaying()) return
                if (playTypeEntity != null && !TextUtils.isEmpty(playTypeEntity!!.describe)) {
                    LivePlayShowDialog.newInstance(playTypeEntity!!.describe)
                        .showAllowingLoss(childFragmentManager, null)
                } else {
                    showToast(1, "暂无玩法说明！")
                }
            }
            R.id.pd -> {
                // Collapsing hides the music, rule and mic icons; expanding shows the mic again
                // only while a game is on.
                viewBinding!!.ivMenuDown.isSelected = !viewBinding!!.ivMenuDown.isSelected
                if (viewBinding!!.ivMenuDown.isSelected) {
                    this.hide(viewBinding?.ivMusic, viewBinding?.ivPlayRule, viewBinding?.ivMic)
                } else {
                    if (gameState.isPlaying()) {
                        this.show(viewBinding?.ivMic)
                    } else {
                        this.hide(viewBinding?.ivMic)
                    }
                    this.show(viewBinding?.ivMusic, viewBinding?.ivPlayRule)
                }
            }
            R.id.pe -> {
                toggleMic(!viewBinding!!.ivMic.isSelected)
            }

            // Opens the charge page through the app's in-app URL router.
            R.id.ny -> APPUtils.dealUrl(context, "app://chargePage")

            R.id.y8 -> {
                // Ignored until bindRoomInfo has finished with a usable room.
                if (canRestart) {
                    this.joinMachine()
                }
            }
        }
        this.playSound(0)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val viewId = v.id
        if (event.action == MotionEvent.ACTION_DOWN) {

            // Time since the last release. A press on the same button 10 ms or less after its
            // release is refused, so rapid repeats cannot be sent.
            val deltaTime = SystemClock.elapsedRealtime() - pressTime
            LogUtil.d("channel:" + deltaTime)
            if (lastClickedViewId == viewId && deltaTime <= 10) {
                LogUtil.dx("channel:被阻断了:$lastClickedViewId--$deltaTime")
                return false
            }
            this.setPressedState(v, 0)
            when (viewId) {
                R.id.qm -> {
                    this.playSound(0)
                    this.control("MoveUp")
                }

                R.id.p6 -> {
                    this.playSound(0)
                    this.control("MoveLeft")
                }

                R.id.q0 -> {
                    this.playSound(0)
                    this.control("MoveRight")
                }

                R.id.nv -> {
                    this.playSound(0)
                    this.control("MoveDown")
                }

                R.id.oo -> {
                    // A catch is sent only with network and an IM connection; otherwise the press
                    // is not consumed.
                    if (APPUtils.isNetworkAvailable(App.mContext) && IMClient.getIns().isIMConnected) {
                        this.finishCatch(false)
                    } else {
                        LogUtil.dx("IM异常或无网络的下爪无效!")
                        return false
                    }
                }
            }
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            this.onTouchRelease(v)
        }
        return true
    }

    private fun onTouchRelease(v: View) {
        // Records the release for the debounce in onTouch, then tells the machine the button was
        // let go.
        pressTime = SystemClock.elapsedRealtime()
        lastClickedViewId = v.id
        this.setPressedState(v, 1)
        control("ButtonRelease")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.dx("channel  直播间创建")
        // Registered here and unregistered in onDestroy, so events reach the fragment for its
        // whole lifetime, including while paused.
        EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        if (!isFirst) {
            // After the first start the balance is refreshed, for example on returning from the
            // charge page.
            fetchBalance()
        }
        LogUtil.d("FragmentState-->onStart")
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        if (!isFirst) {
            // The first resume is skipped because initRoomViews already started playback.
            this.enableVideoPlay()
        }
        isFirst = false
        LogUtil.d("FragmentState-->onResume")
    }


    override fun onPause() {
        super.onPause()
        isResume = false
        // Pauses audio too, so the room is silent in the background.
        this.enableVideoPlay(true)
        LogUtil.d("FragmentState-->onPause")
    }

    override fun onStop() {
        super.onStop()
        LogUtil.d("FragmentState-->onStop")
    }

    override fun onRemoteUserEnterRoom(userId: String?) {
        // Only the anchor's arrival matters; the button reflects whether a game is in progress.
        if (enterRoomInfo!!.roomInfo.anchorId == userId) {
            LogUtil.dx("腾讯直播：主播加入频道")
            viewBinding?.tvLoading?.text = loadingTxt[0]
            updateCatchButton(if (!gameState.isIdle()) 1 else 0)
        }
    }

    override fun onRemoteUserLeaveRoom(userId: String?, reason: Int) {
        if (enterRoomInfo!!.roomInfo.anchorId == userId) {
            // 只在主播退房时清除最后一帧
            livePlayer?.setProperty("clearLastImage", true)
            livePlayer?.resumeVideo()
            livePlayer?.stopPlay()
            LogUtil.dx("腾讯直播：主播离线")
            viewBinding?.tvLoading?.text = loadingTxt[1]
            // State 2 marks the machine as unusable while the anchor is away.
            updateCatchButton(2)
            livePlayer?.setProperty("clearLastImage", false)
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        LogUtil.dx("腾讯直播：主播端视频第一帧解析成功")
        if (enterRoomInfo!!.roomInfo.anchorId == userId) {
            // Once the anchor's real-time video shows, the audience player is paused with
            // clear=true.
            refreshStream(true)
        }
    }

    override fun onKeyboard(open: Boolean, keybordHeight: Int) {
        if (viewBinding == null) return
        // Only the opening is handled; nothing here moves the bar back when the keyboard closes.
        if (open) {
            viewBinding!!.clChatBottom.animate().translationY(-keybordHeight.toFloat())
        }
    }

    override fun onDestroy() {
        LogUtil.dx("channel  直播间开始销毁")
        // Pending handler messages are removed first so no poll or timeout runs against a
        // destroyed fragment.
        handler.removeCallbacksAndMessages(null)
        // exitRoom needs enterRoomInfo, which is still set at this point.
        this.exitRoom()
        EventBus.getDefault().unregister(this)
        livePlayer?.stopPlay()
        viewBinding?.txVideoView?.onDestroy()
        // Clears the shared restart runner and hides the activity's loading views.
        this.clearRestartTask()
        this.cancelPlayTimer()
        Glide.get(fragmentActivity).clearMemory()
        mediaPlayer?.stop()
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onEnterRoom(result: Long) {
        // Any positive result counts as joined; zero or below clears the flag.
        if (result > 0) {
            LogUtil.dx("腾讯直播：自己加入频道成功")
            isJoinRoomSuccess = true
        } else {
            isJoinRoomSuccess = false
        }
    }

    override fun onExitRoom(reason: Int) {
        // Only a positive reason triggers cleanup.
        if (reason > 0) {
            LogUtil.dx("腾讯直播：退出房间，原因id = $reason")
            this.leaveRoomChannel()
        }
    }

    override fun onUserVideoAvailable(userId: String?, available: Boolean) {
        LogUtil.dx("腾讯直播：游戏中视频开始： $userId")
        // The available flag is not checked; any change for the anchor attaches the anchor video
        // again.
        if (enterRoomInfo!!.roomInfo.anchorId == userId) {
            LogUtil.dx("腾讯直播：可以加载主播端视频")
            TencentLiveManager.addAnchorVideo(enterRoomInfo!!.roomInfo.anchorId, viewBinding?.txVideoView)
        }
    }

    override fun onClickLeftBtn(dialogType: Int, dialog: DialogFragment?) {
        if (dialog is SuccessDialog) {
            // On a success dialog the commit button opens score exchange when the room has points,
            // or a sub-order page through MiniManager otherwise; the dialog stays open.
            if (dialog.clickCommit) {
                if (dialog.hasPoint) {
                    APPUtils.dealUrl(context, "app://scoreExchange")
                } else {
                    MiniManager.getInstance().openUniToPath("pages/loading/index?path=subOrder")
                }
                return
            }
        }
        // Every other left button closes the result dialogs and gives up the machine.
        this.dismissDialogs()
        this.giveUp()
    }

    override fun onClickRightBtn(dialogType: Int, dialog: DialogFragment?) {
        LogUtil.dx("结果弹窗-开始游戏")
        if (dialog is SuccessDialog) {
            // 开始游戏
            startGame((dialog).buttonLeftTime)
        } else if (dialog is FailDialog) {
            startGame((dialog).buttonLeftTime)
        } else {
            startGame(10)
        }
    }

    override fun onStatistics(statistics: TRTCStatistics) {
        if (viewBinding == null) return
        val iconRes =
            if (statistics.rtt >= 0 && statistics.rtt < 101) {
                R.drawable.na
            } else if (101 <= statistics.rtt && statistics.rtt < 301) {
                R.drawable.nb
            } else {
                R.drawable.nc
            }
        viewBinding!!.ivNet.setImageResource(iconRes)
        viewBinding!!.tvNet.text = "${statistics.rtt} ms"
    }

    fun onEventMainThread(account: Account) {
        // Reads App.myAccount instead of the passed account, so callers pass App.myAccount after
        // updating it.
        viewBinding?.tvYue?.text = APPUtils.showBiCoinNum(App.myAccount.data.amount)
        viewBinding?.ctvYue?.setRightText(viewBinding?.tvYue?.text.toString())
    }

    fun onEventMainThread(msg: MsgEvent) {
        // 1004 reloads the room only on the visible page; 2049 refreshes the balance; 2052 shows
        // the one-time permission tips.
        if (msg.what == 1004) {
            var isCurrentPage = false
            if (liveRoomActivity != null && liveRoomActivity?.viewPager != null) {
                isCurrentPage = pageIndex == liveRoomActivity?.viewPager!!.currentItem
            }
            if (isCurrentPage) {
                reqEnterRoomV2()
            }
        } else if (msg.what == 2049) {
            this.fetchBalance()
        } else if (msg.what == 2052) {
            this.showPermissionTips()
        }
    }

    inner class PlayTimer(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {
            // Shows whole seconds, rounded down: 29,500 ms left shows "29s".
            viewBinding?.tvCatchEnd?.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            // When time runs out the claw drops automatically with auto=true.
            finishCatch(true)
        }
    }

    fun onEventMainThread(iq: GameResultIq) {
        // Results must match this room and doll; the catch timeout is removed even for another
        // player's result.
        if (enterRoomInfo != null && TextUtils.equals(iq.hit.roomid, enterRoomInfo!!.roomInfo.roomId)) {
            if (TextUtils.equals(iq.hit.dollId, enterRoomInfo!!.roomInfo.dollId)
            ) {
                handler.removeMessages(MSG_CATCH_TIMEOUT)
                val flow = gameState.getFlowKey(gameState.gameInfo)
                // The flow must match the local game, unless there is no local flow yet.
                if (TextUtils.isEmpty(flow) || TextUtils.equals(iq.flow, flow)) {
                    val userId = iq.hit.userid
                    val hasCatchDollSuccess = iq.hit.ret
                    if (TextUtils.equals(App.myAccount.data.userId, userId)) {
                        // Only the CATCHING phase shows a result, so a late or duplicate result is
                        // dropped.
                        if (!gameState.isCatching()) return

                        val activity = this.fragmentActivity
                        if (activity is WaWaLiveRoomActivity) {

                            val messageDialog = activity.messageDialog
                            if (messageDialog?.isVisible == true) {
                                messageDialog.dismissAllowingStateLoss()
                            }
                        }

                        // RESULT is set before the dialog shows so the result cannot be handled
                        // twice.
                        gameState.setStatus(GameState.GameStatus.RESULT)
                        this.setPeopleVisible()
                        this.hide(viewBinding?.tvCatchEnd)

                        this.setCatchEndText(false)
                        showResultDialog(hasCatchDollSuccess, iq)
                        clearLocalGame()
                    }
                    LogUtil.dx(iq.toString())
                }
            }
        }
    }

    private fun showResultDialog(success: Boolean, iq: GameResultIq) {
        var hasCatchDollSuccess = success
        // A guaranteeCatch with tradingCatch 1 or 2 counts as a win even when hit.ret is false.
        if (iq.guaranteeCatch != null && (iq.guaranteeCatch.tradingCatch == 1 || iq.guaranteeCatch.tradingCatch == 2)) {
            hasCatchDollSuccess = true
        }
        if (hasCatchDollSuccess) {
            this.hasCatchDollSuccess = true
            // A success dialog that is already showing is not replaced.
            if (successDialog == null) {
                successDialog = SuccessDialog.newInstance(0, this)
                this.playSound(4)
                successDialog?.dollName = iq.hit.dollname
                successDialog?.dollImage = iq.hit.dollicon
                successDialog?.leftTime = iq.hit.leftTime
                successDialog?.hasPoint = Integer.parseInt(enterRoomInfo!!.roomInfo.score) > 0
                successDialog?.showAllowingLoss(childFragmentManager, "success")
            }
        } else {
            showFailDialog(iq)
        }
    }

    private fun showFailDialog(iq: GameResultIq) {
        // Like the success dialog, only one fail dialog exists at a time.
        if (failDialog == null) {
            failDialog = FailDialog.newInstance(this)
            this.playSound(3)
            failDialog!!.leftTime = iq.hit.leftTime
            failDialog!!.showAllowingLoss(childFragmentManager, "fail")
        }
    }

    private fun showCoinNotEnough() {
        CoinNotEnoughDialog.newInstance().showAllowingLoss(childFragmentManager, null)
    }

    private fun leaveChannelAndHideMic() {
        isJoinRoomSuccess = false
        // The audience stream is refreshed only if the manager still reports a joined room;
        // leaveChannel is called either way.
        if (TencentLiveManager.isJoinSuccess()) {
            LogUtil.dx("腾讯直播：超时机制触发，强制离开频道")
            refreshStream()
        }
        TencentLiveManager.leaveChannel(enterRoomInfo!!.roomInfo.machineId)
        this.hide(viewBinding?.ivMic)
    }

    private fun showReserveDialog() {
        reserveDialog = (fragmentActivity as BaseActivity<*, *>)
            .showReserveCannotPlayDialog(null, true, true)
        if (reserveDialog != null) {
            // The reference is cleared on dismiss so dismissDialogs does not touch a closed
            // dialog.
            reserveDialog!!.setOnDismissListening { reserveDialog = null }
        }
    }

    fun onEventMainThread(gameStartIq: GameStartSendIq) {
        // Any exception, including a missing enterRoomInfo, is only logged, so a bad reply cannot
        // crash the page.
        try {
            // Loading and the restart runner are cleared before the room check, so any start reply
            // ends the wait.
            dismissLoadingProgress()
            this.clearRestartTask()
            if (!TextUtils.equals(gameStartIq.roomid, enterRoomInfo!!.roomInfo.roomId)
                || !TextUtils.equals(gameStartIq.dollId, enterRoomInfo!!.roomInfo.dollId)) return

            LogUtil.d("retro LOG:收到开始游戏Iq:" + TransitionTime.formartMillSecondTime(System.currentTimeMillis()))

            // A reply carrying the flow already stored locally is a duplicate and is ignored.
            if (!TextUtils.isEmpty(gameStartIq.query.flow)) {
                if (TextUtils.equals(
                        gameState.getFlowKey(gameState.gameInfo),
                        gameStartIq.query.flow
                    )
                ) {
                    return
                }
            }

            LogUtil.dx("游戏开始前,上一个状态为" + gameState.status)

            if (gameState.isPlaying()) return

            LogUtil.dx("view_button:接收到开始游戏成功，开始游戏按钮可以按，")

            // type "result" is a successful start; any other type is a failure, described by
            // gameStartIq.error.
            val isStart = TextUtils.equals(gameStartIq.type, "result")
            if (isStart)
                joinTencentRoom()
            if (isStart) {
                this.removeStatusPoll()
                // The mic icon shows only if the menu is expanded.
                if (!viewBinding!!.ivMenuDown.isSelected) {
                    this.show(viewBinding!!.ivMic)
                }
                if (!TextUtils.isEmpty(gameStartIq.query.reverseMsg)) {
                    showToast(1, gameStartIq.query.reverseMsg)
                }

                LogUtil.i("retro LOG:显示按钮" + TransitionTime.formartMillSecondTime(System.currentTimeMillis()))

                gameState.setStatus(GameState.GameStatus.PLAY)
                saveGameFlow(gameStartIq.query.flow)
                enterRoomInfo!!.roomInfo.callLeftTime = gameStartIq.query.callMachineLeftTime
                enterRoomInfo!!.roomInfo.welfarePutDoll = gameStartIq.query.welfarePutDoll


                // A positive onePutDoll marks the room with isPutDoll = 2.
                if (gameStartIq.query.onePutDoll > 0) {
                    enterRoomInfo!!.roomInfo.isPutDoll = 2
                }


                this.setKeyboardLayout(false)
                App.myAccount.data.amount = gameStartIq.query.amount
                onEventMainThread(App.myAccount)

                // The ready animation rewinds to frame 0 when it ends.
                viewBinding?.lottieReady?.addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        viewBinding?.lottieReady?.progress = 0f
                    }
                })
                viewBinding?.lottieReady?.playAnimation()

                this.cancelPlayTimer()
                viewBinding?.tvCatchEnd?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(com.talrera.compose.R.dimen.s30)
                )

                // Shown before the first tick; for a resumed game with leftTime 12,
                // gamingDialogTime is 12000 and the label shows "12s".
                viewBinding?.tvCatchEnd?.text = "${gamingDialogTime / 1000}s"

                timer = PlayTimer(gamingDialogTime, 1000)
                timer!!.start()

                // Reset after the timer is built, so only a resumed game uses the stored remaining
                // time.
                gamingDialogTime = 30000L

                this.playSound(2)
            } else {
                // On failure the user leaves the real-time room, the default keyboard returns and
                // a START that was waiting for this reply falls back to IDLE.
                this.leaveRoomChannel()
                val error = gameStartIq.error
                setKeyboardLayout()
                if (gameState.isJustClickStarting()) {
                    gameState.setStatus(GameState.GameStatus.IDLE)
                }
                if (error != null) {
                    val errorCode = error.code
                    // 506, 536 and 537 mean too few game coins: show the coin dialog, then give
                    // up.
                    if (TextUtils.equals(errorCode, "506") || TextUtils.equals(
                            errorCode,
                            "536"
                        ) || TextUtils.equals(
                            errorCode,
                            "537"
                        )
                    ) {
                        // 游戏币不足
                        this.showCoinNotEnough()
                        this.giveUp()
                    } else if (TextUtils.equals(errorCode, "1313")) {
                        this.giveUp()
                    } else if (TextUtils.equals(errorCode, "1317")) {
                        this.showReserveDialog()
                        this.giveUp()
                    } else if (TextUtils.equals(errorCode, "1324")) {

                        // 1324 offers another doll in a dialog; a null query stops here.
                        val query = gameStartIq.query ?: return

                        // The flag makes exitRoom post MsgEvent 2038 when the page closes.
                        gameState.hasReceiveChangeDollIq = true

                        MessageDialog.newCleanIns()
                            .setTitle("娃娃都被带走了～")
                            .setMsg(
                                String.format(
                                    "不妨抓这个%s币%s",
                                    query.dollPrice,
                                    query.dollName
                                )
                            )
                            .setButton("退出房间", "继续游戏")
                            .setTime(query.leftTime.toLong())
                            .setOnCancelListener { v: View -> onCancelClick(v) }
                            .setOnClickListener { v: View -> this.onContinueClick(gameStartIq, query, this@WaWaFragment, v) }
                            .showAllowingLoss(childFragmentManager, null)
                    } else {
                        ToastUtil.show(error.msg)
                        sendGameLog(30, error.msg)
                        // After the toast and log, 1305, 1302 and 1306 reload the room, 8108
                        // closes it, and any other code gives up and leaves.
                        if (TextUtils.equals(errorCode, "1305") || TextUtils.equals(
                                errorCode,
                                "1302"
                            ) || TextUtils.equals(errorCode, "1306")
                        ) {
                            reloadRoom()
                        } else if (TextUtils.equals(errorCode, "8108")) {
                            liveRoomActivity?.exit()
                        } else {
                            this.giveUp(true)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LogUtil.dx(e.message)
        }
    }

    fun onEventMainThread(statusIq: GameStatusIq) {
        if (enterRoomInfo == null || !TextUtils.equals(statusIq.roomid, enterRoomInfo!!.roomInfo.roomId))
            return
        // A running game ignores status pushes; otherwise the room returns to the idle layout.
        if (gameState.isPlaying()) return
        gameState.setStatus(GameState.GameStatus.IDLE)
        this.resetGameUi()
    }

    fun onEventMainThread(changeIq: NextDollChangeIq) {
        // Ignored during play; any open next-doll dialog is closed first.
        if (gameState.isPlaying()) return
        val activity: BaseActivity<*, *> = (fragmentActivity as BaseActivity<*, *>)
        val dialog = activity.nextDollChangeDialog
        if (dialog != null) {
            dialog.dismissAllowingStateLoss()
        }
        // A non-zero req flags the doll change for exitRoom; only values other than 0 and 1 show
        // the change dialog.
        if (changeIq.query.req != 0) {
            gameState.hasReceiveChangeDollIq = true
        }
        if (changeIq.query.req != 0 && changeIq.query.req != 1) {
            activity.showOtherChange(changeIq, true, true)
        }
    }

    fun onEventMainThread(startNoticeIq: StartNoticeIq) {
        if (enterRoomInfo == null || !TextUtils.equals(startNoticeIq.roomid, enterRoomInfo!!.roomInfo.roomId))
            return
        // The player strip shows for any game start in this room.
        setPeopleVisible(true)
        val user = startNoticeIq.query.gamingUser
        if (user != null) {
            if (!TextUtils.equals(user.userid, Account.curUid())) {
                // The button switches to state 1 only on the first move into WATCH.
                if (!gameState.isWatching())
                    updateCatchButton(1)
                gameState.setStatus(GameState.GameStatus.WATCH)
            }
            // An empty avatar falls back to a bundled image.
            if (TextUtils.isEmpty(user.avatar)) {
                viewBinding?.cvAvatar?.setImageResource(R.drawable.ys)
            } else {
                ImageUtil.loadImg(viewBinding?.cvAvatar, user.avatar)
            }
            viewBinding?.tvPeopleName?.text = APPUtils.handUserNick(
                user.userid + "@mk",
                user.nick
            )
        }
    }

    fun onEventMainThread(message: Message) {
        if (enterRoomInfo != null && message.anchorId == enterRoomInfo!!.roomInfo.anchorId) {
            // Join messages only update the footer; all others are appended and scrolled into
            // view.
            if (message.newstype == "join") {
                footMsgView.text = Html.fromHtml(getString(R.string.v8, message.nick))
                // Scrolls to dataSize, one past the last message, to reach the footer.
                viewBinding?.rvChat?.smoothScrollToPosition(messageAdapter.dataSize)
            } else {
                messageAdapter.add(message)
                viewBinding?.rvChat?.smoothScrollToPosition(messageAdapter.dataSize - 1)
            }
        }
    }

    fun onEventMainThread(liveEndIq: LiveEndIq) {
        if (enterRoomInfo != null && TextUtils.equals(liveEndIq.anchorId, enterRoomInfo!!.roomInfo.anchorId)) {
            anchorLeft = true
            // anchorLeft and event 2038 are set even during a game; isWholePlaying then keeps the
            // game alive so giveUp can end the page later.
            EventBus.getDefault().post(MsgEvent.obtain(2038))
            if (gameState.isWholePlaying()) return
            gameState.setStatus(GameState.GameStatus.IDLE)
            this.leaveRoomChannel()
            ToastUtil.show("主播已下播，直播已结束")
            liveRoomActivity?.exit()
        }
    }

    fun onEventMainThread(changeIq: AnchorChangeMachineIq) {
        if (enterRoomInfo != null && TextUtils.equals(changeIq.anchorId, enterRoomInfo!!.roomInfo.anchorId)) {
            // Machine changes are ignored mid-game; empty ids disable the catch button with state
            // 2.
            if (gameState.isPlaying()) return
            if (TextUtils.isEmpty(changeIq.roomId) || TextUtils.isEmpty(changeIq.dollId)) {
                updateCatchButton(2)
                viewBinding?.rlCatchDoll?.isEnabled = false
            } else {
                viewBinding?.rlCatchDoll?.isEnabled = true
                // The new ids are stored before fetchPlayType and reloadRoom, which both read
                // them.
                enterRoomInfo!!.roomInfo.roomId = changeIq.roomId
                enterRoomInfo!!.roomInfo.dollId = changeIq.dollId
                fetchPlayType()
                reloadRoom()
            }
        }
    }

    fun onEventMainThread(iq: MiniPaySuccess) {
        // A payment made elsewhere triggers a balance refresh.
        fetchBalance()
    }

    fun onEventMainThread(logEvent: EventTypes.SendGameLog) {
        // Logs the given type with an empty detail, against cacheLogFlow.
        sendGameLog(logEvent.logType, "")
    }

    fun onEventMainThread(iq: ShutUpIq) {
        if (TextUtils.equals(iq.query.userid, Account.curUid())) {
            // Only the current user's mute is applied; any positive isMuted means muted.
            chatMuted = iq.query.isMuted > 0
        }
    }

    fun onEventMainThread(iq: MuteChangeIq) {
        if (enterRoomInfo != null && TextUtils.equals(iq.roomId, enterRoomInfo!!.roomInfo.roomId)) {
            // Here flow carries the mute flag; the engine and the icon are updated together.
            isMicMuted = iq.flow
            TencentLiveManager.muteSelfMic(isMicMuted)
            viewBinding?.ivMic?.isSelected = isMicMuted
        }
    }

    /**
     * A limit of 0 becomes 10. The limit, in seconds, is the delay before restartGameTask resends
     * the start if the game has not begun by then.
     */
    private fun startGame(limitTime: Long) {
        // The parameter is shadowed so the zero case can be replaced in place.
        var limitTime = limitTime
        if (limitTime == 0.toLong()) limitTime = 10

        // Any progress dialog is closed before a new start request.
        this.dismissLoadingProgress()
        val iq = GameStartSendIq()
        val query = GameStartQuery()
        query.xmlns = "jabber:iq:doll:gameStart"
        query.req = "StartNew"

        iq.id = APPUtils.getRandomCharAndNumr(8)
        iq.from = App.myAccount.data.userId + "@mk"
        iq.to = enterRoomInfo!!.roomInfo.machineId + "@doll"
        iq.type = "set"
        iq.roomid = enterRoomInfo!!.roomInfo.roomId
        iq.dollId = enterRoomInfo!!.roomInfo.dollId
        iq.query = query
        // START is set before the IQ goes out, so joinMachine ignores taps while the reply is
        // pending.
        gameState.setStatus(GameState.GameStatus.START)

        // Old result dialogs are dismissed so the next result can create fresh ones.
        this.dismissDialogs()

        IMClient.getIns().sendMessageV2(iq)
        this.setLoadingVisible(true, limitTime)

        // The runner's timeout listener undoes START if no reply arrived; page swipes are then
        // locked until giveUp or the timeout.
        App.restartGameRunner.setTaskListener { this.handleLoadingTimeout() }
        App.restartGameRunner.execute()
        liveRoomActivity?.setCanScroll(false)
    }

    private fun handleLoadingTimeout() {
        // Only a still-pending START goes back to IDLE and unlocks swiping; the loading views are
        // hidden in every case.
        if (gameState.isJustClickStarting()) {
            liveRoomActivity?.setCanScroll(true)
            gameState.status = GameState.GameStatus.IDLE
        }
        dismissLoadingProgress()
        setLoadingVisible(false, 0)
    }

    private fun resendStartGame() {
        // Sends the same StartNew IQ as startGame without changing the phase, the dialogs or the
        // loading UI.
        LogUtil.dx("开始时游戏掉线,重发一次StartGame")

        // 开始操作
        val iq = GameStartSendIq()
        val query = GameStartQuery()
        query.xmlns = "jabber:iq:doll:gameStart"
        query.req = "StartNew"

        iq.id = APPUtils.getRandomCharAndNumr(8)
        iq.from = App.myAccount.data.userId + "@mk"
        iq.to = enterRoomInfo!!.roomInfo.machineId + "@doll"
        iq.type = "set"
        iq.roomid = enterRoomInfo!!.roomInfo.roomId
        iq.dollId = enterRoomInfo!!.roomInfo.dollId
        iq.query = query
        IMClient.getIns().sendMessageV2(iq)
    }

    private fun autoStartGame() {
        // Uses the stored user flow for logging and user.leftTime as the restart delay, then sends
        // log type 24.
        cacheLogFlow = enterRoomInfo!!.user.flow
        this.startGame(enterRoomInfo!!.user.leftTime.toLong())
        this.sendGameLog(24, "")
    }

    fun reqEnterRoomV2() {
        // May run many times; initRoomViews still runs only once, while bindRoomInfo runs on every
        // call.
        lifecycleScope.launch {
            checkEnterRoom()
            if (!viewsInitialized) {
                viewsInitialized = true
                viewBinding?.let {
                    initRoomViews(it)
                }
            }
            // 加载 UI 数据
            viewBinding?.let {
                bindRoomInfo(it)
            }
        }
    }

    private fun bindRoomInfo(binding: FrWawaNewRoomBinding) {
        // Returns without a room, leaving the views as they are.
        if (enterRoomInfo == null)
            return

        // Caps the name width at 39.5% of the screen; App.screen_width of 1080 gives 426 px.
        binding.tvDollName.maxWidth = (App.screen_width * 0.395f).toInt()
        anchorId = enterRoomInfo!!.roomInfo.anchorId
        App.myAccount.data.amount = enterRoomInfo!!.user.amount
        gameState.roomId = enterRoomInfo!!.roomInfo.roomId
        gameState.dollId = enterRoomInfo!!.roomInfo.dollId
        // Nicks longer than five characters are cut: "abcdefg" becomes "abcde...".
        if (!TextUtils.isEmpty(enterRoomInfo!!.roomInfo.anchorNick)
            && enterRoomInfo!!.roomInfo.anchorNick.length > 5
        ) {
            enterRoomInfo!!.roomInfo.anchorNick =
                enterRoomInfo!!.roomInfo.anchorNick.substring(0, 5) + "..."
        }
        binding.tvDollName.text = "“" + enterRoomInfo!!.roomInfo.anchorNick + "”直播中"
        onEventMainThread(App.myAccount)
        // Without a room or doll, the button takes state 2, a poll is queued and binding stops, so
        // canRestart stays false.
        if (TextUtils.isEmpty(enterRoomInfo!!.roomInfo.roomId) || TextUtils.isEmpty(
                enterRoomInfo!!.roomInfo.dollId
            )
        ) {
            updateCatchButton(2)
            scheduleStatusPoll()
            return
        }

        isMicMuted = enterRoomInfo!!.roomInfo.shutUp
        chatMuted = enterRoomInfo!!.user.muted
        binding.tvRoomNum.text =
            "NO：" + enterRoomInfo!!.roomInfo.machineId

        // dollType 2 rooms show a price of "0".
        if (enterRoomInfo!!.roomInfo.dollType == 2) {
            enterRoomInfo!!.roomInfo.price = "0"
        }

        if (enterRoomInfo!!.gamers != null) {
            // 有人在游戏
            setPeopleVisible(true)
            ImageUtil.loadImg(binding.cvAvatar, enterRoomInfo!!.gamers.avatar)
            binding.tvPeopleName.text = APPUtils.handUserNick(
                enterRoomInfo!!.gamers.username + "@mk",
                enterRoomInfo!!.gamers.nick
            )
        } else {
            // 无人游戏
            setPeopleVisible()
        }

        val status = enterRoomInfo!!.user.status
        // Statuses 3 to 5 are in-game: polling stops and the real-time room is joined. Other
        // non-zero statuses leave it.
        if (status in 3..5) {
            this.removeStatusPoll()
        } else {
            scheduleStatusPoll()
        }
        if (status in 3..5) {
            if (!isJoinRoomSuccess) {
                joinTencentRoom()
            }
        } else if (status != 0) {
            leaveChannelAndHideMic()
        }

        when (status) {
            0 -> {
                // Status 0 resets to the idle layout.
                resetGameUi()
            }
            1, 2 -> {
                // Statuses 1, 2 and 7 all mean watching someone else's game.
                updateCatchButton(1)
                gameState.setStatus(GameState.GameStatus.WATCH)
            }
            3 -> {
                // A resumed game is replayed through the same handler as a live start reply, using
                // a synthetic "result" IQ with the stored flow and timing.
                if (!gameState.isPlaying()) {
                    setKeyboardLayout(false)

                    val iq = GameStartSendIq()
                    iq.roomid = (enterRoomInfo!!.roomInfo.roomId)
                    iq.dollId = (enterRoomInfo!!.roomInfo.dollId)
                    val query = GameStartQuery()
                    iq.query = (query)
                    query.flow = (enterRoomInfo!!.user.flow)
                    iq.query.guaranteeCatch = (GameStartSendIq.GuaranteeCatch())
                    iq.type = ("result")
                    iq.query.amount = (App.myAccount.data.amount)
                    iq.query.callMachineLeftTime = (enterRoomInfo!!.roomInfo.callLeftTime)
                    iq.query.welfarePutDoll = (enterRoomInfo!!.roomInfo.welfarePutDoll)
                    // Restores the countdown: leftTime 12 gives 12000 ms; at 0 the
                    // waiting-for-result text shows instead.
                    gamingDialogTime = (enterRoomInfo!!.user.leftTime
                            .toLong() * 1000)
                    if (enterRoomInfo!!.user.leftTime == 0) {
                        this.setCatchEndText()
                    }
                    onEventMainThread(iq)
                } else {
                    gameState.setStatus(GameState.GameStatus.PLAY)
                }
                // The flow is saved in both branches so commands and logs use it.
                saveGameFlow(enterRoomInfo!!.user.flow)
            }
            4, 5 -> {
                // Status 5 with autoStart, as set by onContinueClick, starts a game; otherwise the
                // user is waiting for a catch result.
                if (status == 5 && enterRoomInfo!!.autoStart) {
                    // 执行自动游戏的逻辑
                    autoStartGame()
                } else {
                    this.clearRestartTask()

                    setKeyboardLayout(false)
                    gameState.setStatus(GameState.GameStatus.CATCHING)
                    this.setCatchEndText()
                    // If no result dialog is open, the result is fetched for the stored flow;
                    // otherwise the phase moves straight to RESULT.
                    if (this.successDialog == null && this.failDialog == null) {
                        cacheLogFlow = (enterRoomInfo!!.user.flow)
                        gameState.setFlowKey(gameState.gameInfo, enterRoomInfo!!.user.flow)
                        queryGameResult(enterRoomInfo!!.user.flow)
                    } else {
                        gameState.setStatus(GameState.GameStatus.RESULT)
                    }
                }
            }
            7 -> {
                updateCatchButton(1)
                gameState.setStatus(GameState.GameStatus.WATCH)
            }
        }

        if (gameState.isWatching()) {
            this.setKeyboardLayout()
        }
        // autoStart is cleared so a later rebind cannot start a game again; canRestart opens the
        // catch button.
        enterRoomInfo!!.autoStart = false
        canRestart = true
    }

    companion object {
        /**
         * Message codes handled by WaWaHandler.
         */
        private const val MSG_CATCH_TIMEOUT = 1000
        private const val MSG_STATUS_POLL = 2000
        private const val MSG_AUDIENCE_REFRESH = 3000

        private const val LOADING_TIMEOUT_MS = 60000L

        @JvmStatic
        fun newInstance(enterRoomInfo: EnterRoomInfo, index: Int): WaWaFragment {
            val arguments = Bundle()
            val fragment = WaWaFragment()
            fragment.arguments = arguments
            fragment.enterRoomInfo = enterRoomInfo
            fragment.pageIndex = index
            return fragment
        }

        @JvmStatic
        fun newInstance(anchorId: String?, index: Int): WaWaFragment {
            val arguments = Bundle()
            val fragment = WaWaFragment()
            fragment.arguments = arguments
            fragment.anchorId = anchorId
            fragment.pageIndex = index
            return fragment
        }
    }
}
