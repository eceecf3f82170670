package com.talrera.compose.im;

import android.content.Context;

import com.google.protobuf.MessageLite;

/**
 * The IM connection as the compose layer sets it up.
 */
public interface IIMService {
    /**
     * @param msgHandlerClassName class of the message handler (an IMReceiverHandler, or an
     *                            IMProtobufReceiverHandler when lite is given)
     * @param userClassName       class with static curSid(), curUid() and isUseNewStream()
     * @param lite                prototype of protobuf frames; null for newline-delimited XML text
     */
    void registerIM(Context ctx, String host, int port, String msgHandlerClassName, String userClassName, MessageLite lite);
}
