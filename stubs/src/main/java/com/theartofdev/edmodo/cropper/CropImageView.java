// Stand-in for android-image-cropper's CropImageView (com.theartofdev.edmodo:android-image-cropper), which
// no registry serves: the app only names its Guidelines option.
package com.theartofdev.edmodo.cropper;

public class CropImageView {

    /**
     * Whether the crop window shows its guide lines.
     */
    public enum Guidelines {
        /**
         * The library's enum also has OFF and ON_TOUCH.
         */
        ON
    }
}
