package app.frames;

import util.ArrayFactory;

/**
 * Holds only a static table. Its length follows ArrayFactory.values(4), and every entry starts at
 * 0.
 */
public abstract class CropModes {

    // Lookup table with one slot per value of the four-entry value set
    public static final int[] modes = new int[ArrayFactory.values(4).length];
}
