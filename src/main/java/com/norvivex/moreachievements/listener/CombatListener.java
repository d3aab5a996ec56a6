package com.norvivex.moreachievements.listener;

import com.norvivex.moreachievements.AchievementService;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Event handler for combat-related achievements via Bukkit events.
 *
 * <p>Sprinkled across various damage and death events.
 */
public class CombatListener implements Listener {

    /** Glass Cannon: damage units required. */
    private static final double GLASS_CANNON_TARGET = 500.0;

    /** Glass Cannon: only counts if player HP <= this value. */
    private static final double GLASS_CANNON_HEALTH_THRESHOLD = 1.0;

    /** Silent but Deadly: number of sneak-hits required. */
    private static final int SILENT_BUT_DEADLY_TARGET = 10;

    /** Group Project: number of players required within radius. */
    private static final int GROUP_PROJECT_MIN_NEARBY = 4;

    /** Group Project: radius in blocks around the boss. */
    private static final double GROUP_PROJECT_RADIUS = 10.0;

    private final JavaPlugin plugin;
    private final AchievementService achievements;

    /** Maps a damaged entity's UUID to the last player who hit it (within this plugin's tracking). */
    private final Map<UUID, UUID> lastPlayerAttacker = new HashMap<>();

    public CombatListener(JavaPlugin plugin, AchievementService achievements) {
        this.plugin = plugin;
        this.achievements = achievements;
    }

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        if (!(event.getEntity() instanceof Player player)) {
            return;
        }

        // No Notes: any damage resets the counter
        achievements.setCounter(player, "no_notes", 0L);

