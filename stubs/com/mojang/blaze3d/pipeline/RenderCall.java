// Stand-in for Minecraft's RenderCall.
package com.mojang.blaze3d.pipeline;

public interface RenderCall {
    void execute();
}
