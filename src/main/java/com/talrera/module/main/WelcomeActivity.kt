/*
 * Runs the launch screen: it gets a device identifier, shows a welcome ad chosen from the server,
 * then sends the user to the login screen or the home screen. Control starts in initData, goes
 * through the consent dialog and acquireIMEI, and reaches loadWelcomeAd. From there, showCover
 * shows a still image, a GIF or a video. Every exit (countdown end, skip, GIF end, video end or
 * error, returning from the ad link, timeout) goes through jumpAfterDelay. That method posts
 * message 100 or 200 to the shared main-thread handler, which starts the next screen and finishes
 * this one a second later. The handler's pending messages act as fallback timeouts, so clearing
 * them cancels those fallbacks.
 */
package com.talrera.module.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.ExposedDialogFragment
import com.alibaba.fastjson.JSON
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.chaojijia.shenzhen.R
import com.talrera.bean.Data
import com.talrera.bean.IPv6Entity
import com.talrera.compose.bean.BaseEntity
import com.talrera.compose.im.IgnorFirstConnect
import com.talrera.compose.main.ComposeManager
import com.talrera.compose.net.Tcallback
import com.talrera.compose.oaid.AppIdsUpdater
import com.talrera.compose.util.LogUtil
import com.talrera.constant.MyConstants
import com.talrera.module.account.Account
import com.talrera.module.app.App
import com.talrera.module.base.BaseKotlinActivity
import com.talrera.module.base.MyContext
import com.talrera.module.common.MessageDialog
import com.talrera.module.common.StatementDialog
import com.talrera.module.main.fragment.IMainModule
import com.talrera.net.DollService
import com.talrera.util.APPUtils
import com.talrera.util.image.ImageUtil
import com.talrera.voicebroadcast.databinding.ActivityWelcomeBinding
import com.tencent.mmkv.MMKV
import java.lang.reflect.Field
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.JvmStatic

/**
 * Launch activity that also implements IgnorFirstConnect; all timing goes through the handler and
 * a Timer, both on fields shared by the ad, countdown and navigation steps.
 */
class WelcomeActivity : BaseKotlinActivity<ActivityWelcomeBinding>(), IgnorFirstConnect {
    /**
     * Request code for the ad link page; onActivityResult uses it to resume navigation after the
     * user returns.
     */
    private val activityRequestCode = 2001
    private var cover: ADWelcomeBean.CoverEntity? = null
    private var needReload = false
    /**
     * Default wait in milliseconds before navigation, used by most exit paths.
     */
    val delayTime = 2000L
    /**
     * Holds whatever APPUtils.getPromoteDownFrom returns, read again on each jumpAfterDelay call.
     */
    var downLoadUrlFromClip = ""

    /**
     * Last welcome-ad response; cover is one entry picked at random from its coverList.
     */
    private var adBean: ADWelcomeBean? = null

    /**
     * Drives the per-second countdown; onDestroy, the skip button and the ad click all cancel it.
     */
    var timer = Timer()
    var task: TimerTask? = null
    /**
     * Countdown length in seconds; startCountDown replaces it with 3 for hidden-skip covers or
     * with the cover's left time when that is positive.
     */
    var time = 6


