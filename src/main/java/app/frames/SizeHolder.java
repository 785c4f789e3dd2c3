package app.frames;

public abstract class SizeHolder {
    /**
     * Four int slots, every entry starts at zero. Nothing reads or writes them.
     */
    public static final int[] sizes = new int[4];
}
