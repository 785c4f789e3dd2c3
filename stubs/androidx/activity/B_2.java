// Compile stand-in for a library internal that only unreachable code reaches (androidx OnBackPressedDispatcher).
package androidx.activity;

public class B_2 {
}
