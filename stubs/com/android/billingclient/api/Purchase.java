// Stand-in for Google Play Billing: a purchase the user made. The stand-in client never hands one out.
package com.android.billingclient.api;

import java.util.ArrayList;

public abstract class Purchase {
    public abstract ArrayList<String> getSkus();

    public abstract int getPurchaseState();

    public abstract String getOriginalJson();

    public abstract String getSignature();

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
    }
}
