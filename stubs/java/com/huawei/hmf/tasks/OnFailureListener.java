package com.huawei.hmf.tasks;

/**
 * Stand-in for the failure listener of the Huawei task library, which is not served here.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
