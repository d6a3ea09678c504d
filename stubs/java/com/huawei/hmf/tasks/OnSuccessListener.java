package com.huawei.hmf.tasks;

/**
 * Stand-in for the success listener of the Huawei task library, which is not served here.
 */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
