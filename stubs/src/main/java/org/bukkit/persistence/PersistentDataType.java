// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.persistence;

/** The type of a value kept in a {@link PersistentDataContainer}. */
public final class PersistentDataType<P, C> {

    /** A whole number. */
    public static final PersistentDataType<Long, Long> LONG = new PersistentDataType<>(Long.class);

    /** A text. */
    public static final PersistentDataType<String, String> STRING = new PersistentDataType<>(String.class);

    private final Class<C> complexType;

    private PersistentDataType(Class<C> complexType) {
        this.complexType = complexType;
    }

    public Class<C> getComplexType() {
        return complexType;
    }
}
