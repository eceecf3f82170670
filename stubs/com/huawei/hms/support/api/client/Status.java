// Stand-in for Status of Huawei Mobile Services: a status code and message; the cashier it may
// open is not part of this build, so opening it does nothing.
package com.huawei.hms.support.api.client;

import android.app.Activity;

public class Status {
    private final int statusCode;
    private final String statusMessage;

    public Status(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public void startResolutionForResult(Activity activity, int requestCode) {
    }
}
