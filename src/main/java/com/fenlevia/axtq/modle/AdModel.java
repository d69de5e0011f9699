/*
 * Plain data for one ad slot: ids, two position strings, a reserve price and a channel number. It
 * has no logic beyond accessors and a log string.
 */
package com.fenlevia.axtq.modle;

public class AdModel {

    /**
     * The int fields read 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int adId;
    private String position;
    private String adPosition;
    private int bidReservePrice;
    private String positionId;
    private int channel;

    public String getAdPosition() {
        return adPosition;
    }

    public void setAdPosition(String adPosition) {
        this.adPosition = adPosition;
    }

    public int getBidReservePrice() {
        return bidReservePrice;
    }

    public void setBidReservePrice(int bidReservePrice) {
        this.bidReservePrice = bidReservePrice;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getAdId() {
        return adId;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public int getChannel() {
        return channel;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    @Override
    public String toString() {
        // Prints only adId, positionId and bidReservePrice, e.g. adId 3, positionId p and price 10
        // give " { adId:3;positionId：p;bidReservePrice：10 }".
        return " { adId:" + adId + ";positionId：" + positionId + ";bidReservePrice：" + bidReservePrice + " }";
    }
}
