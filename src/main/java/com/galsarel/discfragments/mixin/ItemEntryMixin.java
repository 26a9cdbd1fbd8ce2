/*
 * Patches loot-table item entries so that, once construction ends, the entry's item holder is
 * looked up in DiscFragments and replaced by the fragment holder when one is returned.
 */
package com.galsarel.discfragments.mixin;

import com.galsarel.discfragments.DiscFragments;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(LootItem.class)
public class ItemEntryMixin {
	@Mutable @Shadow @Final private Holder<Item> item;

	// Swaps the loot entry's item for its disc fragment, if one exists
	@Inject(method = "<init>", at = @At("RETURN"))
	void discfragments$init(Holder<Item> item, int weight, int quality, List<LootItemCondition> conditions, List<LootItemFunction> functions, CallbackInfo ci) {
		// Running at RETURN means the constructor has already stored the item, so this write wins;
		// an empty result leaves the original item in place.
		DiscFragments.getDiscFragment(item).ifPresent(fragment -> this.item = fragment);
	}
}
