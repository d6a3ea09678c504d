package com.ixrerex.core;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Stand-in for the capture screen of the KYC SDK, which is not served here.
 *
 * Shows what is to be captured and lets the user take a picture of the document with the
 * device's camera app, or cancel. After a picture is taken it finishes with RESULT_OK and a scan
 * reference built from the data the SDK controller was given and the time of capture; cancelling,
 * missing credentials or a missing camera app finish with RESULT_CANCELED and an error code.
 * Verification itself is the backend's: this screen only returns the reference.
 * The app's manifest must declare this activity.
 */
public class CaptureActivity extends Activity {

    /** Extra: the name of the result extra that carries the scan reference. */
    public static final String EXTRA_RESULT_SCAN_REFERENCE_KEY = "com.ixrerex.core.RESULT_SCAN_REFERENCE_KEY";
    /** Extra: the name of the result extra that carries the error code. */
    public static final String EXTRA_RESULT_ERROR_CODE_KEY = "com.ixrerex.core.RESULT_ERROR_CODE_KEY";
    /** Extra: whether the controller was given an API token and secret. */
    public static final String EXTRA_HAS_CREDENTIALS = "com.ixrerex.core.HAS_CREDENTIALS";
    /** Extra: what is to be captured, as shown to the user. */
    public static final String EXTRA_DESCRIPTION = "com.ixrerex.core.DESCRIPTION";
    /** Extra: the controller's settings, joined, from which the scan reference is built. */
    public static final String EXTRA_REFERENCE_DATA = "com.ixrerex.core.REFERENCE_DATA";

    public static final String ERROR_CANCELLED = "CANCELLED";
    public static final String ERROR_CREDENTIALS_MISSING = "CREDENTIALS_MISSING";
    public static final String ERROR_NO_CAMERA_APP = "NO_CAMERA_APP";

    private static final int REQUEST_CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!getIntent().getBooleanExtra(EXTRA_HAS_CREDENTIALS, false)) {
            finishWithError(ERROR_CREDENTIALS_MISSING);
            return;
        }
        // Leaving the screen any other way than by a capture counts as cancelling.
        setResult(RESULT_CANCELED, errorResult(ERROR_CANCELLED));
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);

        TextView description = new TextView(this);
        description.setGravity(Gravity.CENTER);
        description.setText(getIntent().getStringExtra(EXTRA_DESCRIPTION));
        layout.addView(description);

        Button capture = new Button(this);
        capture.setText(android.R.string.ok);
        capture.setOnClickListener(v -> startCapture());
        layout.addView(capture);

        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> finishWithError(ERROR_CANCELLED));
        layout.addView(cancel);

        setContentView(layout);
    }

    private void startCapture() {
        try {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            finishWithError(ERROR_NO_CAMERA_APP);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture given up in the camera app leaves this screen open to try again or cancel.
        if (requestCode != REQUEST_CAPTURE || resultCode != RESULT_OK) return;
        String referenceData = getIntent().getStringExtra(EXTRA_REFERENCE_DATA)
                + "|" + System.currentTimeMillis();
        String scanReference = UUID.nameUUIDFromBytes(referenceData.getBytes(StandardCharsets.UTF_8)).toString();
        Intent result = new Intent();
        result.putExtra(getIntent().getStringExtra(EXTRA_RESULT_SCAN_REFERENCE_KEY), scanReference);
        setResult(RESULT_OK, result);
        finish();
    }

    private void finishWithError(String errorCode) {
        setResult(RESULT_CANCELED, errorResult(errorCode));
        finish();
    }

    private Intent errorResult(String errorCode) {
        return new Intent().putExtra(getIntent().getStringExtra(EXTRA_RESULT_ERROR_CODE_KEY), errorCode);
    }
}
