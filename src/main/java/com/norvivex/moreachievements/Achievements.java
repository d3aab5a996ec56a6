/*
 * Defines the fixed, ordered catalog of custom advancements: one root entry with no parent,
 * followed by 25 entries that each name the root as their parent. AdvancementLoader turns every
 * entry's id into a key in this plugin's namespace and registers the list in this order, so the
 * root exists before its children. AchievementService awards and checks entries by these same ids.
 * Every entry uses the six-argument constructor, so none of them is hidden.
 */
package com.norvivex.moreachievements;

import java.util.List;

import org.bukkit.Material;

/**
 * The full catalog of custom advancements shipped with this plugin.
 */
public final class Achievements {

    /**
     * Id of the tab root; every other entry uses it as parentId, and because the root's own parent
     * is null the loader gives it the tab background and a criterion that completes on its own
     * instead of one awarded by code.
     */
    public static final String ROOT = "root";

    /**
     * Order matters: the loader registers entries in list order and unloads them in reverse, so
     * the root must stay first. Ids become NamespacedKey values, so they must stay within its
     * lowercase character set, as these snake_case ids do, and must be unique, since the loader's
     * map holds one key per id and a duplicate would overwrite it. Titles and descriptions are
     * display text only; nothing in this list checks the described condition.
     */
    public static final List<Achievement> ALL = List.of(
        // Root tab
        new Achievement(ROOT, "More Achievements",
                "A whole new tab of things to do.",
                Material.BEACON, Achievement.Frame.TASK, null),

        new Achievement("vertical_limit", "Vertical Limit",
                "Reach Y=320 without an elytra.",
                Material.FEATHER, Achievement.Frame.TASK, ROOT),
        new Achievement("rock_bottom", "Rock Bottom",
                "Reach Y=-64 inside a Deep Dark biome.",
                Material.SCULK_SENSOR, Achievement.Frame.TASK, ROOT),
        new Achievement("diplomat", "Diplomat",
                "Trade with every villager profession.",
                Material.EMERALD, Achievement.Frame.GOAL, ROOT),
        new Achievement("skill_issue", "Skill Issue",
                "Die to a Silverfish.",
                Material.INFESTED_STONE, Achievement.Frame.TASK, ROOT),
        new Achievement("glass_cannon", "Glass Cannon",
                "Deal 500 cumulative damage while at half a heart or less.",
                Material.GLASS, Achievement.Frame.CHALLENGE, ROOT),
        new Achievement("no_notes", "No Notes",
                "Survive a full in-game day without taking any damage.",
                Material.CLOCK, Achievement.Frame.CHALLENGE, ROOT),
        new Achievement("long_way_round", "The Long Way Round",
                "Walk 10,000 blocks without ever sprinting.",
                Material.COMPASS, Achievement.Frame.TASK, ROOT),
        new Achievement("copper_baron", "Copper Baron",
                "Have 64 fully oxidized copper blocks you placed, at once.",
                Material.OXIDIZED_COPPER, Achievement.Frame.GOAL, ROOT),
        new Achievement("group_project", "Group Project",
                "Be within 10 blocks of 3 other players when a boss dies.",
                Material.NETHER_STAR, Achievement.Frame.TASK, ROOT),
        new Achievement("cartographers_apprentice", "Cartographer's Apprentice",
                "Discover 50 unique structures.",
                Material.FILLED_MAP, Achievement.Frame.GOAL, ROOT),
        new Achievement("shocking", "Shocking",
                "Get struck by lightning and survive.",
                Material.LIGHTNING_ROD, Achievement.Frame.TASK, ROOT),
        new Achievement("pigstep_dj", "Pigstep DJ",
                "Play every music disc on a jukebox.",
                Material.MUSIC_DISC_PIGSTEP, Achievement.Frame.GOAL, ROOT),
        new Achievement("full_house", "Full House",
                "Have 6 different villager professions in one place at once.",
                Material.VILLAGER_SPAWN_EGG, Achievement.Frame.GOAL, ROOT),
        new Achievement("speedrunners_nightmare", "Speedrunner's Nightmare",
                "Die to fall damage in the End.",
                Material.SHULKER_SHELL, Achievement.Frame.TASK, ROOT),
        new Achievement("zookeeper", "Zookeeper",
                "Tame one of every tameable animal.",
                Material.LEAD, Achievement.Frame.GOAL, ROOT),
        new Achievement("deep_fried", "Deep Fried",
                "Kill a Guardian using lava.",
                Material.LAVA_BUCKET, Achievement.Frame.TASK, ROOT),
        new Achievement("one_punch", "One-Punch",
                "One-shot a fully healed Iron Golem, bare-handed, while sneaking.",
                Material.IRON_BLOCK, Achievement.Frame.CHALLENGE, ROOT),
        new Achievement("bee_movie", "Bee Movie",
                "Get stung by a bee, then bottle honey within 60 seconds.",
                Material.HONEY_BOTTLE, Achievement.Frame.TASK, ROOT),
        new Achievement("portal_hopper", "Portal Hopper",
                "Use 20 different Nether portals.",
                Material.FLINT_AND_STEEL, Achievement.Frame.GOAL, ROOT),
        new Achievement("the_collector", "The Collector",
                "Obtain every music disc.",
                Material.JUKEBOX, Achievement.Frame.GOAL, ROOT),
        new Achievement("iron_lung", "Iron Lung",
                "Hold your breath underwater for 3 minutes straight, no Respiration or turtle helmet.",
                Material.HEART_OF_THE_SEA, Achievement.Frame.CHALLENGE, ROOT),
        new Achievement("blacksmiths_pride", "Blacksmith's Pride",
                "Netherite-upgrade a full set: armor, tools, and weapon.",
                Material.NETHERITE_INGOT, Achievement.Frame.CHALLENGE, ROOT),
        new Achievement("chunk_error", "Chunk Error",
                "Fall into the void and survive.",
                Material.BARRIER, Achievement.Frame.TASK, ROOT),
        new Achievement("marathon", "Marathon",
                "Travel 50,000 cumulative blocks on foot.",
                Material.RABBIT_FOOT, Achievement.Frame.CHALLENGE, ROOT),
        new Achievement("silent_but_deadly", "Silent But Deadly",
                "Land 10 sneak-attack critical hits.",
                Material.IRON_SWORD, Achievement.Frame.TASK, ROOT)
    );

    /**
     * The private constructor keeps the class a pure constant holder with no instances.
     */
    private Achievements() {}
}
