/*
 * Keeps a service list and a biller list of BankListResponse.BankEntry items in one shared
 * instance, so one screen can store a fetched list and another can read it.
 */
package org.briradex.aepslib.other;

import java.util.ArrayList;

import org.briradex.aepslib.apiService.DataModel.BankListResponse;

public class ServiceListHolder {

    public static ServiceListHolder instance=new ServiceListHolder();

    ArrayList<BankListResponse.BankEntry> serviceList;
    ArrayList<BankListResponse.BankEntry> billerList;
    /**
     * Both lists are null until their setters run, and the setters store the caller's list itself,
     * so later changes to that list show up here.
     */
    public static ServiceListHolder getInstance(){

        if(instance==null){
            instance=new ServiceListHolder();
        }
        return instance;
    }

    public ArrayList<BankListResponse.BankEntry> getServiceList() {
        return serviceList;
    }

    public ArrayList<BankListResponse.BankEntry> getBillerList() {
        return billerList;
    }

    public void setServiceList(ArrayList<BankListResponse.BankEntry> serviceList) {
        this.serviceList = serviceList;
    }

    public void setBillerList(ArrayList<BankListResponse.BankEntry> billerList) {
        this.billerList = billerList;
    }


}
