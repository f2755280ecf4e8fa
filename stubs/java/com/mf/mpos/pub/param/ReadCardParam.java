// Stand-in for the MoreFun mPOS SDK (com.mf.mpos), which no registry serves: the card-read request.
package com.mf.mpos.pub.param;

import com.mf.mpos.pub.CommEnum;

import java.util.ArrayList;
import java.util.List;

public class ReadCardParam {
    private boolean allowfallback;
    private long amount;
    private String mposFourthLineContent;
    private CommEnum.TRANSTYPE transType = CommEnum.TRANSTYPE.FUNC_SALE;
    private String transName;
    private byte cardTimeout;
    private byte pinMaxLen;
    private byte pinInput;
    private byte requireReturnCardNo;
    private byte emvTransactionType;
    private List tags = new ArrayList();

    public boolean isAllowfallback() { return allowfallback; }
    public void setAllowfallback(boolean allowfallback) { this.allowfallback = allowfallback; }
    public long getAmount() { return amount; }
    public void setAmount(long amount) { this.amount = amount; }
    public String getMposFourthLineContent() { return mposFourthLineContent; }
    public void setMposFourthLineContent(String content) { this.mposFourthLineContent = content; }
    public CommEnum.TRANSTYPE getTransType() { return transType; }
    public void setTransType(CommEnum.TRANSTYPE transType) { this.transType = transType; }
    public String getTransName() { return transName; }
    public void setTransName(String transName) { this.transName = transName; }
    public byte getCardTimeout() { return cardTimeout; }
    public void setCardTimeout(byte cardTimeout) { this.cardTimeout = cardTimeout; }
    public byte getPinMaxLen() { return pinMaxLen; }
    public void setPinMaxLen(byte pinMaxLen) { this.pinMaxLen = pinMaxLen; }
    public byte getPinInput() { return pinInput; }
    public void setPinInput(byte pinInput) { this.pinInput = pinInput; }
    public byte getRequireReturnCardNo() { return requireReturnCardNo; }
    public void setRequireReturnCardNo(byte requireReturnCardNo) { this.requireReturnCardNo = requireReturnCardNo; }
    public byte getEmvTransactionType() { return emvTransactionType; }
    public void setEmvTransactionType(byte emvTransactionType) { this.emvTransactionType = emvTransactionType; }
    public List getTags() { return tags; }
    public void setTags(List tags) { this.tags = tags; }
}
