// Compile stand-in for a library internal that only unreachable code reaches (androidx.work Result failure).
package androidx.work;

public class i_2 {
}
