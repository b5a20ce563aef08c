// Stand-in for Minecraft's Matrix4f: the renderer is not rebuilt, so it holds nothing.
package com.mojang.math;

public class Matrix4f {
}
