// Compile stand-in for a library internal that only unreachable code reaches (appcompat MenuBuilder).
package m;

public class m_2 {
    public void w() {
    }

    public void v() {
    }
}
