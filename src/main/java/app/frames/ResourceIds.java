/*
 * Groups attribute id arrays in the form obtainStyledAttributes takes. A reader fetches each value
 * by its index in the array, so the order of entries decides which attribute a given index
 * returns.
 */
package app.frames;

import com.lanvatix.kids.photo.frames.cartoon.R;

public abstract class ResourceIds {

    public static final int[] thumbColorAttrs = {

            R.attr.thumbColor
    };


    /**
     * Indexes 0 to 4 are color, corner radius, enabled, proportion and ratio, in that order.
     */
    public static final int[] frameAttrs = {

            R.attr.frameColor,
            R.attr.frameCornerRadius,
            R.attr.frameEnabled,
            R.attr.frameProportion,
            R.attr.frameRatio
    };

    /** PhotoEditorView reads index 0 as the drawable to show (photo_src). */
    public static final int[] photoEditorViewAttrs = {

            R.attr.photo_src
    };

    public static final int[] shadowAttrs = {

            R.attr.hideBackground
    };

    public static final int[] gradientAttrs = {
            R.attr.gradientUseDeviceOrientation,
            R.attr.gradientAngle,
            R.attr.gradientDuration,
            R.attr.gradientPreload,
            R.attr.gradientMidColor,
            R.attr.gradientEndColor,
            R.attr.gradientStartColor,
            R.attr.gradientOrientation,
            R.attr.gradientAutoStart,
            R.attr.gradientFlipDirection,
            R.attr.gradientLoopCount,
            R.attr.gradientLoopMode,
            R.attr.gradientOffset,
            R.attr.gradientOffsetX,
            R.attr.gradientOffsetY,
            R.attr.gradientRepeat,
            R.attr.gradientRepeatCount,
            R.attr.gradientRepeatMode,
            R.attr.gradientDrawable
    };

}
