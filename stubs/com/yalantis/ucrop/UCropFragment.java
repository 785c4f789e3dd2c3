// Stand-in for uCrop (com.yalantis.ucrop, not served here): only the result holder that
// UCropFragmentCallback.onCropFinish receives.
package com.yalantis.ucrop;

import android.content.Intent;

public class UCropFragment {

    /** A finished crop: RESULT_OK with the output in mResultData, or UCrop.RESULT_ERROR. */
    public static class UCropResult {
        public int mResultCode;
        public Intent mResultData;

        public UCropResult(int resultCode, Intent data) {
            mResultCode = resultCode;
            mResultData = data;
        }
    }
}
