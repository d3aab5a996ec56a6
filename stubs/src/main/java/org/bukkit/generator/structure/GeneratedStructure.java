// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.generator.structure;

import org.bukkit.util.BoundingBox;

/** A structure generated in a world, and the box it covers. */
public class GeneratedStructure {

    private final Structure structure;
    private final BoundingBox boundingBox;

    public GeneratedStructure(Structure structure, BoundingBox boundingBox) {
        this.structure = structure;
        this.boundingBox = boundingBox;
    }

    public Structure getStructure() {
        return structure;
    }

    public BoundingBox getBoundingBox() {
        return boundingBox;
    }
}
