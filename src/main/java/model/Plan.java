/*
 * Holds one recharge plan as strings fixed at construction. The amount stays text, so sorting or
 * summing plans needs it parsed first.
 */
package model;

/**
 * One recharge plan: price, description, validity (or plan name), category key and last update.
 */
public class Plan {
    private String amount;
    private String description;
    private String validity;
    private String category;
    private String lastUpdate;

    /**
     * The arguments are all Strings, so passing them in the wrong order still compiles; the order
     * is amount, description, validity, category, lastUpdate.
     */
    public Plan(String amount, String description, String validity, String category, String lastUpdate) {
        this.amount = amount;
        this.description = description;
        this.validity = validity;
        this.category = category;
        this.lastUpdate = lastUpdate;
    }

    public String getAmount() {
        return amount;
    }

    public String getDescription() {
        return description;
    }

    public String getValidity() {
        return validity;
    }

    public String getCategory() {
        return category;
    }
}
