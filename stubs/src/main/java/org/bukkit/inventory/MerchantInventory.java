// Stand-in for the Paper API, written for this project (see README.md).
package org.bukkit.inventory;

/** The trading window of a merchant. */
public class MerchantInventory extends Inventory {

    private final Merchant merchant;

    public MerchantInventory(Merchant merchant) {
        this.merchant = merchant;
    }

    public Merchant getMerchant() {
        return merchant;
    }
}