        // Shocking: struck by lightning while alive
        if (event.getCause() == EntityDamageEvent.DamageCause.LIGHTNING) {
            // Deferred one tick so the check sees health after this hit is applied; lightning that
            // kills leaves health at 0, and a player who logs out in between gets nothing.
            plugin.getServer().getScheduler().runTaskLater(plugin, () -> {
                if (player.isOnline() && player.getHealth() > 0) {
                    achievements.award(player, "shocking");
                }
            }, 1L);
        }
    }

    @EventHandler
    public void onDamageByEntity(EntityDamageByEntityEvent event) {
        // Only hits whose direct damager is a player count here, so damage from a projectile or a
        // tamed animal is skipped.
        if (!(event.getDamager() instanceof Player attacker)) {
            return;
        }

        // Track who last hit this entity (for Deep Fried)
        lastPlayerAttacker.put(event.getEntity().getUniqueId(), attacker.getUniqueId());

        // Glass Cannon: track damage while at low HP
        handleGlassCannon(attacker, event.getFinalDamage());

        // One Punch: hit Iron Golem crouching, empty-handed, dealing lethal damage
        handleOnePunch(attacker, event);

        // Silent but Deadly: sneaking hits on any living entity
        handleSilentButDeadly(attacker, event);
    }

    private void handleGlassCannon(Player attacker, double damage) {
        // This is the attacker's own health, not the victim's: only hits dealt while the attacker
        // has at most 1.0 HP add to the total.
        if (attacker.getHealth() > GLASS_CANNON_HEALTH_THRESHOLD) {
            return;
        }
        // Damage is stored in hundredths so fractional hits add up exactly in a long counter; for
        // example, a 2.5 damage hit adds 250, and the 500.0 target becomes 50000.
        long totalTimes100 = achievements.addCounter(
                attacker, "glass_cannon", Math.round(damage * 100));
        if (totalTimes100 >= (long) (GLASS_CANNON_TARGET * 100)) {
            achievements.award(attacker, "glass_cannon");
        }
    }

    private void handleOnePunch(Player attacker, EntityDamageByEntityEvent event) {
        if (event.getEntityType() != EntityType.IRON_GOLEM) {
            return;
        }
        if (!(event.getEntity() instanceof LivingEntity golem)) {
            return;
        }
        if (!attacker.isSneaking()) {
            return;
        }
        if (!attacker.getInventory().getItemInMainHand().getType().isAir()) {
            return;
        }
        // A lethal hit on a golem at full HP counts as a one-shot
        boolean wasFullHealth = golem.getHealth() >= golem.getMaxHealth();
        boolean lethal = event.getFinalDamage() >= golem.getHealth();
        if (wasFullHealth && lethal) {
            achievements.award(attacker, "one_punch");
        }
    }

    private void handleSilentButDeadly(Player attacker, EntityDamageByEntityEvent event) {
        if (!attacker.isSneaking()) {
            return;
        }
        if (!(event.getEntity() instanceof LivingEntity)) {
            return;
        }
        // The count is cumulative: any sneaking hit on a living entity adds one, whether or not it
        // kills, and nothing in this class resets it.
        long count = achievements.addCounter(attacker, "silent_but_deadly", 1L);
        if (count >= SILENT_BUT_DEADLY_TARGET) {
            achievements.award(attacker, "silent_but_deadly");
        }
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        LivingEntity entity = event.getEntity();

        // Deep Fried: Guardian/Elder Guardian to lava
        if (entity.getType() == EntityType.GUARDIAN || entity.getType() == EntityType.ELDER_GUARDIAN) {
            handleDeepFried(entity);
        }

        // The Group Project: Ender Dragon / Wither with multiple players nearby
        if (entity.getType() == EntityType.ENDER_DRAGON || entity.getType() == EntityType.WITHER) {
            handleGroupProject(entity);
        }

        // The entity is gone: forget who last hit it
        lastPlayerAttacker.remove(entity.getUniqueId());
    }

    private void handleDeepFried(LivingEntity entity) {
        EntityDamageEvent lastDamage = entity.getLastDamageCause();
        if (lastDamage == null) {
            return;
        }
        if (lastDamage.getCause() != EntityDamageEvent.DamageCause.LAVA) {
            return;
        }
        // Removing consumes the entry, so the removal at the end of onDeath finds nothing for this
        // entity.
        UUID attackerId = lastPlayerAttacker.remove(entity.getUniqueId());
        if (attackerId == null) {
            return;
        }
        // getPlayer returns null for an offline player, so an attacker who has logged out gets no
        // award.
        Player attacker = plugin.getServer().getPlayer(attackerId);
        if (attacker != null) {
            achievements.award(attacker, "deep_fried");
        }
    }

    private void handleGroupProject(LivingEntity boss) {
        // The "radius" is a half-extent of a box on all three axes, so players up to 10 blocks
        // away on every axis count, corners included.
        long nearbyPlayers = boss.getNearbyEntities(GROUP_PROJECT_RADIUS, GROUP_PROJECT_RADIUS,
                GROUP_PROJECT_RADIUS).stream()
                .filter(e -> e instanceof Player)
                .count();
        if (nearbyPlayers < GROUP_PROJECT_MIN_NEARBY) {
            return;
        }
        // Award to all nearby players (each individually)
        for (Entity nearby : boss.getNearbyEntities(GROUP_PROJECT_RADIUS, GROUP_PROJECT_RADIUS, GROUP_PROJECT_RADIUS)) {
            // The query is repeated here, so the awarded players are those in range at this
            // moment, not necessarily the ones counted above.
            if (nearby instanceof Player nearbyPlayer) {
                achievements.award(nearbyPlayer, "group_project");
            }
        }
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();

        // Skill Issue: killed by a silverfish
        EntityDamageEvent lastDamage = player.getLastDamageCause();
        if (lastDamage == null) {
            return;
        }
        // Only damage caused by an entity has a damager; every other cause skips Skill Issue but
        // still reaches the End fall check below.
        if (lastDamage instanceof EntityDamageByEntityEvent byEntity) {
            if (byEntity.getDamager().getType() == EntityType.SILVERFISH) {
                achievements.award(player, "skill_issue");
            }
        }

        // The Speedrunner's Nightmare: fall damage in the End
        World world = player.getWorld();
        // This checks only the cause of the final damage, whatever the cause was, combined with
        // the world the player died in.
        if (lastDamage.getCause() == EntityDamageEvent.DamageCause.FALL
                && world.getEnvironment() == World.Environment.THE_END) {
            achievements.award(player, "speedrunners_nightmare");
        }
    }
}
