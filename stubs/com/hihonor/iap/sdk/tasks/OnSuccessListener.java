// Stand-in for OnSuccessListener of Honor IAP's tasks.
package com.hihonor.iap.sdk.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
