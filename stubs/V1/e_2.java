// Compile stand-in for a library internal that only unreachable code reaches (material BottomSheetBehavior settling runnable).
package V1;

public class e_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int state) {
    }
}
