// Compile stand-in for a library internal that only unreachable code reaches (appcompat DropDownListView).
package n;

public class A0_2 {
    public Object o;

    public void drawableStateChanged() {
    }
}
