package com.dorsavik.push;

/**
 * Push event; what is e.g. MyConstants.REGISTER.
 */
public class PushEvent {
    public int what;

    public static PushEvent obtain(int what) {
        PushEvent event = new PushEvent();
        event.what = what;
        return event;
    }
}
