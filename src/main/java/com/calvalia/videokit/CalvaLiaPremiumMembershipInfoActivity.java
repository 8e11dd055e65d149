/*
 * Shows the user's current subscription (order id, purchase time in UTC and plan type) and offers
 * to move to the other plan. loadPurchaseInfo hides the plan controls and reads the store's
 * purchase list. It shows an active purchase in preference to a canceled one, or attaches and asks
 * the store to refresh when the list is empty. Purchase updates from the store re-run that load on
 * the UI thread. showActivePurchase stores the shown purchase in yearlyPurchase or
 * monthlyPurchase, and the two start methods use that field to choose between launchPurchaseFlow
 * with the existing purchase and a plain launchSubscriptionFlow.
 */
package com.calvalia.videokit;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.billing.BillingProvider;
import app.billing.Purchase;
import app.navigation.AppNavigator;
import app.util.AppLog;

import com.billing.IProductDetails;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import com.util.activity.NoStatusBarActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CalvaLiaPremiumMembershipInfoActivity extends NoStatusBarActivity implements BillingProvider.Listener {

  public TextView orderIdView;
  public TextView purchaseTimeView;
  public TextView termsOfServiceButton;
  public TextView subscriptionTypeView;
  public View yearlyButton;
  public View monthlyButton;

  public TextView monthlyPriceView;
  public TextView annualPriceView;
  public View orderDetailsCard;
  public TextView subsExplanationView;

  /**
   * Both stay null until showActivePurchase runs. A purchase with sku "sku_calvalia_premium" fills
   * yearlyPurchase and one with "sku_calvalia_premium_yearly" fills monthlyPurchase. Each button
   * handler reads the field of its own name.
   */
  public Purchase monthlyPurchase = null;
  public Purchase yearlyPurchase = null;

  public final void initBackButton() {
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.initBackButton");
    View view = findViewById(R.id.pro_member_info_back_button);
    view.setOnClickListener(touchedView -> {
      onBackButtonClicked(touchedView);
    });
  }

  private void onBackButtonClicked(View view) {
    finish();
  }

  private void refreshPurchaseInfo() {
    loadPurchaseInfo();
  }

  @Override
  public void onPurchasesChanged(List<Purchase> purchases) {
    // The view updates are posted to the main thread, so they run there whichever thread the store
    // calls back on.
    this.runOnUiThread(() -> {
      refreshPurchaseInfo();
    });
  }

  public final void loadPurchaseInfo() {
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.getPurchaseInfo");
    // Every load starts with all plan controls hidden. showActivePurchase then re-shows only the
    // other plan's button, so nothing from an earlier render lingers.
    monthlyButton.setVisibility(View.GONE);
    yearlyButton.setVisibility(View.GONE);
    subsExplanationView.setVisibility(View.GONE);
    this.findViewById(R.id.other_subscriptions).setVisibility(View.GONE);
    Purchase activePurchase = null;
    Purchase canceledPurchase = null;
    List<Purchase> allPurchases = CalvaLiaApplication.getAppStore().getPurchaseList();

    if (allPurchases == null || allPurchases.isEmpty()) {
      AppLog.w("CalvaLiaPremiumMembershipInfoActivity.getPurchaseInfo, no purchase!");
      // The store is attached only on this path. The screen stays blank until a later purchase
      // update calls this method again through onPurchasesChanged.
      CalvaLiaApplication.getAppStore().attachActivity(this);
      CalvaLiaApplication.getAppStore().refreshBilling();
      return;
    }

    // Later entries overwrite earlier ones and null entries are skipped. Example: [active A,
    // canceled B, active C] leaves activePurchase = C and canceledPurchase = B.
    for (Purchase p : allPurchases) {
      if (p != null) {
        if (p.isActive()) {
          activePurchase = p;
        } else {
          canceledPurchase = p;
        }
      }
    }
    // An active purchase wins over a canceled one. If every entry was null, neither view is filled
    // and the controls stay hidden.
    if (activePurchase != null) {
      showActivePurchase(activePurchase);
    } else if (canceledPurchase != null) {
      showCanceledPurchase(canceledPurchase);
    }
  }

  public final void startMonthlySubscription() {
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.initMonthlySubscription");
    // With a stored active purchase, the flow gets that purchase together with the monthly
    // details. Otherwise it starts a new subscription.
    if (monthlyPurchase != null && monthlyPurchase.isActive()) {
      CalvaLiaApplication.getAppStore().launchPurchaseFlow(this, CalvaLiaApplication.getAppStore().getMonthlyProductDetails(), monthlyPurchase, "subs");
    } else {
      CalvaLiaApplication.getAppStore().launchSubscriptionFlow(this, CalvaLiaApplication.getAppStore().getMonthlyProductDetails(), "subs");
    }
  }

  public final void setupTermsOfServiceListener() {
    termsOfServiceButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppNavigator.openTermsOfService(CalvaLiaPremiumMembershipInfoActivity.this);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.onCreate");
    setContentView(R.layout.activity_premium_membership_info);

    initBackButton();
    orderIdView = findViewById(R.id.order_id_value);
    purchaseTimeView = findViewById(R.id.purchase_time_value);
    termsOfServiceButton = findViewById(R.id.termsOfService);
    subscriptionTypeView = findViewById(R.id.subscription_type_value);
    yearlyButton = findViewById(R.id.yearlySubscriptionButton);
    monthlyButton = findViewById(R.id.monthlyButton);

    monthlyPriceView = findViewById(R.id.monthly_price);
    annualPriceView = findViewById(R.id.annual_price);
    orderDetailsCard = findViewById(R.id.order_details_card);
    subsExplanationView = findViewById(R.id.subs_explanation);

    // Runs before the button listeners and before addListener, so the first render uses whatever
    // list the store holds at this moment.
    loadPurchaseInfo();
    setupTermsOfServiceListener();

    initBackButton();
    yearlyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startYearlySubscription();
      }
    });
    monthlyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startMonthlySubscription();
      }
    });
    // Registered last. Purchase updates after this point reload the screen, and onDestroy removes
    // the registration.
    CalvaLiaApplication.getAppStore().addListener(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    CalvaLiaApplication.getAppStore().removeListener(this);
    CalvaLiaApplication.getAppStore().detachActivity(this);
  }

  public final void startYearlySubscription() {
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.initYearlySubscription");
    if (yearlyPurchase != null && yearlyPurchase.isActive()) {
      CalvaLiaApplication.getAppStore().launchPurchaseFlow(this, CalvaLiaApplication.getAppStore().getYearlyProductDetails(), yearlyPurchase, "subs");
    } else {
      CalvaLiaApplication.getAppStore().launchSubscriptionFlow(this, CalvaLiaApplication.getAppStore().getYearlyProductDetails(), "subs");
    }
  }

  public final void showActivePurchase(Purchase purchase) {
    orderIdView.setText(purchase.getOrderId());
    // getPurchaseTime is read as milliseconds since the epoch and formatted in UTC. For example, 0
    // renders as "01/01/1970 00:00:00".
    Date date = new Date(purchase.getPurchaseTime());
    DateFormat sdf;
    sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
    String purchaseTime = sdf.format(date);
    purchaseTimeView.setText(purchaseTime);
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.showActivePurchaseDetails: " + purchase.toString());

    // The sku must match exactly. A purchase with any other sku gets its order id and time filled
    // but no type label, no plan button and no stored purchase field.
    if (purchase.getSku().contentEquals("sku_calvalia_premium")) {
      subscriptionTypeView.setText(getString(R.string.MONTHLY_PREMIUM_SUBS));
      IProductDetails yearlySkuDetail = CalvaLiaApplication.getAppStore().getYearlyProductDetails();
      IProductDetails monthlySkuDetail = CalvaLiaApplication.getAppStore().getMonthlyProductDetails();
      if (yearlySkuDetail != null) {
        this.findViewById(R.id.other_subscriptions).setVisibility(View.VISIBLE);

        yearlyButton.setVisibility(View.VISIBLE);
        // The price is shown as given, without the period suffix. The terms text is formatted only
        // when both products' details exist.
        annualPriceView.setText(yearlySkuDetail.getPrice());
        subsExplanationView.setVisibility(View.VISIBLE);
        if (monthlySkuDetail != null) {
          subsExplanationView.setText(String.format(getString(R.string.SUBSCRIPTION_TERMS_TEXT), yearlySkuDetail.getPrice(), monthlySkuDetail.getPrice()));
        }
      } else {
        AppLog.w("CalvaLiaPremiumMembershipInfoActivity yearlySkuDetails is null!");
      }
      // Stored so that startYearlySubscription takes its launchPurchaseFlow branch while this
      // purchase is active.
      yearlyPurchase = purchase;
    } else if (purchase.getSku().contentEquals("sku_calvalia_premium_yearly")) {
      subscriptionTypeView.setText(getString(R.string.YEARLY_PREMIUM_SUBS));
      IProductDetails monthlySkuDetail = CalvaLiaApplication.getAppStore().getMonthlyProductDetails();
      IProductDetails yearlySkuDetail = CalvaLiaApplication.getAppStore().getYearlyProductDetails();
      if (monthlySkuDetail != null) {
        this.findViewById(R.id.other_subscriptions).setVisibility(View.VISIBLE);
        monthlyButton.setVisibility(View.VISIBLE);
        monthlyPriceView.setText(monthlySkuDetail.getPrice());
        subsExplanationView.setVisibility(View.VISIBLE);
        if (yearlySkuDetail != null) {
          subsExplanationView.setText(String.format(getString(R.string.SUBSCRIPTION_TERMS_TEXT), yearlySkuDetail.getPrice(), monthlySkuDetail.getPrice()));
        }
      } else {
        AppLog.w("CalvaLiaPremiumMembershipInfoActivity monthlySkuDetails is null!");
      }
      monthlyPurchase = purchase;
    }
  }

  /**
   * Repeats the order and time display, then hides the plan controls and turns the
   * other_subscriptions view into a red cancel notice. The type label and both purchase fields are
   * left as they were.
   */
  public final void showCanceledPurchase(Purchase purchase) {
    AppLog.d("CalvaLiaPremiumMembershipInfoActivity.showCanceledPurchaseDetails: " + purchase.toString());
    orderIdView.setText(purchase.getOrderId());
    Date date = new Date(purchase.getPurchaseTime());
    DateFormat sdf;
    sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    sdf.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
    String purchaseTime = sdf.format(date);
    purchaseTimeView.setText(purchaseTime);
    monthlyButton.setVisibility(View.GONE);
    yearlyButton.setVisibility(View.GONE);
    subsExplanationView.setVisibility(View.GONE);
    TextView otherSubs = this.findViewById(R.id.other_subscriptions);
    otherSubs.setVisibility(View.VISIBLE);
    otherSubs.setTextColor(Color.RED);
    otherSubs.setText("This purchase has been canceled!");
  }
}
