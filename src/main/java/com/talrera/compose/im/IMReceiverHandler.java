package com.talrera.compose.im;

import com.talrera.compose.util.LogUtil;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;

/**
 * Text side of the IM connection: one XML stanza per line. On connect it opens the stream with the
 * session (&lt;stream sid=".." uid=".." newStream=".."/&gt;); the server's &lt;stream .../&gt; answer marks
 * it open. &lt;message&gt; stanzas go to handleMsgReceived, every other stanza to
 * handleCustomMsgReceived. An idle connection sends a ping line. The fields are set by IMClient
 * before the handler is used.
 */
@ChannelHandler.Sharable
public abstract class IMReceiverHandler extends SimpleChannelInboundHandler<String> {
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
        } else {
            handleCustomMsgReceived(line);
        }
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
