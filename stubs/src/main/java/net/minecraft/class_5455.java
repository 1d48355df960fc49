// Stand-in for Minecraft 1.20.1's DynamicRegistryManager (class_5455).
package net.minecraft;

public class class_5455 {
}