    companion object {
        /**
         * Adds FLAG_ACTIVITY_NEW_TASK so the activity can be started from a context that is not an
         * activity.
         */
        @JvmStatic
        fun start(context: Context, backTo: Boolean) {
            val intent = Intent(context, WelcomeActivity::class.java)
            intent.putExtra("back", backTo)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
    /**
     * Single exit point toward the next screen; each call also fires a new IPv6 request and queues
     * one more navigation message.
     */
    private fun jumpAfterDelay(delay: Long) {
        requestIpv6()
        // Deferred to the decor view's queue, so the routing decision runs after the current frame
        // instead of inside the caller.
        window.decorView.post {
            downLoadUrlFromClip = APPUtils.getPromoteDownFrom()
            LogUtil.dx("WelcomActivity-登录前进获取剪切板downLoad:$downLoadUrlFromClip")
            // Logged-out users get a fresh Account with empty Data before message 100 routes them
            // to login; logged-in users get message 200 and go home.
            if (!hasLoggedIn()) {
                App.myAccount = Account()
                App.myAccount.data = Data()
                handler.sendEmptyMessageDelayed(100, delay)
            } else {
                handler.sendEmptyMessageDelayed(200, delay)
            }
        }
    }
    /**
     * Shows the chosen cover; an image path wins over a video, and without either nothing is shown
     * and the pending timeout message still fires.
     */
    private fun showCover() {
        val b = getViewBinding() ?: return
        if (cover == null) return
        val c = cover!!
        // Holds at most one entry, so the random index below is always 0.
        val targets = mutableListOf<String>()
        if (!c.photos.isNullOrEmpty()) targets.add(c.photos!!)
        val video = c.video
        val hide = c.getHide()
        var isPlainImage = false
        if (targets.isNotEmpty()) {
            // Clears every pending handler message, including the 5 s fallback from loadWelcomeAd,
            // so that the ad's own timing decides when navigation happens.
            handler.removeCallbacksAndMessages(null)
            val rand = Random().nextInt(targets.size)
            // A hide value of 0 shows and enables the skip control; any other value hides and
            // disables it.
            b.tvJump.visibility = if(hide == 0)  View.VISIBLE else View.GONE
            b.vJump.isEnabled = hide == 0


            val target = targets[rand]
            // Only a ".gif" suffix takes the animated path; every other path is loaded as a still
            // image and later drives the countdown.
            isPlainImage = !target.endsWith(".gif")
            if (isPlainImage) {
                ImageUtil.loadInto(this, target, b.viewBg)
            } else {
                b.viewBg.isEnabled = true
                // A GIF has no countdown; navigation is timed from the animation's own length once
                // it is ready.
                ImageUtil.loadGifInto(this, target, b.viewBg, object : RequestListener<GifDrawable> {
                    override fun onLoadFailed(e: GlideException?,
                                              model: Any?,
                                              target: Target<GifDrawable>,
                                              isFirstResource: Boolean): Boolean {
                        return false
                    }
                    override fun onResourceReady(resource: GifDrawable,
                                                 model: Any,
                                                 target: Target<GifDrawable>?,
                                                 dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        try {
                            // Walks GifDrawable.state, then frameLoader, then gifDecoder by
                            // reflection to reach the per-frame delay lookup; any lookup failure
                            // is caught and leaves no navigation message queued from this path.
                            val stateField: Field = GifDrawable::class.java.getDeclaredField("state")
                            stateField.isAccessible = true
                            val frameLoaderFiled: Field = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                                .getDeclaredField("frameLoader")
                            frameLoaderFiled.isAccessible = true
                            val gifDecoderField: Field = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                                .getDeclaredField("gifDecoder")
                            gifDecoderField.isAccessible = true
                            val gifDecoderClass: Class<*> = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")
                            val gifDecoder = gifDecoderField[frameLoaderFiled[stateField[resource]]]
                            val sumMethod = gifDecoderClass.getDeclaredMethod("getDelay", *arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                            sumMethod.isAccessible = true
                            // 设置Loop次数为1次
                            resource.setLoopCount(1)
                            // 计算播放一次需要时长
                            val frameCount = resource.frameCount
                            // Total length of one loop in ms, e.g. 10 frames of 100 ms give 1000,
                            // so message 2 arrives 1 s after the GIF is ready and navigation
                            // follows 2 s later.
                            var sum = 0
                            for (i in 0 until frameCount) {
                                val delay = sumMethod.invoke(gifDecoder, i) as Int
                                sum += delay
                            }
                            handler.sendEmptyMessageDelayed(2, sum.toLong())
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Returning false lets Glide set the drawable on the view as usual.
                        return false
                    }


                })
            }

            b.viewBg.visibility = View.VISIBLE
            b.video.visibility = View.GONE

        } else if (!TextUtils.isEmpty(video)) {
            // The video path also clears pending handler messages; from here its own listeners
            // decide when to leave.
            handler.removeCallbacksAndMessages(null)
            b.video.visibility = View.VISIBLE
            try {
                // The video path is resolved against App.LOADIMAGE_URL; if setup throws,
                // navigation is scheduled at once.
                b.video.setDataSource(this, Uri.parse(App.LOADIMAGE_URL + video))
                b.video.prepare(MediaPlayer.OnPreparedListener { mp -> b.video.start() })
            } catch (e: Exception) {
                e.printStackTrace()
                jumpAfterDelay(delayTime)
            }
            // When the first video frame renders, the skip control and the background view are
            // updated 100 ms later.
            b.video.setOnInfoListener(MediaPlayer.OnInfoListener { mp: MediaPlayer?, what: Int, extra: Int ->
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    handler.postDelayed({
                        b.tvJump.visibility = if(hide == 0)  View.VISIBLE else View.GONE
                        b.vJump.isEnabled = hide == 0
                        b.viewBg.visibility = View.GONE
                    }, 100)
                    return@OnInfoListener true
                }
                false
            })
            // A finished video leaves after 500 ms instead of the usual delay.
            b.video.setOnCompletionListener(MediaPlayer.OnCompletionListener { mp ->
                jumpAfterDelay(500)
            })
            // Returning true marks the error as handled, so the completion listener is not called
            // for it.
            b.video.setOnErrorListener(MediaPlayer.OnErrorListener { mp: MediaPlayer?, what: Int, extra: Int ->
                jumpAfterDelay(delayTime) // 播放错误，直接跳过
                true
            })
            // Returning false leaves the touch event to the view's normal handling.
            b.video.setOnTouchListener(View.OnTouchListener { v: View?, event: MotionEvent? ->
                // 只在抬起时打开链接，避免一次点击打开多个页面
                if (event?.action == MotionEvent.ACTION_UP && cover != null && !TextUtils.isEmpty(c.link)) {
                    val intent = Intent(this, WebViewActivity::class.java)
                    intent.putExtra("url", c.link)
                    startActivityForResult(intent,activityRequestCode)
                }
                false
            })
        }
        // Only still images start the countdown; GIF and video covers end through their own
        // callbacks.
        if (isPlainImage) {
            startCountDown()
        }
    }

    /**
     * Fetches the welcome ad and the picture config in parallel; message 3 after 5 s is the
     * fallback if no cover clears it first.
     */
    fun loadWelcomeAd() {
        handler.sendEmptyMessageDelayed(3, 5000)
        App.retrofit.create(DollService::class.java).requestWelcomeAD()
            .enqueue(object : Tcallback<BaseEntity<ADWelcomeBean>>() {
                override fun onCallback(t: BaseEntity<ADWelcomeBean>, code: Int) {
                    // A non-positive code or null data does nothing here, so the 5 s fallback
                    // handles navigation.
                    if (code > 0) {
                        adBean = t.data
                        if (adBean != null) {
                            if (adBean?.coverList.isNullOrEmpty()) {
                                jumpAfterDelay(delayTime)
                            } else {
                                // For example, a list of 3 covers gives an index from 0 to 2.
                                var rand = Random().nextInt(adBean?.coverList?.size ?: 0)
                                cover = adBean?.coverList?.get(rand)
                                // back from the background after the cover's interval, the app starts here again
                                cover?.let { App.adTimeInterval = it.timeInterval }
                                // Waits 500 ms before showing the cover, posted on the background
                                // view.
                                getViewBinding()?.viewBg?.postDelayed({
                                    // 截屏广告需要在显示n秒后自动跳转
                                    showCover()
                                }, 500)
                            }
                        }
                    }
                }
            }.showToast(false))

        App.retrofit.create(DollService::class.java)
            .reqConfigPic().enqueue(object : Tcallback<BaseEntity<Map<String?, String?>>>() {
                override fun onCallback(t: BaseEntity<Map<String?, String?>>, code: Int) {
                    if (code > 0) {
                        val data = t.data
                        LogUtil.d("home/configPic " + JSON.toJSONString(data))
                        // Only keys present in the response overwrite the shared MyContext values;
                        // absent keys keep the earlier values.
                        if (data.containsKey("appointmentBox")) MyContext.appointmentBox = data["appointmentBox"]
                        if (data.containsKey("appointmentButton")) MyContext.appointmentButton =
                            data["appointmentButton"]

                        if (data.containsKey("headView")) MyContext.headView = data["headView"]

                        LogUtil.i("home/configPic headView=" + MyContext.headView + ", appointmentButton = " + MyContext.appointmentButton + ", appointmentBox=" + MyContext.appointmentBox)
                    }
                }
            })
    }

    /**
     * Every branch below either reaches loadWelcomeAd, navigates through the hint dialog, or
     * downloads a new certificate; an exception thrown by the injection falls back to loading the
     * ad.
     */
    private fun acquireIMEI() {
        App.app.delayRun()
        try {
            ComposeManager.injectIMEI(this, Account.isSidInvalid(),
                object : AppIdsUpdater() {
                    // On an expired certificate, a new one is requested; success hands the data to
                    // ComposeManager.downloadOAIDPem, failure goes on to the ad.
                    override fun onIdCertExpired() {
                        App.phpRetrofit.create(DollService::class.java)
                            .reqPem(getString(R.string.qe))
                        .enqueue(object : Tcallback<BaseEntity<String?>>() {
                            override fun onCallback(t: BaseEntity<String?>?, code: Int) {
                                if (code > 0) {
                                    ComposeManager.downloadOAIDPem(t?.data)
                                } else {
                                    loadWelcomeAd();
                                }
                            }
                        }.acceptNullData(true).showToast(false))
                    }

                    override fun onIdGetConfirm() {

                    }

                    override fun onIdsValid(ids: String?) {
                        LogUtil.d("获取到的imei为${ids}")
                        MyConstants.IMEI = ids
                        loadWelcomeAd()
                    }

                    // Invalid ids fall back to the identifier from APPUtils.getIMEI before the ad
                    // loads.
                    override fun onIdsInValid() {
                        refreshImeiAndLoad()
                    }

                    override fun onIdsRefuse() {
                        loadWelcomeAd()
                    }

                    // Shows a single-button message dialog; dismissing it skips the ad and goes
                    // straight to navigation.
                    override fun onIdsHw() {
                        MessageDialog.newInstance().setMsg(getString(R.string.mj)).setButton("", "我知道了")
                            .singleButton().setOnClickListener {
                                jumpAfterDelay(delayTime)
                            }.showAllowingLoss(supportFragmentManager, null)
                    }
                })
        } catch (e: Exception){
            loadWelcomeAd()
        }
    }

    /**
     * Logged in means the account and its data exist and the token is not empty.
     */
    private fun hasLoggedIn(): Boolean {
        return App.myAccount != null && App.myAccount.data != null && !TextUtils.isEmpty(App.myAccount.data.token)
    }

    /**
     * Returns true when no dialog is needed, so the caller continues at once; false means the
     * dialog owns the next step.
     */
    private fun showStatementIfNeeded(): Boolean {
        val kv = MMKV.defaultMMKV()
        // A missing key counts as true, so first launches always see the dialog; this method never
        // writes the key.
        if(kv.decodeBool("check_statement_dialog", true)) {
            StatementDialog.newInstance().apply {
                select = object : StatementDialog.IDialogSelectObjData {
                    override fun onSelected(dialog: ExposedDialogFragment?, which: Int, obj: Any?) {
                        if (which == 1) {   // 选择同意
                            dialog!!.dismissAllowingStateLoss()
                            acquireIMEI()
                        } else {
                            finish()
                        }
                    }
                }
            }.showAllowingLoss(supportFragmentManager, "statementDialog")
            // Agreeing dismisses the dialog and calls acquireIMEI; any other choice finishes the
            // activity.
            return false
        }
        return true
    }

    private fun refreshImeiAndLoad() {
        MyConstants.IMEI = APPUtils.getIMEI()
        loadWelcomeAd()
    }

    /**
     * Main-looper handler whose message codes act as timed steps: 100 login, 200 home, 2 and 3
     * delayed exit, 500 user activation.
     */
    @SuppressLint("HandlerLeak")
    private val handler: Handler = @SuppressLint("HandlerLeak")
    object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                // The login screen is started with action "action_outlogin".
                100 -> {
                    // 未登录
                    val intent = Intent(this@WelcomeActivity, LoginActivity::class.java)
                    intent.action = "action_outlogin"
                    startActivity(intent)
                    // Finishing is delayed by out(), so this activity stays alive for 1 s after
                    // the next one starts.
                    out()
                }
                200 -> {
                    val intent = Intent(this@WelcomeActivity, HomeActivity::class.java)
                    intent.putExtra("from_welcome_activity",true)
                    startActivity(intent)
                    out()
                }
                // Message 2 (GIF finished) and message 3 (ad timeout) both go to jumpAfterDelay.
                2, 3 ->{
                    jumpAfterDelay(delayTime)
                }
                // Fallback for a slow IPv6 reply, so that user activation still runs.
                500 -> APPUtils.activateUser()

            }
        }
    }

