// Stand-in for Minecraft 1.20.1's Text (class_2561): literal text only.
package net.minecraft;

import com.mojang.brigadier.Message;

public class class_2561 implements Message {
    private final String text;

    private class_2561(String text) { this.text = text; }

    public static class_2561 method_43470(String text) { return new class_2561(text); }

    @Override
    public String getString() { return text; }
}
