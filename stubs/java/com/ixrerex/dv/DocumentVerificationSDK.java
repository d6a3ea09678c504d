/*
 * Records the settings passed to its setters without checking them and, in getIntent, turns them
 * into extras for the capture screen: a description shown to the user, whether both API token and
 * secret are non-empty, and a pipe-joined string of every setting, which the screen hashes with
 * the capture time into the scan reference. Nothing is sent anywhere, and the data centre, camera
 * position, callback URL and extraction flag only enter that joined string.
 */
package com.ixrerex.dv;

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
 * Stand-in for the document verification controller of the KYC SDK, which is not served here.
 *
 * Keeps the settings it is given and builds from them the intent of {@link CaptureActivity},
 * whose result carries {@link #EXTRA_SCAN_REFERENCE} or {@link #EXTRA_ERROR_CODE}.
 * {@link #create} fails as the SDK does on a device without a camera or without the camera
 * permission.
 */
public class DocumentVerificationSDK {

    public static final String EXTRA_SCAN_REFERENCE = "com.ixrerex.dv.DocumentVerificationSDK.EXTRA_SCAN_REFERENCE";
    public static final String EXTRA_ERROR_CODE = "com.ixrerex.dv.DocumentVerificationSDK.EXTRA_ERROR_CODE";

    private final Activity activity;
    private final IxrerexDataCenter dataCenter;
    private String apiToken;
    private String apiSecret;
    private String type;
    private String country;
    private String customDocumentCode;
    private String customerInternalReference;
    private String userReference;
    private String callbackUrl;
    private boolean enableExtraction;
    private IxrerexCameraPosition cameraPosition = IxrerexCameraPosition.BACK;

    private DocumentVerificationSDK(Activity activity, String apiToken, String apiSecret,
                                    IxrerexDataCenter dataCenter) {
        this.activity = activity;
        this.apiToken = apiToken;
        this.apiSecret = apiSecret;
        this.dataCenter = dataCenter;
    }

    public static boolean isSupportedPlatform(Context context) {
        return DeviceCheck.isSupportedPlatform(context);
    }

    public static DocumentVerificationSDK create(Activity activity, String apiToken, String apiSecret,
                                                 IxrerexDataCenter dataCenter)
            throws PlatformNotSupportedException, MissingPermissionException {
        DeviceCheck.requireUsable(activity);
        return new DocumentVerificationSDK(activity, apiToken, apiSecret, dataCenter);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCustomDocumentCode(String customDocumentCode) {
        this.customDocumentCode = customDocumentCode;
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

    public void setEnableExtraction(boolean enableExtraction) {
        this.enableExtraction = enableExtraction;
    }

    public void setCameraPosition(IxrerexCameraPosition cameraPosition) {
        this.cameraPosition = cameraPosition;
    }

    public Intent getIntent() {
        String description = "Document " + (customDocumentCode != null ? customDocumentCode : type)
                + (country != null && !country.isEmpty() ? " (" + country + ")" : "");
        String referenceData = "dv|" + dataCenter + "|" + type + "|" + customDocumentCode + "|" + country
                + "|" + customerInternalReference + "|" + userReference + "|" + callbackUrl + "|" + cameraPosition
                + "|" + enableExtraction;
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
