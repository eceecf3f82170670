// Stand-in for OnFailureListener of Huawei's HMF tasks library.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
