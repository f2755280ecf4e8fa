/*
 * Holds one state entry as Gson binds it: a boxed Integer id from stateid and a name from
 * statename, each left null when its key is missing.
 */
package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateInfo {
    @SerializedName("stateid")
    @Expose
    private Integer stateId;
    @SerializedName("statename")
    @Expose
    private String stateName;

    public Integer getStateId() {
        return stateId;
    }

    public String getStateName() {
        return stateName;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }
}
