/*
 * Collects, once at class load, every Material whose enum name starts with MUSIC_DISC_ into an
 * unmodifiable set.
 */
package com.norvivex.moreachievements;

import java.util.Arrays;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Material;

/**
 * Every music disc material known to the server.
 */
public final class Discs {

    public static final Set<Material> ALL = Arrays.stream(Material.values())
            .filter(m -> m.name().startsWith("MUSIC_DISC_"))
            .collect(Collectors.toUnmodifiableSet());

    private Discs() {}
}
