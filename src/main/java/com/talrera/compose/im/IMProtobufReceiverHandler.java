/*
 * Netty handler of the protobuf IM stream: it keeps the active channel context, writes frames
 * through it and hands each decoded frame to the subclass. channelActive sets the context and
 * channelInactive clears it, so sending works only between the two.
 */
package com.talrera.compose.im;

import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

/**
 * Protobuf side of the IM connection: decoded frames go to handleMsgReceived. The stream counts as
 * open while the channel is active.
 */
@ChannelHandler.Sharable
public abstract class IMProtobufReceiverHandler extends SimpleChannelInboundHandler<Object> {
    private volatile ChannelHandlerContext context;

    public abstract void handleMsgReceived(Object msg);

    public boolean isOpenStream() {
        // Reads the volatile field once, so that the null check and the channel call see the same
        // context.
        ChannelHandlerContext ctx = context;
        return ctx != null && ctx.channel().isActive();
    }

    public boolean sendMessage(Object msg) {
        ChannelHandlerContext ctx = context;
        // Returns false, without writing, when there is no active channel or no message; true only
        // means the write was queued.
        if (ctx == null || !ctx.channel().isActive() || msg == null) return false;
        ctx.writeAndFlush(msg);
        return true;
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        context = ctx;
        super.channelActive(ctx);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        context = null;
        super.channelInactive(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) {
        handleMsgReceived(msg);
    }
}
