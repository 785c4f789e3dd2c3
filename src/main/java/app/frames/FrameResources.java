/*
 * Holds static data shared across screens: fixed arrays of drawable ids for the frame, portrait
 * and background thumbnails, plus the image path list filled by the album scan. Callers index the
 * arrays by grid position, so an entry's place in its array decides which drawable that position
 * shows.
 */
package app.frames;

import java.util.ArrayList;

import com.lanvatix.kids.photo.frames.cartoon.R;

/**
 * Abstract with only static members, so it is used as a holder and is never instantiated.
 */
public abstract class FrameResources {
    /**
     * There are 55 entries in a non-numeric order: 55 down to 51, then 46 to 50, 11 to 45, 6 to 10
     * and 1 to 5. Position 0 is frame_55 and position 50 is frame_1. Reordering this array changes
     * which frame each position picks.
     */
    public static final int[] frameThumbIds = {R.drawable.frame_55, R.drawable.frame_54, R.drawable.frame_53, R.drawable.frame_52, R.drawable.frame_51, R.drawable.frame_46, R.drawable.frame_47, R.drawable.frame_48, R.drawable.frame_49, R.drawable.frame_50, R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14, R.drawable.frame_15, R.drawable.frame_16, R.drawable.frame_17, R.drawable.frame_18, R.drawable.frame_19, R.drawable.frame_20, R.drawable.frame_21, R.drawable.frame_22, R.drawable.frame_23, R.drawable.frame_24, R.drawable.frame_25, R.drawable.frame_26, R.drawable.frame_27, R.drawable.frame_28, R.drawable.frame_29, R.drawable.frame_30, R.drawable.frame_31, R.drawable.frame_32, R.drawable.frame_33, R.drawable.frame_34, R.drawable.frame_35, R.drawable.frame_36, R.drawable.frame_37, R.drawable.frame_38, R.drawable.frame_39, R.drawable.frame_40, R.drawable.frame_41, R.drawable.frame_42, R.drawable.frame_43, R.drawable.frame_44, R.drawable.frame_45, R.drawable.frame_6, R.drawable.frame_7, R.drawable.frame_8, R.drawable.frame_9, R.drawable.frame_10, R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4, R.drawable.frame_5};
    /**
     * Null until assigned. AlbumClickListener replaces it on each folder scan.
     */
    public static ArrayList imagePaths;
    /**
     * There are 22 entries in numeric order, so position i holds portrait_(i+1).
     */
    public static final int[] portraitThumbIds = {R.drawable.portrait_1, R.drawable.portrait_2, R.drawable.portrait_3, R.drawable.portrait_4, R.drawable.portrait_5, R.drawable.portrait_6, R.drawable.portrait_7, R.drawable.portrait_8, R.drawable.portrait_9, R.drawable.portrait_10, R.drawable.portrait_11, R.drawable.portrait_12, R.drawable.portrait_13, R.drawable.portrait_14, R.drawable.portrait_15, R.drawable.portrait_16, R.drawable.portrait_17, R.drawable.portrait_18, R.drawable.portrait_19, R.drawable.portrait_20, R.drawable.portrait_21, R.drawable.portrait_22};
    /**
     * There are 24 entries in numeric order, so position i holds background_(i+1).
     */
    public static final int[] backgroundThumbIds = {R.drawable.background_1, R.drawable.background_2, R.drawable.background_3, R.drawable.background_4, R.drawable.background_5, R.drawable.background_6, R.drawable.background_7, R.drawable.background_8, R.drawable.background_9, R.drawable.background_10, R.drawable.background_11, R.drawable.background_12, R.drawable.background_13, R.drawable.background_14, R.drawable.background_15, R.drawable.background_16, R.drawable.background_17, R.drawable.background_18, R.drawable.background_19, R.drawable.background_20, R.drawable.background_21, R.drawable.background_22, R.drawable.background_23, R.drawable.background_24};
}
