/*
 * Stores each setting as given and, in getIntent, packs them into the capture screen's extras: a
 * description naming the preselected country and, while identity verification is on (its default),
 * a face picture, plus a pipe-joined string of all settings that the screen hashes with the
 * capture time into the scan reference. initiate answers at once on the caller's thread from
 * whether token and secret are both non-empty, and destroy clears both, so later intents finish
 * with a credentials error.
 */
package com.ixrerex.nv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixrerex.core.CaptureActivity;
import com.ixrerex.core.DeviceCheck;
import com.ixrerex.core.enums.IxrerexCameraPosition;
import com.ixrerex.core.enums.IxrerexDataCenter;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;

/**
 * Stand-in for the ID verification controller of the KYC SDK, which is not served here.
 *
 * Keeps the settings it is given and builds from them the intent of {@link CaptureActivity},
 * whose result carries {@link #EXTRA_SCAN_REFERENCE} or {@link #EXTRA_ERROR_CODE}.
 * {@link #create} fails as the SDK does on a device without a camera or without the camera
 * permission.
 */
public class NetverifySDK {

    public static final String EXTRA_SCAN_REFERENCE = "com.ixrerex.nv.NetverifySDK.EXTRA_SCAN_REFERENCE";
    public static final String EXTRA_ERROR_CODE = "com.ixrerex.nv.NetverifySDK.EXTRA_ERROR_CODE";

    private final Activity activity;
    private final IxrerexDataCenter dataCenter;
    private String apiToken;
    private String apiSecret;
    private boolean enableVerification;
    private boolean enableIdentityVerification = true;
    private boolean dataExtractionOnMobileOnly;
    private String preselectedCountry;
    private String customerInternalReference;
    private String userReference;
    private String callbackUrl;
    private IxrerexCameraPosition cameraPosition = IxrerexCameraPosition.BACK;

    private NetverifySDK(Activity activity, String apiToken, String apiSecret, IxrerexDataCenter dataCenter) {
        this.activity = activity;
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
        this.dataCenter = dataCenter;
    }

    public static boolean isSupportedPlatform(Context context) {
        return DeviceCheck.isSupportedPlatform(context);
    }

    public static boolean isRooted(Context context) {
        return DeviceCheck.isRooted(context);
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret,
                                      IxrerexDataCenter dataCenter)
            throws PlatformNotSupportedException, MissingPermissionException {
        DeviceCheck.requireUsable(activity);
        return new NetverifySDK(activity, apiToken, apiSecret, dataCenter);
    }

    public void setEnableVerification(boolean enableVerification) {
        this.enableVerification = enableVerification;
    }

    public void setEnableIdentityVerification(boolean enableIdentityVerification) {
        this.enableIdentityVerification = enableIdentityVerification;
    }

    public void setDataExtractionOnMobileOnly(boolean dataExtractionOnMobileOnly) {
        this.dataExtractionOnMobileOnly = dataExtractionOnMobileOnly;
    }

    public void setPreselectedCountry(String preselectedCountry) {
        this.preselectedCountry = preselectedCountry;
    }

    public void setCustomerInternalReference(String customerInternalReference) {
        this.customerInternalReference = customerInternalReference;
    }

    public void setUserReference(String userReference) {
        this.userReference = userReference;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCameraPosition(IxrerexCameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    /** Reports at once whether a capture can start: it needs the API token and secret. */
    public void initiate(NetverifyInitiateCallback callback) {
        if (hasCredentials()) {
            callback.onNetverifyInitiateSuccess();
        } else {
            callback.onNetverifyInitiateError(CaptureActivity.ERROR_CREDENTIALS_MISSING,
                    "The API token and secret are required", false);
        }
    }

    public Intent getIntent() {
        String description = "Identity document"
                + (preselectedCountry != null ? " (" + preselectedCountry + ")" : "")
                + (enableIdentityVerification ? ", with a picture of your face" : "");
        String referenceData = "nv|" + dataCenter + "|" + preselectedCountry + "|" + customerInternalReference
                + "|" + userReference + "|" + callbackUrl + "|" + cameraPosition + "|" + enableVerification
                + "|" + enableIdentityVerification + "|" + dataExtractionOnMobileOnly;
        return new Intent(activity, CaptureActivity.class)
                .putExtra(CaptureActivity.EXTRA_RESULT_SCAN_REFERENCE_KEY, EXTRA_SCAN_REFERENCE)
                .putExtra(CaptureActivity.EXTRA_RESULT_ERROR_CODE_KEY, EXTRA_ERROR_CODE)
                .putExtra(CaptureActivity.EXTRA_HAS_CREDENTIALS, hasCredentials())
                .putExtra(CaptureActivity.EXTRA_DESCRIPTION, description)
                .putExtra(CaptureActivity.EXTRA_REFERENCE_DATA, referenceData);
    }

    /** Forgets the credentials; an intent built afterwards ends with a credentials error. */
    public void destroy() {
        apiToken = null;
        apiSecret = null;
    }

    private boolean hasCredentials() {
        return apiToken != null && !apiToken.isEmpty() && apiSecret != null && !apiSecret.isEmpty();
    }
}
