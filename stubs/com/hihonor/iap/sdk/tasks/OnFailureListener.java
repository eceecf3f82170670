// Stand-in for OnFailureListener of Honor IAP's tasks.
package com.hihonor.iap.sdk.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
