package app.frames;

public abstract class SizeHolder {
    /**
     * Length comes from v.e_2.b(4) once at class load; every entry starts at zero.
     */
    public static final int[] sizes = new int[v.e_2.b(4).length];
}
