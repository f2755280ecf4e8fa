package app.model;

/**
 * One row of a printed mini statement: date, amount and credit/debit type.
 */
public class StatementItem {

    private String title;
    private String value;
    private String type;

    public StatementItem(String title, String value, String type) {
        this.title = title;
        this.value = value;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getType() {
        return type;
    }
}
