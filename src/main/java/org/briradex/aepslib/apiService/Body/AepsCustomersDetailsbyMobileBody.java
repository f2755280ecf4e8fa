/*
 * Four String fields set one at a time; AepsCustRegistrationBody extends this class, so a
 * registration request sends these same keys plus custname.
 */
package org.briradex.aepslib.apiService.Body;

/**
 * Request body of CustomersDetailsbyMobile.
 */
public class AepsCustomersDetailsbyMobileBody {

    private String bcId;
    private String custno;
    private String saltkey;
    private String secretkey;

    public void setBcId(String bcId) {
        this.bcId = bcId;
    }

    public void setCustno(String custno) {
        this.custno = custno;
    }

    public void setSaltkey(String saltkey) {
        this.saltkey = saltkey;
    }

    public void setSecretkey(String secretkey) {
        this.secretkey = secretkey;
    }
}