    /**
     * 请求ipv6接口
     */
    private fun requestIpv6() {
        // If no reply comes within 1 s, message 500 activates the user anyway.
        handler.sendEmptyMessageDelayed(500, 1000)
        App.ipv6Retrofit.create(IMainModule::class.java).getipv6()
            .enqueue(object : Tcallback<BaseEntity<IPv6Entity>?>() {
                override fun onCallback(t: BaseEntity<IPv6Entity>?, code: Int) {
                    // Removing message 500 stops a second activation when the reply arrives in
                    // time; a reply after the timeout activates again.
                    handler.removeMessages(500)
                    // The IP is stored only when the response marks the address as IPv6.
                    if (code > 0 && t?.data != null && t.data.ipv6) {
                        MyConstants.IPV6IP = t?.data?.ip
                        LogUtil.d("-ipv6---${MyConstants.IPV6IP}")
                    }
                    APPUtils.activateUser()
                }
            })
    }

    /**
     * Saves the screen size into App, wires the ad click and skip actions, then starts the flow
     * through the consent check.
     */
    override fun initData() {
        super.initData()
        getViewBinding()?.also { v ->
            val dm = DisplayMetrics()
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(dm)
            App.screen_width = dm.widthPixels
            App.screen_height = dm.heightPixels
            // Clicking an ad whose link starts with "http" stops the countdown and opens the link;
            // onActivityResult resumes navigation afterwards.
            v.viewBg.setOnClickListener {
                cover?.let { c ->
                    if (!TextUtils.isEmpty(c.link) && c.link!!.startsWith("http")) {
                        if (timer != null) {
                            timer.cancel()
                            timer.purge()
                        }
                        if (task != null) {
                            task?.cancel()
                            task = null
                        }
                        val intent = Intent(this, WebViewActivity::class.java)
                        intent.putExtra("url", c.link)
                        startActivityForResult(intent, activityRequestCode)

                    }
                    // The background is disabled after the first click with a cover, so one ad
                    // cannot open more than once.
                    v.viewBg.setEnabled(false)
                }
            }
            // Skip stops the countdown, disables itself against double taps, clears all pending
            // messages and navigates without delay.
            v.vJump.setOnClickListener {
                //立即跳过
                if (timer != null) {
                    timer.cancel()
                    timer.purge()
                }

                if (task != null) {
                    task?.cancel()
                    task = null
                }

                v.vJump.setEnabled(false)
                handler.removeCallbacksAndMessages(null)
                jumpAfterDelay(0)
            }
        }
        APPUtils.checkAccount()
        // acquireIMEI runs here only when the dialog was not shown; otherwise the dialog's accept
        // button calls it.
        if (showStatementIfNeeded()) {
            acquireIMEI()
        }
    }
    /**
     * Returning from the ad link page resumes navigation after the default delay.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            activityRequestCode -> jumpAfterDelay(delayTime)
        }
    }

    /**
     * Stops the timer and all handler messages so that no navigation or activation fires after the
     * activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer.cancel()
        timer.purge()
        handler.removeCallbacksAndMessages(null)
        // Without a binding there is no video to stop or release.
        getViewBinding() ?: return
        if ( getViewBinding()?.video!!.isPlaying) {
            getViewBinding()?.video!!.stop()
        }
        getViewBinding()?.video!!.release()
    }

    /**
     * Finishes 1 s later, through the handler.
     */
    fun out() {
        handler.postDelayed(Runnable { finish() }, 1000)
    }

