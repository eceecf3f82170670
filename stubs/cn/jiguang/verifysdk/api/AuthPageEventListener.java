// Stand-in for AuthPageEventListener of the Jiguang verification SDK: events of the auth page.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
