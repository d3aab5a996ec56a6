// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.entity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.advancement.Advancement;
import org.bukkit.advancement.AdvancementProgress;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.potion.PotionEffectType;

/** A player: movement state, air, effects, inventory, stored data and advancement progress. */
public class Player extends LivingEntity {

    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private final PersistentDataContainer persistentData = new PersistentDataContainer();
    private final Map<NamespacedKey, AdvancementProgress> progress = new HashMap<>();
    private final Set<PotionEffectType> potionEffects = new HashSet<>();
    private boolean sneaking;
    private boolean sprinting;
    private boolean flying;
    private boolean gliding;
    private int remainingAir = 300;

    public Player(String name, Location location) {
        super(EntityType.PLAYER, location);
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return Bukkit.getServer().getPlayer(getUniqueId()) == this;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    public boolean isSprinting() {
        return sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        this.flying = flying;
    }

    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    public int getRemainingAir() {
        return remainingAir;
    }

    public void setRemainingAir(int remainingAir) {
        this.remainingAir = remainingAir;
    }

    /**
     * This stub always returns 300, unlike Paper, where setMaximumAir can change a player's
     * maximum air.
     */
    public int getMaximumAir() {
        return 300;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return potionEffects.contains(type);
    }

    /**
     * This stub keeps only the effect type, with no duration or strength, unlike Paper, which
     * takes a PotionEffect.
     */
    public void addPotionEffect(PotionEffectType type) {
        potionEffects.add(type);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return persistentData;
    }

    public AdvancementProgress getAdvancementProgress(Advancement advancement) {
        return progress.computeIfAbsent(advancement.getKey(), k -> new AdvancementProgress(this, advancement));
    }
}
