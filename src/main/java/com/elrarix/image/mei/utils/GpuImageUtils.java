/*
 * Lists the filter rule strings for the camera screen; a filter's position in the array matters,
 * so inserting an entry shifts the index of every entry after it.
 */
package com.elrarix.image.mei.utils;

public class GpuImageUtils {

    /**
     * The camera's filters, as rules for its GL filter engine. Index 0 is the beauty filter,
     * whose strength follows the intensity bar.
     */
    public static final String[] effectConfigs = {
            "@beautify face 1 720 1280",
            "@adjust saturation 0",
            "@adjust brightness 0.25",
            "@adjust contrast 1.5",
            "@adjust saturation 1.8 @adjust contrast 1.2",
    };
}
