// Plain stand-in for Play Billing's BillingClient, which is not served here. It answers unpaid: the connection
// succeeds, product queries return every asked-for product with a price, purchase queries return none and
// launchBillingFlow returns ITEM_UNAVAILABLE, as nothing can be bought. Only a test's own call to
// setPurchasedForTest marks a product as owned; nothing in the app calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ITEM_ALREADY_OWNED = 7;

        private BillingResponseCode() {
        }
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    // The stand-in's price list: every one-time product costs ONE_TIME_PRICE; every subscription has one offer
    // with an introductory month at SUBS_INTRO_PRICE (a quarter of SUBS_PRICE, rounded to the cent: the "75% OFF"
    // that the New Year dialog shows) followed by monthly SUBS_PRICE.
    private static final String CURRENCY = "USD";
    private static final long ONE_TIME_PRICE_MICROS = 4_990_000L;
    private static final long SUBS_INTRO_PRICE_MICROS = 1_250_000L;
    private static final long SUBS_PRICE_MICROS = 4_990_000L;

    // Products a test has marked as owned: product id -> product type.
    private static final Map<String, String> ownedForTest = new LinkedHashMap<>();

    /** For tests only: marks a one-time product as owned. */
    public static void setPurchasedForTest(String productId) {
        synchronized (ownedForTest) {
            ownedForTest.put(productId, ProductType.INAPP);
        }
    }

    /** For tests only: forgets every product marked by setPurchasedForTest. */
    public static void clearPurchasesForTest() {
        synchronized (ownedForTest) {
            ownedForTest.clear();
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept but never called; Play Billing calls it with the purchase results after a billing flow.
     */
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        // Ready is set before the setup callback runs, unlike Play Billing, where isReady turns
        // true only once the connection is made.
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(detailsFor(product.getProductId(), product.getProductType()));
        }
        mainHandler.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        List<Purchase> purchases = new ArrayList<>();
        synchronized (ownedForTest) {
            for (Map.Entry<String, String> owned : ownedForTest.entrySet()) {
                if (owned.getValue().equals(params.getProductType())) {
                    purchases.add(new Purchase(owned.getKey(), Purchase.PurchaseState.PURCHASED,
                            "token-" + owned.getKey(), true));
                }
            }
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Billing is not connected");
        }
        for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
            synchronized (ownedForTest) {
                if (ownedForTest.containsKey(item.getProductDetails().getProductId())) {
                    return result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned");
                }
            }
        }
        return result(BillingResponseCode.ITEM_UNAVAILABLE, "Play Billing is not available, nothing can be bought");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, "")));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static ProductDetails detailsFor(String productId, String productType) {
        if (ProductType.SUBS.equals(productType)) {
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            phases.add(new ProductDetails.PricingPhase(format(SUBS_INTRO_PRICE_MICROS)));
            phases.add(new ProductDetails.PricingPhase(format(SUBS_PRICE_MICROS)));
            List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
            offers.add(new ProductDetails.SubscriptionOfferDetails("offer-" + productId, new ProductDetails.PricingPhases(phases)));
            return new ProductDetails(productId, productType, null, offers);
        }
        return new ProductDetails(productId, productType,
                new ProductDetails.OneTimePurchaseOfferDetails(format(ONE_TIME_PRICE_MICROS)), null);
    }

    private static String format(long micros) {
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.US);
        format.setCurrency(Currency.getInstance(CURRENCY));
        return format.format(micros / 1_000_000.0);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds with no listener and without enablePendingPurchases, and ignores the context,
         * unlike Play Billing, whose build throws IllegalArgumentException in those cases.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
