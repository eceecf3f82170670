// Stand-in for the failure of an Honor IAP call, with its error code.
package com.hihonor.iap.sdk;

public class IapException extends Exception {
    public static final int USER_CANCEL = 60000;
    public static final int ACCOUNT_NOT_LOGIN = 60050;
    private final int errorCode;

    public IapException(int errorCode, String message) {
        super(errorCode + ": " + message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
