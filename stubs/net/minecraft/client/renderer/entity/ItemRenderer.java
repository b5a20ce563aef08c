// Stand-in for Minecraft's ItemRenderer: no renderer here, so it draws nothing.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.model.ItemTransforms;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    public BakedModel m_174264_(ItemStack stack, Level level, LivingEntity entity, int seed) {
        // Every stack gets the same model, whose one method answers false.
        return () -> false;
    }

    public void m_115143_(ItemStack stack, ItemTransforms.TransformType type, boolean leftHand, PoseStack poseStack,
                          MultiBufferSource buffers, int light, int overlay, BakedModel model) {
    }
}
