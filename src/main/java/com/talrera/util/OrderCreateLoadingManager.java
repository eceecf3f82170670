/*
 * Animates a TextView as loading text followed by one, two or three dots, changing once a second
 * through a Handler message loop. startTiming shows the view and queues the first message, each
 * message redraws the dots and requeues itself, and stopTiming or reaching the tick limit hides
 * the view. destroy only drops pending messages and leaves the view and the timing flag as they
 * are.
 */
package com.talrera.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

/**
 * 创建订单 倒计时文字效果
 */
public class OrderCreateLoadingManager {
    private static final String logTag = "OrderCreateLoadingManag";

    public static final int ORDER_CREATE_TIMING = 1;

    /**
     * Handler() binds to the looper of the thread that creates this object, so the object must be
     * constructed on a thread that has a Looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ORDER_CREATE_TIMING && textView != null && handler != null) {
                // With limitTime 3, ticks 1, 2 and 3 show one, two and three dots and requeue;
                // tick 4 shows one dot and then hides the view, so limitTime+1 messages run.
                int i = tick % 3;
                if (i == 1){
                    textView.setText(loadingText+".");
                }else if(i == 2){
                    textView.setText(loadingText+"..");
                }else {
                    textView.setText(loadingText+"...");
                }
                if (tick <= limitTime && textView != null && handler != null) {
                    tick++;
                    handler.sendEmptyMessageDelayed(ORDER_CREATE_TIMING, 1000);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                    timing = false;
                }
                LogUtil.d(logTag+"爆机充值弹框，创建订单倒计时：倒计时时间：" + tick+", i = "+i);
            }
        }
    };
    private boolean timing = false;
    private TextView textView;
    private int tick = 1;
    private int limitTime;
    private String loadingText;

    public OrderCreateLoadingManager(TextView tv,String text,int time) {
        this.textView = tv;
        this.loadingText = text;
        this.limitTime = time;
    }

    public void destroy() {
        if (handler != null) {
            handler.removeMessages(ORDER_CREATE_TIMING);
            LogUtil.d(logTag+"创建订单：销毁");
        }
    }

    /**
     * 开始创建订单倒计时
     */
    public void startTiming(){
        // The timing flag stops a second start from queuing a parallel message chain.
        if (textView != null && handler != null && !timing){
            tick = 1;
            textView.setVisibility(View.VISIBLE);
            handler.sendEmptyMessageDelayed(ORDER_CREATE_TIMING, 1000);
            timing = true;
        }
        LogUtil.d(logTag+"创建订单：开始了创建订单倒计时");
    }

    /**
     * 停止创建订单倒计时
     */
    public void stopTiming(){
        if (textView != null&& handler != null && timing){
            tick = 1;
            textView.setVisibility(View.INVISIBLE);
            handler.removeMessages(ORDER_CREATE_TIMING);
            timing = false;
        }
        LogUtil.d(logTag+"创建订单：停止了创建订单倒计时");
    }

}
