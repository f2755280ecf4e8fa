package org.briradex.aepslib.apiService.Body;

/**
 * Request body of gateway2ministatement: the fields of AepsCashWithdrawScanBody plus the client
 * reference and udf1-udf4. Gson writes each field under its own name.
 */
public class AepsMiniStatementBody extends AepsCashWithdrawScanBody {

    private String clientRefId;
    private String udf1;
    private String udf2;
    private String udf3;
    private String udf4;

    public void setClientRefId(String clientRefId) {
        this.clientRefId = clientRefId;
    }

    public void setUdf1(String udf1) {
        this.udf1 = udf1;
    }

    public void setUdf2(String udf2) {
        this.udf2 = udf2;
    }

    public void setUdf3(String udf3) {
        this.udf3 = udf3;
    }

    public void setUdf4(String udf4) {
        this.udf4 = udf4;
    }
}
