package com.talrera.compose.bean;

/**
 * EventBus message: what is the event code, obj an optional payload.
 */
public class MsgEvent {
    public int what;
    public Object obj;

    public static MsgEvent obtain(int what) {
        return obtain(what, null);
    }

    public static MsgEvent obtain(int what, Object obj) {
        MsgEvent event = new MsgEvent();
        event.what = what;
        event.obj = obj;
        return event;
    }
}