    /**
     * When needReload is true, navigation is scheduled again on every resume.
     */
    override fun onResume() {
        super.onResume()
        if (needReload) jumpAfterDelay(delayTime)
    }



    /**
     * Per-second countdown for still-image covers; with the default of 6 the label counts 6 down
     * to 1 and navigation starts on the seventh tick, about 6 s later.
     */
    private fun startCountDown() {
        val b = getViewBinding() ?: return
        if(b.viewBg.visibility == View.VISIBLE)  b.viewBg.isEnabled = true
        if (cover != null) {
            var  c = cover!!
            // The left-time check runs after the hide check, so a positive left time wins over the
            // 3 s value.
            if(c.getHide() == 1)  time = 3
        }
        if (cover != null) {
            var  c = cover!!
            if(c.getLeftTime() > 0)  time = c.getLeftTime()
        }
        if (timer == null) timer = Timer()
        // Each tick runs on the UI thread: it shows the remaining seconds, and at zero it cancels
        // the timer and navigates without delay.
        task =object : TimerTask() {
            override fun run() {
                (this@WelcomeActivity).runOnUiThread(Runnable {
                    if (time > 0) {
                        b?.tvJump?.text = "跳转" + time + "s"
                    }
                    if (time <= 0 && timer != null) {
                        timer.cancel()
                        timer.purge()
                        jumpAfterDelay(0)
                    } else time--
                })
            }
        }
        // The first tick runs at once and later ticks follow every 1000 ms; the label is also set
        // right away so it is never blank.
        timer.schedule(task, 0, 1000)
        b?.tvJump?.text = "跳转" + time + "s"
    }
}
