package org.briradex.aepslib.apiService.DataModel;

public class AepsFieldSet {

    /**
     * The slots are independent of one another, and each stays null until its setter runs.
     */
    private String valueOne;
    private String valueTwo;
    private String valueThree;
    private String valueFour;
    private String valueFive;
    private String valueSix;
    private String valueSeven;
    private String valueEight;
    private String valueNine;
    private String valueTen;
    private String valueEleven;
    private String valueTwelve;
    private String valueThirteen;
    private String valueFourteen;
    private String valueFifteen;
    private String valueSixteen;

    /**
     * Accessors are not declared in numeric order, so match them by the number in the name, not by
     * where they sit in the file.
     */
    public void setValueEight(String valueEight) {
        this.valueEight = valueEight;
    }

    public void setValueNine(String valueNine) {
        this.valueNine = valueNine;
    }

    public void setValueFifteen(String valueFifteen) {
        this.valueFifteen = valueFifteen;
    }

    public void setValueTen(String valueTen) {
        this.valueTen = valueTen;
    }

    public void setValueEleven(String valueEleven) {
        this.valueEleven = valueEleven;
    }

    public void setValueTwelve(String valueTwelve) {
        this.valueTwelve = valueTwelve;
    }

    public String getValueFourteen() {
        return valueFourteen;
    }

    public String getValueFour() {
        return valueFour;
    }

    public String getValueFive() {
        return valueFive;
    }

    public String getValueOne() {
        return valueOne;
    }

    public String getValueTwo() {
        return valueTwo;
    }

    public String getValueThree() {
        return valueThree;
    }

    public String getValueThirteen() {
        return valueThirteen;
    }

    public String getValueSix() {
        return valueSix;
    }

    public String getValueSeven() {
        return valueSeven;
    }

    public String getValueSixteen() {
        return valueSixteen;
    }

    public String getValueEight() {
        return valueEight;
    }

    public String getValueNine() {
        return valueNine;
    }

    public String getValueFifteen() {
        return valueFifteen;
    }

    public String getValueTen() {
        return valueTen;
    }

    public String getValueEleven() {
        return valueEleven;
    }

    public String getValueTwelve() {
        return valueTwelve;
    }


    public void setValueFourteen(String valueFourteen) {
        this.valueFourteen = valueFourteen;
    }

    public void setValueFour(String valueFour) {
        this.valueFour = valueFour;
    }

    public void setValueFive(String valueFive) {
        this.valueFive = valueFive;
    }

    public void setValueOne(String valueOne) {
        this.valueOne = valueOne;
    }



    public void setValueTwo(String valueTwo) {
        this.valueTwo = valueTwo;
    }

    public void setValueThree(String valueThree) {
        this.valueThree = valueThree;
    }

    public void setValueThirteen(String valueThirteen) {
        this.valueThirteen = valueThirteen;
    }

    public void setValueSix(String valueSix) {
        this.valueSix = valueSix;
    }

    public void setValueSeven(String valueSeven) {
        this.valueSeven = valueSeven;
    }

    public void setValueSixteen(String valueSixteen) {
        this.valueSixteen = valueSixteen;
    }
}
