/*
 * Keeps the full bank list and a separate top-banks list in one shared instance, so one part of
 * the app can store them and another can read them back.
 */
package org.briradex.aepslib.other;

import java.util.ArrayList;

import org.briradex.aepslib.apiService.DataModel.BankInfo;

public class BankListHolder {

    public static BankListHolder instance=new BankListHolder();

    /**
     * Both lists start null, and the setters keep the caller's list itself rather than a copy.
     */
    ArrayList<BankInfo> banks;
    ArrayList<BankInfo> topBanks;
    public static BankListHolder getInstance(){

        if(instance==null){
            instance=new BankListHolder();
        }
        return instance;
    }

    public ArrayList<BankInfo> getBanks() {
        return banks;
    }

    public ArrayList<BankInfo> getTopBanks() {
        return topBanks;
    }

    public void setBanks(ArrayList<BankInfo> banks) {
        this.banks = banks;
    }

    public void setTopBanks(ArrayList<BankInfo> topBanks) {
        this.topBanks = topBanks;
    }

}
