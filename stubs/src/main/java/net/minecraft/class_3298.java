// Stand-in for Minecraft 1.20.1's Resource (class_3298).
package net.minecraft;

import java.net.URL;

public class class_3298 {
    public final URL url;

    public class_3298(URL url) { this.url = url; }
}
