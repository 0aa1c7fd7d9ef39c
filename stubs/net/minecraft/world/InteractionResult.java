// Stand-in for Minecraft's InteractionResult: what a use did, and whether the game tries the next use.
package net.minecraft.world;

public enum InteractionResult { SUCCESS, SUCCESS_SERVER, CONSUME, FAIL, PASS, TRY_WITH_EMPTY_HAND }
