/*
 * Pairs a service's display name with a drawable resource id, both fixed.
 */
package models;

public class ServiceItem {

    private final String name;
    private final int drawableRes;

    public ServiceItem(String name, int drawableRes) {
        this.name = name;
        this.drawableRes = drawableRes;
    }
}
