package app.model;

/**
 * One row of a printed AEPS invoice: a label and its value.
 */
public class InvoiceItem {

    private String title;
    private String value;

    public InvoiceItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
