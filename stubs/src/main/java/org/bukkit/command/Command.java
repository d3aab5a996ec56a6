// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.command;

/** A command by name. */
public class Command {

    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
