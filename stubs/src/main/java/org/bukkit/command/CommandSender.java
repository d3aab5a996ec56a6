// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import net.kyori.adventure.text.Component;
import net.kyori.adventure.text.TextComponent;

/** Whoever runs a command: the console, or an entity such as a player. Has a permission when op. */
public class CommandSender {

    private final String name;
    private final List<Component> messages = new ArrayList<>();
    private boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /**
     * Grants every permission just when op; Bukkit checks each permission.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    /** Keeps the message, in order, and prints its plain text with the sender's name. */
    public void sendMessage(Component message) {
        messages.add(message);
        System.out.println("[" + getName() + "] " + ((TextComponent) message).content());
    }

    public List<Component> getMessages() {
        return messages;
    }
}
