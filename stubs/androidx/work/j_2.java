// Compile stand-in for a library internal that only unreachable code reaches (androidx.work Result retry).
package androidx.work;

public class j_2 {
}
