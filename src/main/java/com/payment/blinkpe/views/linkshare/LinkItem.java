/*
 * Link entry built by Gson, which maps the JSON keys id, name and value onto linkId, name and url;
 * it exposes getters only.
 */
package com.payment.blinkpe.views.linkshare;

import com.google.gson.annotations.SerializedName;

public class LinkItem {
    @SerializedName("id")
    private int linkId;
    @SerializedName("name")
    private String name;
    @SerializedName("value")
    private String url;

    public int getLinkId() {
        return linkId;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }


}
