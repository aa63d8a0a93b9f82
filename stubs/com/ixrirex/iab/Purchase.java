// Part of the stand-in for Google Play billing (see IabHelper): one paid purchase of a SKU.
package com.ixrirex.iab;

/**
 * Holds only the SKU, without the order ID or token of a Play purchase.
 */
public class Purchase {
    private final String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
