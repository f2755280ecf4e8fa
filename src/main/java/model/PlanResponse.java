package model;

import java.util.List;

/**
 * Plans parsed from a plan reply and the category keys in the order first seen.
 */
public class PlanResponse {
    private List<Plan> plans;
    private List<String> categories;

    public PlanResponse(List<Plan> plans, List<String> categories) {
        this.plans = plans;
        this.categories = categories;
    }

    public List<Plan> getPlans() {
        return plans;
    }

    public List<String> getCategories() {
        return categories;
    }
}
