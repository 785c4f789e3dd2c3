// Stand-in for uCrop (com.yalantis.ucrop, not served here): the callback a host of the crop
// fragment implements.
package com.yalantis.ucrop;

public interface UCropFragmentCallback {

    void loadingProgress(boolean showLoader);

    void onCropFinish(UCropFragment.UCropResult result);
}
