package com.dorsavik.minisdk;

/**
 * An event sent by the mini program: event is its type, obj its data (a JSON object for most
 * types), callback the SDK's answer callback.
 */
public class MiniEvent {
    public String event;
    public Object obj;
    public Object callback;

    public static MiniEvent obtain(String event, Object obj, Object callback) {
        MiniEvent miniEvent = new MiniEvent();
        miniEvent.event = event;
        miniEvent.obj = obj;
        miniEvent.callback = callback;
        return miniEvent;
    }
}
