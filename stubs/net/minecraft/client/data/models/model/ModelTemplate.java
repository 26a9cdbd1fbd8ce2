package net.minecraft.client.data.models.model;

/**
 * Stand-in for the game's model template: the parent model that a generated model extends.
 */
public record ModelTemplate(String parent) {
}
