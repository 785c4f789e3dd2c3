package app.frames;

/**
 * Holds only a static table, one slot per value of a four-value set, and every entry starts at 0.
 */
public abstract class CropModes {

    // Lookup table with one slot per value of the four-entry value set
    public static final int[] modes = new int[4];
}
