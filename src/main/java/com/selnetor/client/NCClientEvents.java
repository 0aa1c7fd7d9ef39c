/*
 * Registers CrucibleRenderer on the client for both crucible block entity types, so wooden and
 * fired crucibles draw their contents the same way.
 */
package com.selnetor.client;

import com.selnetor.NCBlocks;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

@EventBusSubscriber(modid = "selnetor", value = Dist.CLIENT)
public class NCClientEvents {
    @SubscribeEvent
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(NCBlocks.CRUCIBLE_BE.get(), CrucibleRenderer::new);
        event.registerBlockEntityRenderer(NCBlocks.FIRED_CRUCIBLE_BE.get(), CrucibleRenderer::new);
    }
}
