// Stand-in for VivoPushException of the vivo push SDK: PushClient.initialize refused.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
