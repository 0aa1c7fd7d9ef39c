/*
 * These tests run the renderer the mod registered, kept in ExampleHost.renderers, on a client copy
 * of a crucible. They check where the fluid and solid layers are drawn, which render type each
 * uses, and that lava glow reaches full block light. A last test checks that the recipes sent at
 * load fill ClientRecipeCache and that logging out empties it, which also stops a client crucible
 * from finding recipes.
 */
package com.selnetor;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import com.selnetor.block.AbstractCrucibleBlockEntity;
import com.selnetor.block.CrucibleBlockEntity;
import com.selnetor.client.CrucibleRenderState;
import com.selnetor.example.ExampleHost;
import com.selnetor.recipe.ClientRecipeCache;

import java.util.List;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

/** Jobs 11 and 12: the client draws the contents, and recipes reach the client cache. */
class ClientTest extends HostTest {

    @Test
    void rendererDrawsLayersAtTheirHeights() {
        Block oak = NCBlocks.CRUCIBLES.get("oak").get();
        CrucibleBlockEntity crucible = place(level, oak);
        AbstractCrucibleBlockEntity copy = place(client, oak);
        // An empty crucible submits no geometry at all.
        assertEquals(List.of(), draw(copy));

        Player player = new Player(level);
        for (int i = 0; i < 2; i++) {
            use(player, new ItemStack(item("oak_leaves")));
        }
        // Two leaves give 500 solid. Landing until the solid is gone turns all of it into fluid.
        while (crucible.getSolidAmount() > 0) {
            land(player, 0.5, 1.25);
        }
        sync();
        List<SubmitNodeCollector.Geometry> drawn = draw(copy);
        assertEquals(1, drawn.size());
        assertEquals("entity_translucent", drawn.get(0).type().name());
        assertEquals(4, drawn.get(0).vertices().size());
        for (SubmitNodeCollector.Vertex vertex : drawn.get(0).vertices()) {
            // The surface height is 0.25 plus 0.6875 times the fill fraction, so half full gives
            // 0.59375.
            assertEquals(0.25f + 0.6875f * 0.5f, vertex.y());
            // The quad spans the inner walls at 2/16 and 14/16, matching the hollow in
            // CrucibleBlock.SHAPE.
            assertTrue(vertex.x() == 0.125f || vertex.x() == 0.875f);
        }

        // A third leaf adds solid on top of the fluid. It is drawn second, as a cutout, at three
        // quarters of the height range.
        use(player, new ItemStack(item("oak_leaves")));
        sync();
        drawn = draw(copy);
        assertEquals("entity_cutout", drawn.get(1).type().name());
        assertEquals(0.25f + 0.6875f * 0.75f, drawn.get(1).vertices().get(0).y());
    }

    @Test
    void lavaGlowRaisesTheBlockLight() {
        level.setBlockAndUpdate(pos.below(), Blocks.LAVA.defaultBlockState());
        AbstractCrucibleBlockEntity fired = place(level, NCBlocks.FIRED_CRUCIBLE.get());
        AbstractCrucibleBlockEntity copy = place(client, NCBlocks.FIRED_CRUCIBLE.get());
        use(new Player(level), new ItemStack(item("stone")));
        // Ticks until all the stone has melted over the lava.
        while (fired.getSolidAmount() > 0) {
            level.tick();
        }
        sync();
        // The vertex's packed light carries a block light of 15, the maximum.
        assertEquals(15, LightCoordsUtil.block(draw(copy).get(0).vertices().get(0).light()));
    }

    @Test
    void recipesReachTheClientCacheUntilLogout() {
        // Two crushing and two melting recipes were sent by the sync that ExampleHost.load ran.
        assertEquals(2, ClientRecipeCache.crushing().size());
        assertEquals(2, ClientRecipeCache.melting().size());
        CrucibleBlockEntity copy = place(client, NCBlocks.CRUCIBLES.get("oak").get());
        // The client copy finds its recipe through the cache; acacia leaves give 250 mB.
        assertEquals(250, copy.findRecipe(new ItemStack(item("acacia_leaves"))).orElseThrow().getResult().getAmount());
        // After logging out the cache is empty, so the same lookup on the copy comes back empty.
        NeoForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        assertEquals(List.of(), ClientRecipeCache.crushing());
        assertTrue(copy.findRecipe(new ItemStack(item("acacia_leaves"))).isEmpty());
    }

    /** Extracts and submits one frame through the renderer the mod registered. */
    @SuppressWarnings("unchecked")
    private List<SubmitNodeCollector.Geometry> draw(AbstractCrucibleBlockEntity be) {
        // The provider is looked up by the block entity's type in the event ExampleHost kept, then
        // built with a new item model resolver.
        BlockEntityRenderer<AbstractCrucibleBlockEntity, CrucibleRenderState> renderer =
                ((BlockEntityRendererProvider<AbstractCrucibleBlockEntity, CrucibleRenderState>) ExampleHost.renderers
                        .renderers.get(be.getType())).create(new BlockEntityRendererProvider.Context(new ItemModelResolver()));
        CrucibleRenderState state = renderer.createRenderState();
        // Extracted at partial tick 0 with the camera at the origin.
        renderer.extractRenderState(be, state, 0, new Vec3(0, 0, 0), null);
        SubmitNodeCollector collector = new SubmitNodeCollector();
        renderer.submit(state, new PoseStack(), collector, new CameraRenderState());
        // The geometry comes back in the order it was submitted, so index 0 is the lowest layer
        // drawn.
        return collector.submitted;
    }
}
