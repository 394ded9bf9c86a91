// Stand-in for the WindMill ad SDK (an ad service, not served): the price that an adapter bids.
package com.windmill.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) {
        this.price = price;
    }

    public String getPrice() {
        return price;
    }
}
