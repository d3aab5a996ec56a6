// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.generator.structure;

/** A structure generated in a world. */
public class GeneratedStructure {

    private final Structure structure;

    public GeneratedStructure(Structure structure) {
        this.structure = structure;
    }

    public Structure getStructure() {
        return structure;
    }
}
