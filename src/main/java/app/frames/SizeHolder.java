package app.frames;

public abstract class SizeHolder {
    /**
     * One slot per value of the four tool types (R8's enum helper gave the length as
     * v.e_2.b(4).length); every entry starts at zero.
     */
    public static final int[] sizes = new int[4];
}
