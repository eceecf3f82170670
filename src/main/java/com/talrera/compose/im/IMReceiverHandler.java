package com.talrera.compose.im;

import com.talrera.bean.UserCouponIq;
import com.talrera.bean.im.BajiRestoreIq;
import com.talrera.bean.im.GameStartSendIq;
import com.talrera.bean.im.MiniPaySuccess;
import com.talrera.bean.im.NextDollChangeIq;
import com.talrera.bean.im.TaskFinishIq;
import com.talrera.bean.live.AnchorChangeMachineIq;
import com.talrera.bean.live.GameResultIq;
import com.talrera.bean.live.GameStatusIq;
import com.talrera.bean.live.LiveEndIq;
import com.talrera.bean.live.LiveNoticeIq;
import com.talrera.bean.live.MuteChangeIq;
import com.talrera.bean.live.ShutUpIq;
import com.talrera.bean.live.StartNoticeIq;
import com.talrera.compose.bean.IMSignalInfo;
import com.talrera.compose.util.LogUtil;

import org.simpleframework.xml.Attribute;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * Text side of the IM connection: one XML stanza per line. On connect it opens the stream with the
 * session (&lt;stream sid=".." uid=".." newStream=".."/&gt;); the server's &lt;stream .../&gt; answer marks
 * it open. &lt;message&gt; stanzas go to handleMsgReceived; an &lt;iq&gt; whose query xmlns names one of
 * the IQ beans (IQS) is read into that bean and posted on EventBus; every other stanza goes to
 * handleCustomMsgReceived. An idle connection sends a ping line. The fields are set by IMClient
 * before the handler is used.
 */
@ChannelHandler.Sharable
public abstract class IMReceiverHandler extends SimpleChannelInboundHandler<String> {
    /** The IQ beans by the xmlns of their query. */
    private static final Map<String, Class<?>> IQS = new HashMap<>();
    private static final Pattern XMLNS = Pattern.compile("<query[^>]*\\sxmlns=\"([^\"]*)\"");
    private static final Pattern QUERY = Pattern.compile("<query(?:\\s[^>]*)?/>|<query[\\s>].*</query>", Pattern.DOTALL);

    static {
        IQS.put("jabber:iq:doll:gameStart", GameStartSendIq.class);
        IQS.put("jabber:iq:doll:gameResult", GameResultIq.class);
        IQS.put("jabber:iq:doll:gameStatus", GameStatusIq.class);
        IQS.put("jabber:iq:doll:startNotice", StartNoticeIq.class);
        IQS.put("jabber:iq:doll:nextDollChange", NextDollChangeIq.class);
        IQS.put("jabber:iq:doll:bajiRestore", BajiRestoreIq.class);
        IQS.put("jabber:iq:live:liveEnd", LiveEndIq.class);
        IQS.put("jabber:iq:live:changeMachine", AnchorChangeMachineIq.class);
        IQS.put("jabber:iq:live:shutUp", ShutUpIq.class);
        IQS.put("jabber:iq:live:mute", MuteChangeIq.class);
        IQS.put("jabber:iq:live:notice", LiveNoticeIq.class);
        IQS.put("jabber:iq:pay:miniPaySuccess", MiniPaySuccess.class);
        IQS.put("jabber:iq:task:finish", TaskFinishIq.class);
        IQS.put("jabber:iq:user:signal", IMSignalInfo.class); // the server's kick: code 0
        IQS.put("jabber:iq:user:coupon", UserCouponIq.class); // a recharge coupon given (HomeActivity's popup)
    }

    private String mSid;
    /** Class the session was read from (set by IMClient). */
    private String userClassName;
    private boolean useNewStream;
    private String userId;

    private volatile ChannelHandlerContext context;
    private volatile boolean openStream;

    public IMReceiverHandler() {
    }

    public IMReceiverHandler(String sid) {
        mSid = sid;
    }

    public abstract void handleMsgReceived(String msg);

    public abstract void handleCustomMsgReceived(String msg);

    public boolean isOpenStream() {
        return openStream;
    }

    public boolean sendMessage(String msg) {
        ChannelHandlerContext ctx = context;
        if (ctx == null || !ctx.channel().isActive() || msg == null) return false;
        ctx.writeAndFlush(msg + "\n");
        return true;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        context = ctx;
        openStream = false;
        ctx.writeAndFlush("<stream sid=\"" + mSid + "\" uid=\"" + userId + "\" newStream=\"" + useNewStream + "\"/>\n");
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        openStream = false;
        context = null;
        super.channelInactive(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) {
        String line = msg.trim();
        if (line.isEmpty()) return;
        if (line.startsWith("<stream")) {
            openStream = true;
            LogUtil.dx("IM stream open");
        } else if (line.startsWith("<message")) {
            handleMsgReceived(line);
        } else if (!line.startsWith("<iq") || !postIq(line)) {
            handleCustomMsgReceived(line);
        }
    }

    /**
     * Reads an IQ into the bean of its query's xmlns and posts it; false when no bean takes it. A
     * bean with a query field or attributes maps the whole iq, any other the query element.
     */
    private static boolean postIq(String line) {
        Matcher ns = XMLNS.matcher(line);
        Class<?> type = ns.find() ? IQS.get(ns.group(1)) : null;
        if (type == null) return false;
        String xml = line;
        if (!mapsIq(type)) {
            Matcher query = QUERY.matcher(line);
            if (!query.find()) return false;
            xml = query.group();
        }
        Object iq = IMUtils.parseXml(xml, type);
        if (iq == null) return false;
        EventBus.getDefault().post(iq);
        return true;
    }

    private static boolean mapsIq(Class<?> type) {
        for (Field f : type.getDeclaredFields()) {
            if (f.getName().equals("query") || f.isAnnotationPresent(Attribute.class)) return true;
        }
        return false;
    }

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        if (evt instanceof IdleStateEvent) {
            ctx.writeAndFlush("<ping/>\n");
        } else {
            super.userEventTriggered(ctx, evt);
        }
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
        LogUtil.dx("IM error: " + cause);
        ctx.close();
    }
}
