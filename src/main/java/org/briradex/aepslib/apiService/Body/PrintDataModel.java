package org.briradex.aepslib.apiService.Body;

/**
 * One row of a printed receipt: a label and its value.
 */
public class PrintDataModel {

    private String title;
    private String value;

    public PrintDataModel(String title, String value) {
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
