package org.briradex.aepslib.apiService.Body;

/**
 * Request body of getcpdetailsSDK: the partner's user id and app token.
 */
public class AepsAuthorizedClientBody {

    private String userid;
    private String appToken;

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }
}
