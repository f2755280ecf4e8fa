/*
 * Pairs a section title with its ServiceItem list; the list reference is kept as given, not
 * copied.
 */
package models;

import java.util.ArrayList;

public class ServiceCategory {

    private final String title;
    private final ArrayList<ServiceItem> items;

    public ServiceCategory(String title, ArrayList<ServiceItem> items) {
        this.title = title;
        this.items = items;
    }
}
