/*
 * Offers a single in-app product for purchase through the Play Billing library. onCreate binds
 * views and, through initBilling, wires the back button and builds a BillingClient with pending
 * purchases enabled and this activity as purchase listener. It then starts the connection, whose
 * result goes to BillingConnectionListener. The purchase button queries the product's details only
 * while the client reports ready, and that reply goes to SkuDetailsCallback. Purchase results
 * arrive in onPurchasesUpdated.
 */
package com.privifen.AppRanker.activities;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.privifen.AppRanker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PurchaseActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    RecyclerView recyclerView;
    ArrayList<SkuDetails> skuList;
    Button purchaseButton;
    ImageView backButton;
    BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.purchase_layout);
        initViews();
        setupUi();
        setPurchaseListener();

    }
    private void setPurchaseListener() {
        purchaseButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(PurchaseActivity.this, R.anim.model_in);
            purchaseButton.startAnimation(anim);
            // isReady is false until the connection started in initBilling has been set up, so an
            // early tap only shows the toast.
            if (billingClient.isReady()) {
                SkuDetailsParams.Builder params =
                        SkuDetailsParams.newBuilder();
                // One product id is queried, and type "inapp" asks for a one-time product rather
                // than a subscription.
                params.setSkusList(Arrays.asList("purchase_app_rankers"));
                params.setType("inapp");
                SkuDetailsParams flowParams = params.build();
                billingClient.querySkuDetailsAsync(flowParams, new SkuDetailsCallback(this));
            } else {
                Toast.makeText(PurchaseActivity.this, "Billing is not ready", Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void setupUi() {


    }

    private void initViews() {
        purchaseButton = (Button) findViewById(R.id.btn_purchase);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        backButton = (ImageView) findViewById(R.id.back);
        skuList = new ArrayList<>();
        initBilling();


    }

    /**
     * Called from initViews, so the back button and billing client exist before
     * setPurchaseListener reads billingClient.
     */
    private void initBilling() {
        backButton.setOnClickListener(view -> {
            Animation anim = AnimationUtils.loadAnimation(PurchaseActivity.this, R.anim.model_in);
            backButton.startAnimation(anim);

            overridePendingTransition(R.anim.slide_out, R.anim.slide_in);
            finish();
        });
        BillingClient.Builder b = BillingClient.newBuilder(this);
        // The Billing library requires this call before build().
        b.enablePendingPurchases();
        b.setListener(this);
        billingClient = b.build();
        billingClient.startConnection(new BillingConnectionListener(this));
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Toast.makeText(this, billingResult.b() + " Purchase item", Toast.LENGTH_SHORT).show();
    }
}
