/*
 * Handles incoming IM text: parses it from XML into a Message and fills in a missing timestamp.
 * For system messages it stores the message and raises an unread counter on the disk executor, and
 * sends a delivery receipt back to the sender. Every parsed message, system or not, is then posted
 * on the default EventBus. The post happens on the calling thread right after the background task
 * is queued, so subscribers may receive a message before it is saved.
 */
package com.talrera.module.main;

import android.text.TextUtils;

import com.talrera.bean.im.Message;
import com.talrera.compose.im.IMClient;
import com.talrera.compose.im.IMReceiverHandler;
import com.talrera.compose.im.IMUtils;
import com.talrera.compose.util.AppExecutors;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.repository.AppDatabase;
import com.talrera.module.repository.MsgType;
import com.talrera.module.repository.dao.MsgTypeDao;
import com.talrera.util.LogUtil;

import de.greenrobot.event.EventBus;

import org.litepal.LitePal;

public class MyIMReceiverHandler extends IMReceiverHandler {
    public MyIMReceiverHandler() {
    }

    public MyIMReceiverHandler(String sid) {
        super(sid);
    }

    @Override
    public void handleMsgReceived(String msg) {
        final Message message = IMUtils.parseXml(msg, Message.class);
        // Input that does not parse is dropped with no receipt and no event.
        if (message == null) return;

        if (TextUtils.isEmpty(message.at)) {
            // Seconds since the epoch as text, so a clock of 1234567 ms gives "1234"; it is later
            // read with Long.parseLong, so at must hold digits.
            message.at = "" + System.currentTimeMillis() / 1000;
        }
        // 消息入库
        if (message.type.equals("system")) {
            AppExecutors.diskIO().execute(() -> {
                // Any category other than order or activity, null included, is stored as inform,
                // so the saved row always carries one of three values.
                String msgType = "";
                if (TextUtils.equals(Message.Order, message.systemMessageType)) {
                    message.systemMessageType = msgType = Message.Order;
                } else if (TextUtils.equals(Message.Activity, message.systemMessageType)) {
                    message.systemMessageType = msgType = Message.Activity;
                } else {
                    message.systemMessageType = msgType = Message.Inform;
                }

                // A message already saved for the current user with the same message_id is
                // skipped, so a redelivered message neither adds a row nor raises the unread count
                // again.
                if (LitePal.where("message_id = ? and to = ?", message.message_id, Account.curUid() + "@mk").find(Message.class).isEmpty()) {
                    // Resetting the LitePal id makes save() insert a new row rather than update
                    // one.
                    message.assignBaseObjId(0);
                    boolean saveSuccess = message.save();
                    LogUtil.dx("消息保存是否成功-->" + saveSuccess);
                    if (!TextUtils.isEmpty(msgType)) {
                        AppDatabase appDatabase = AppDatabase.getInstance(App.mContext);
                        MsgTypeDao msgTypeDao = appDatabase.unreadDao();
                        // Unread counts are kept per user and category; when no row exists yet, a
                        // fresh MsgType is used and its count is raised by one below.
                        MsgType unread = msgTypeDao.get(App.myAccount.data.userId, msgType);
                        if (unread == null) {
                            unread = new MsgType();
                        }

                        unread.setUserId(App.myAccount.data.userId);
                        unread.setUnread(unread.getUnread() + 1);
                        unread.setType(msgType);
                        unread.setTime(Long.parseLong(message.at));
                        // The preview text is the subject, or the body when the subject is empty.
                        unread.setContent(TextUtils.isEmpty(message.subject) ? message.body : message.subject);
                        msgTypeDao.insert(unread);
                    }
                }
            });
            //消息已送达
            Message messageSend = new Message();
            // The receipt swaps sender and recipient and reuses message_id; it is sent at once,
            // without waiting for the save to finish.
            messageSend.from = message.to;
            messageSend.to = message.from;
            messageSend.type = "result";
            messageSend.message_id = message.message_id;
            IMClient.getIns().sendMessage(IMUtils.toXml(messageSend));
        }

        //消息入库结束
        EventBus.getDefault().post(message);
    }

    @Override
    public void handleCustomMsgReceived(String msg) {

    }
}
