package listener;

import model.Plan;

/**
 * Taps on a plan row: the row toggles the plan's details, its button chooses the plan.
 */
public interface PlanClickListener {
    void onPlanExpandToggle(int position, Plan plan);

    void onPlanChosen(int position, Plan plan);
}
