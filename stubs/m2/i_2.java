// Compile stand-in for a library internal that only unreachable code reaches (material Snackbar).
package m2;

public class i_2 extends g_2 {
}
