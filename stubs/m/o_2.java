// Compile stand-in for a library internal that only unreachable code reaches (appcompat MenuItemImpl).
package m;

public class o_2 {
    public boolean collapseActionView() {
        return false;
    }
}
