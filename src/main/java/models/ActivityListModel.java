package models;

/**
 * One menu entry: title, icon resource and, for service entries, the position id and the service
 * slug. getName is the title, getIcon the icon.
 */
public class ActivityListModel {

    private String title;
    private int iconResId;
    private String position;
    private String slug;

    public ActivityListModel() {
    }

    public ActivityListModel(String title, int iconResId) {
        this.title = title;
        this.iconResId = iconResId;
    }

    public ActivityListModel(int iconResId, String title, String position, String slug) {
        this.iconResId = iconResId;
        this.title = title;
        this.position = position;
        this.slug = slug;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public int getIcon() {
        return iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getPosition() {
        return position;
    }

    public String getSlug() {
        return slug;
    }
}
