package org.briradex.aepslib.apiService.DataModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model with capitalized keys. CustName, Mantra, Morpho and SecuGen are independent strings,
 * and any of them may be null when the server omits it, so check each one separately.
 */
public class FingerprintResponse {

    @SerializedName("Message")
    @Expose
    private String message;
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;
    @SerializedName("CustName")
    @Expose
    private String custName;
    @SerializedName("Mantra")
    @Expose
    private String mantra;
    @SerializedName("Morpho")
    @Expose
    private String morpho;
    @SerializedName("SecuGen")
    @Expose
    private String secuGen;

    public String getCustName() {
        return custName;
    }

    public String getMantra() {
        return mantra;
    }

    public String getMessage() {
        return message;
    }

    public String getMorpho() {
        return morpho;
    }

    public String getSecuGen() {
        return secuGen;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setMantra(String mantra) {
        this.mantra = mantra;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMorpho(String morpho) {
        this.morpho = morpho;
    }

    public void setSecuGen(String secuGen) {
        this.secuGen = secuGen;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

}
