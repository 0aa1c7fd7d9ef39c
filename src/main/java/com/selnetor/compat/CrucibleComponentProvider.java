/*
 * Adds crucible lines to Jade's block tooltip. appendTooltip ignores any other block entity. For
 * the wooden subclass it shows the solid being crushed and the jumps left. For the fired subclass
 * it always shows a heat line or a red no-heat line, then the solid being melted and the seconds
 * left. getUid returns the fixed identifier Jade uses for this provider.
 */
package com.selnetor.compat;

import com.selnetor.SelneTor;
import com.selnetor.block.AbstractCrucibleBlockEntity;
import com.selnetor.block.CrucibleBlockEntity;
import com.selnetor.block.FiredCrucibleBlockEntity;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.IBlockComponentProvider;
import snownee.jade.api.ITooltip;
import snownee.jade.api.config.IPluginConfig;

/**
 * Shows what is in a crucible: solids to crush and jumps remaining (crucible), or heat, solids to melt
 * and time left (fired crucible).
 */
public enum CrucibleComponentProvider implements IBlockComponentProvider {
    /**
     * A single enum constant serves as the one shared provider instance.
     */
    INSTANCE;

    private static final Identifier UID = SelneTor.id("crucible");

    @Override
    public void appendTooltip(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config) {
        // Any block entity that isn't a crucible leaves the tooltip unchanged.
        if (!(accessor.getBlockEntity() instanceof AbstractCrucibleBlockEntity crucible)) {
            return;
        }

        int solids = crucible.getSolidAmount();
        // Both an amount and a display item are needed; an empty display item hides the solids
        // lines even when the amount is above zero.
        boolean hasSolids = solids > 0 && !crucible.getDisplayItem().isEmpty();

        // The wooden crucible reports crushing progress; the fired crucible reports heat and
        // melting.
        if (crucible instanceof CrucibleBlockEntity wooden) {
            if (hasSolids) {
                tooltip.add(Component.translatable("jade.selnetor.to_crush",
                        crucible.getDisplayItem().getHoverName(), solids));
                tooltip.add(Component.translatable("jade.selnetor.jumps", wooden.getJumpsRemaining())
                        .withStyle(ChatFormatting.GRAY));
            }
        } else if (crucible instanceof FiredCrucibleBlockEntity fired) {
            // A fired crucible always gets exactly one heat line: gold with the value when heat is
            // above zero, red otherwise.
            if (fired.getHeat() > 0) {
                tooltip.add(Component.translatable("jade.selnetor.heat", fired.getHeat())
                        .withStyle(ChatFormatting.GOLD));
            } else {
                tooltip.add(Component.translatable("jade.selnetor.no_heat")
                        .withStyle(ChatFormatting.RED));
            }
            if (hasSolids) {
                tooltip.add(Component.translatable("jade.selnetor.to_melt",
                        crucible.getDisplayItem().getHoverName(), solids));
                // Seconds remaining is shown only alongside solids and heat above zero.
                if (fired.getHeat() > 0) {
                    tooltip.add(Component.translatable("jade.selnetor.time_left", fired.getSecondsRemaining())
                            .withStyle(ChatFormatting.GRAY));
                }
            }
        }
    }

    @Override
    public Identifier getUid() {
        return UID;
    }
}
