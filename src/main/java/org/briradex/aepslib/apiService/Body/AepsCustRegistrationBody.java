package org.briradex.aepslib.apiService.Body;

/**
 * Request body of CustRegistration: the CustomersDetailsbyMobile fields and the customer's name.
 */
public class AepsCustRegistrationBody extends AepsCustomersDetailsbyMobileBody {

    private String custname;

    public void setCustname(String custname) {
        this.custname = custname;
    }
}
