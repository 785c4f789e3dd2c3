// Compile stand-in for a library internal that only unreachable code reaches (Glide RequestManager).
package com.bumptech.glide;

public class i_2 {
    public Lifecycle f;

    public interface Lifecycle {
        void c(i_2 listener);
    }
}
