package com.galsarel.discfragments.mixin;

import com.galsarel.discfragments.DiscFragments;

import java.util.List;

import net.minecraft.class_117;
import net.minecraft.class_1792;
import net.minecraft.class_5341;
import net.minecraft.class_6880;
import net.minecraft.class_77;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_77.class)
public class ItemEntryMixin {
	/**
	 * Mutable lets the injected code reassign this final field.
	 */
	@Mutable @Shadow @Final private class_6880<class_1792> field_987;

	// Swaps the loot entry's item for its disc fragment, if one exists
	@Inject(method = "<init>", at = @At("RETURN"))
	void discfragments$init(class_6880<class_1792> item, int weight, int quality, List<class_5341> conditions, List<class_117> functions, CallbackInfo ci) {
		// Runs at return, after the constructor's own assignment, so this value is the one kept;
		// with no fragment the original item stays.
		DiscFragments.getDiscFragment(item).ifPresent(entry -> this.field_987 = entry);
	}
}
