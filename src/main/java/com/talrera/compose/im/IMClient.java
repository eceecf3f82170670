/*
 * Keeps one long-lived TCP connection to an IM server using Netty, through a shared singleton.
 * registerIM stores the host, the port, the handler class name, the user class name and an
 * optional protobuf prototype, and it registers a connectivity receiver. start resolves the
 * session id, then runs run() on an "im" HandlerThread. run builds either a protobuf varint
 * pipeline or a newline-delimited string pipeline, connects, and blocks until the channel closes.
 * A close or a connect failure schedules run again through restartOnFailure and start. disconnect
 * detaches the close listener first, so a deliberate close does not reconnect.
 */
package com.talrera.compose.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.google.protobuf.MessageLite;
import com.talrera.compose.anotation.Singleton;
import com.talrera.compose.bean.InactiveInfo;
import com.talrera.compose.bean.Lock;
import com.talrera.compose.google.GoogleHelper;
import com.talrera.compose.huawei.HwHelper;
import com.talrera.compose.util.LUtils;
import com.talrera.compose.util.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.DelimiterBasedFrameDecoder;
import io.netty.handler.codec.Delimiters;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.FutureListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.channels.UnresolvedAddressException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class IMClient implements Runnable, IIMService {
    public Context ctx;
    public String userClassName = "";//用户信息bean


    private static volatile IMClient INSTANCE = null;

    /** 重连增量 */
    private final long INCREMENT = 10 * 1000;
    /** 重试间隔 */
    private long mRetryDelay = INCREMENT;
    /** 出现tcp错误后重连时间 */
    private final long mRetryConnectDelay = 2 * 1000;

    private String msgHandlerClass = "";

    /**
     * When set and locking, the connectivity receiver skips reconnecting and the order checks.
     */
    private volatile Lock lock = null;
    public volatile InactiveInfo inactiveInfo = new InactiveInfo();//断网的状态

    private String mSid;

    /**
     * Seconds of all-idle time for the string pipeline only; it is read when a pipeline is built,
     * so a change applies to the next connection.
     */
    private long allIdleTime = 60L;

    /**
     * Static defaults that registerIM overwrites, shared by every IMClient instance.
     */
    private static String HOST = "203.0.113.51";
    private static int PORT = 8993;

    /** 消息处理 */
    private HandlerThread handlerThread;
    private Handler handler;

    private Channel mChannel;

    private ConnectReceiver receiver;

    private IMReceiverHandler imHandler;

    private IMProtobufReceiverHandler imProtobufHandler;

    private MessageLite messageLite;

    /**
     * Filled by start from the user class and copied into the string handler by
     * createIMReceiverHandler.
     */
    private boolean useNewStream;

    private String userId;

    /**
     * 构造方法
     */
    public IMClient() {
    }

    /**
     * Double-checked locking; INSTANCE is volatile so that another thread never sees a half-built
     * object.
     */
    @Singleton
    public static IMClient getIns() {
        if (INSTANCE == null) {
            synchronized (IMClient.class) {
                if (INSTANCE == null) {
                    INSTANCE = new IMClient();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * A success resets the backoff and clears the no-network flag; a failure only logs here,
     * because the exception path in run does the retry.
     */
    private void onConnectDone(Future future) throws Exception {
        if (future.isSuccess()) {
            mRetryDelay = INCREMENT;//重置重连间隔
            inactiveInfo.isNoNetwork = false;
            LogUtil.dx("IM channel success to connect " + HOST + " port:" + PORT);
        } else {
            LogUtil.dx("IM channel fail to connect " + HOST + " port:" + PORT);
        }
    }

    /**
     * Any close that reaches this listener schedules an immediate reconnect with the current mSid.
     * The channel field is cleared first, so start posts run again; it executes after the blocked
     * run returns on the handler thread.
     */
    private void onCloseDone(Future future) throws Exception {


        restartOnFailure(0);
        if (future.isSuccess()) {
            LogUtil.dx("IM channel close success");
        } else {
            LogUtil.dx("IM channel close fail");
        }
    }

    /**
     * Kept as fields so that disconnect can remove the exact same close listener instance.
     */
    FutureListener connectListener = (future) -> onConnectDone(future);
    FutureListener closeListener = (future) -> onCloseDone(future);

    /**
     * 注册广播
     */
    private void registerReceiver(Context ctx) {
        // Only the first context is kept, as its application context; later calls reuse it.
        if (this.ctx == null) {
            this.ctx = ctx.getApplicationContext();
        }
        if (receiver == null) {
            // The first broadcast is dropped only when the passed context implements
            // IgnorFirstConnect. Otherwise the sticky connectivity broadcast delivered at
            // registration triggers a start right away.
            receiver = new ConnectReceiver(ctx instanceof IgnorFirstConnect);

            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

            this.ctx.registerReceiver(receiver, filter);
        }
    }

    /**
     * Clearing mChannel is what lets start post run again. If mSid is empty, start looks it up
     * again from the user class.
     */
    private void restartOnFailure(long delay) {
        mChannel = null;
        start(mSid, delay);
    }

    /**
     * 绑定锁
     *
     * @param lock
     */
    public void bindLock(Lock lock) {
        this.lock = lock;
    }

    public void checkState() {
        System.out.println("the Thread state " + handlerThread.getState().name());
    }

    /**
     * 创建IM消息处理服务
     */
    public IMProtobufReceiverHandler createIMProtobufHandler(String handlerName) {
        // Builds the handler by reflection through its no-arg constructor; it returns null if
        // loading or construction fails or if the class is not an IMProtobufReceiverHandler.
        IMProtobufReceiverHandler handler = null;
        try {
            Class<?> handlerClass = Class.forName(handlerName);
            Object obj = handlerClass.newInstance();
            if (obj instanceof IMProtobufReceiverHandler) {
                handler = (IMProtobufReceiverHandler) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return handler;
    }

    /**
     * After construction it writes mSid, userClassName, useNewStream and userId into fields
     * declared on the handler's direct superclass. It returns null on any failure, including a
     * class that is not an IMReceiverHandler, where the null handler throws at getClass and is
     * caught.
     */
    public IMReceiverHandler createIMReceiverHandler(String handlerName) {
        IMReceiverHandler handler = null;
        try {
            Class<?> handlerClass = Class.forName(handlerName);
            Object obj = handlerClass.newInstance();
            if (obj instanceof IMReceiverHandler) {
                handler = (IMReceiverHandler) obj;
            }
            Field f = handler.getClass().getSuperclass().getDeclaredField("mSid");
            f.setAccessible(true);
            f.set(handler, mSid);
            f = handler.getClass().getSuperclass().getDeclaredField("userClassName");
            f.setAccessible(true);
            f.set(handler, userClassName);
            f = handler.getClass().getSuperclass().getDeclaredField("useNewStream");
            f.setAccessible(true);
            f.set(handler, useNewStream);
            f = handler.getClass().getSuperclass().getDeclaredField("userId");
            f.setAccessible(true);
            f.set(handler, userId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return handler;
    }

    /**
     * Clears the session and removes the close listener before closing, so this close does not
     * reach restartOnFailure. The close itself runs on a one-off executor so the caller does not
     * wait; shutdown still lets the submitted task finish.
     */
    public synchronized void disconnect() {
        if (mChannel == null) {
            return;
        }
        mSid = "";
        mChannel.closeFuture().removeListener(closeListener);

        final Channel ch = mChannel;
        mChannel = null;

        ExecutorService singleThreadPool = Executors.newSingleThreadExecutor();
        singleThreadPool.submit(() -> {
            if (ch != null) {
                ch.disconnect();
                ch.close();
                System.out.println("IM channel 断开连接");
            }
        });
        singleThreadPool.shutdown();
    }

    public IMProtobufReceiverHandler getImProtobufHandler() {
        return imProtobufHandler;
    }

    void invalidateSession() {
        mSid = "";
    }


    /**
     * The string handler takes priority; if neither handler exists yet, the result is false.
     */
    public boolean isIMConnected() {
        boolean create = false;
        if (imHandler != null) {
            create = imHandler.isOpenStream();
        } else if (imProtobufHandler != null) {
            create = imProtobufHandler.isOpenStream();
        }
        return create;
    }

    public boolean isLock() {
        return lock != null && lock.locking;
    }

    /**
     * 是否断网且应该重连:网络不可用并且未手动kill
     */
    public boolean isNeedReconnect() {
        return inactiveInfo.isNoNetwork && !inactiveInfo.isKill;
    }

    @Override
    public void registerIM(Context ctx, String host, int port, String msgHandlerClassName, String userClassName, MessageLite lite) {
        IMClient.HOST = host;
        IMClient.PORT = port;
        msgHandlerClass = msgHandlerClassName;
        this.userClassName = userClassName;
        messageLite = lite;
        registerReceiver(ctx);
    }

    /**
     * Stores the flag as isKill, which isNeedReconnect then negates.
     */
    public void resetKillStatus(boolean isNeedReconnect) {
        inactiveInfo.isKill = isNeedReconnect;
    }

    /**
     * disconnect empties mSid first, so start(sid) with an empty sid then reads the session again
     * from the user class.
     */
    public void restart(String sid) {
        disconnect();
        start(sid);
    }

    @Override
    public void run() {
        LogUtil.dx("IM channel run start");
        // 先检查网络。
        if (!LUtils.isNetAvailable(ctx, true)) {
            inactiveInfo.isNoNetwork = true;
            return;
        }
        // A non-null channel means a connection is already up, which stops a second run from
        // opening a duplicate.
        if (mChannel != null) {
            LogUtil.dx("IM channel is not null");
            return;
        }
        Bootstrap cb = new Bootstrap();
        // A new event loop group for each attempt, shut down in finally once the channel has
        // closed or the connect has failed.
        NioEventLoopGroup group = new NioEventLoopGroup();
        cb.group(group).channel(NioSocketChannel.class).option(ChannelOption.TCP_NODELAY, true).option(ChannelOption.SO_KEEPALIVE, true).option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 15 * 1000);


        // A non-null protobuf prototype selects the protobuf handler and pipeline; the handler is
        // created again on every run.
        if (messageLite != null) {
            imProtobufHandler = createIMProtobufHandler(msgHandlerClass);
        } else {
            imHandler = createIMReceiverHandler(msgHandlerClass);
        }


        cb.handler(new ChannelInitializer<SocketChannel>() {
            @Override
            protected void initChannel(SocketChannel ch) throws Exception {
                ChannelPipeline pipeline = ch.pipeline();

                if (messageLite != null) {
                    // Protobuf pipeline: read and write idle after 40 s and all-idle after 30 s,
                    // then varint length framing around the protobuf codec.
                    pipeline.addLast("ping", new IdleStateHandler(40, 40, 30, TimeUnit.SECONDS));
                    ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                    ch.pipeline().addLast(new ProtobufDecoder(messageLite));
                    ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                    ch.pipeline().addLast(new ProtobufEncoder());
                    ch.pipeline().addLast(imProtobufHandler);
                } else {
                    pipeline.addLast("ping", new IdleStateHandler(70, 70, allIdleTime, TimeUnit.SECONDS));
                    // String pipeline: frames split on line endings, and a frame longer than 10
                    // 240 bytes before a delimiter makes the decoder fail.
                    pipeline.addLast(new DelimiterBasedFrameDecoder(10240, Delimiters.lineDelimiter()));
                    pipeline.addLast(new StringDecoder());
                    pipeline.addLast(new StringEncoder());
                    pipeline.addLast(imHandler);
                }

            }
        });

        LogUtil.dx("IM 开始连接到服务器" + HOST + ":" + PORT);
        try {

            // sync blocks until the connect finishes and throws on failure, so mChannel is set
            // only after a successful connect.
            ChannelFuture f = cb.connect(new InetSocketAddress(HOST, PORT)).addListener(connectListener).sync();
            mChannel = f.channel(); //阻塞连接的过程
            // Blocks this handler thread for the whole life of the connection; when it closes,
            // closeListener has already scheduled the next run.
            f.channel().closeFuture().addListener(closeListener).sync();
        } catch (Exception e) {
            // An unresolved host grows the delay by one step, while other failures retry after 2
            // s. Both post run behind the current one, because mChannel is still null.
            if (e instanceof UnresolvedAddressException) {
                mRetryDelay += INCREMENT;
                restartOnFailure(mRetryDelay);
                LogUtil.dx("ConnectTimeoutException*************");
            } else {
                restartOnFailure(mRetryConnectDelay);
            }
            e.printStackTrace();
        } finally {
            // No quiet period and at most one second to finish, so the next queued run is not held
            // up for long.
            group.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            LogUtil.dx("IM channel 关闭group");
        }
    }

    /**
     * A String argument picks this overload at compile time and goes only to the string handler;
     * it returns false when that handler is absent.
     */
    public boolean sendMessage(String msg) {
        if (imHandler != null) {
            return imHandler.sendMessage(msg);
        }
        return false;
    }

    /**
     * Any non-String argument goes to the protobuf handler; it returns false when no protobuf
     * handler exists.
     */
    public boolean sendMessage(Object msg) {
        if (imProtobufHandler != null) {
            return imProtobufHandler.sendMessage(msg);
        }
        return false;
    }


    /**
     * Converts the object with IMUtils.toXml and sends it as a line through the string handler.
     */
    public boolean sendMessageV2(Object msg) {
        if (imHandler != null) {
            return imHandler.sendMessage(IMUtils.toXml(msg));
        }
        return false;
    }


    public void setAllIdleTime(long allIdleTime) {
        this.allIdleTime = allIdleTime;
    }

    public void start(String sid) {
        start(sid, 0);
    }

    /**
     * 注销广播
     */
    public void unregister() {
        if (receiver != null) {
            this.ctx.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * An empty sid makes it call the static curSid, isUseNewStream and curUid on the user class; a
     * failure only prints, leaving the earlier values. If no session results, it stops. A missing
     * or terminated thread is recreated and run is posted without delay; otherwise run is posted
     * with the delay, and only when there is no channel.
     */
    public synchronized void start(String sid, long delay) {
        if (TextUtils.isEmpty(sid)) {
            try {//防止找不到bean类
                Class<?> clazz = Class.forName(userClassName);
                Method method = clazz.getDeclaredMethod("curSid", new Class[]{});
                mSid = (String) method.invoke(null, new Object[]{});
                method = clazz.getDeclaredMethod("isUseNewStream", new Class[]{});
                useNewStream = (boolean) method.invoke(null, new Object[]{});
                method = clazz.getDeclaredMethod("curUid", new Class[]{});
                userId = (String) method.invoke(null, new Object[]{});
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mSid = sid;
        }
        if (TextUtils.isEmpty(mSid)) {
            LogUtil.dx("连接IM出错：sid为空，停止连接");
            return;
        }
        if (handlerThread != null) {
            System.out.println("HT state:" + handlerThread.getState().name());
        }
        if (handlerThread == null || Thread.State.TERMINATED.equals(handlerThread.getState())) {
            handlerThread = new HandlerThread("im");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper());
            handler.post(this);
        } else {
            if (mChannel == null) {
                handler.postDelayed(this, delay);
            }
        }
    }

    /**
     * 链接断开广播
     */
    private class ConnectReceiver extends BroadcastReceiver {
        /**
         * When true, the next broadcast is swallowed and the flag is cleared.
         */
        private boolean first = true;

        public ConnectReceiver() {

        }

        public ConnectReceiver(boolean first) {
            this.first = first;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.dx("IM BroadcastReceiver onReceive");
            if (first) {
                first = false;
                return;
            }
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
                if (network != null && network.isConnected()) {
                    // Reconnects after connectivity returns, whether the app is in the foreground
                    // or background, unless a lock is held; it also rechecks pending orders before
                    // starting.
                    if (!isLock()) {//断网后无论前台后台都重连

                        //补查华为、谷歌订单
                        HwHelper.checkOrder(context,false);
                        GoogleHelper.INSTANCE.checkOrder(context);
                        LogUtil.dx("IM channel 断网重连");
                        // Uses the stored session; if disconnect emptied it, start reads it again
                        // from the user class.
                        start(mSid);
                    }
                }
            }
        }
    }

}
