/*
 * Offers the yearly and monthly premium subscriptions and leaves for the membership info screen
 * once a valid purchase is reported. onCreate binds the views, attaches this activity to the
 * application's store, registers it as a listener, asks for a billing refresh and draws the prices
 * from whatever product details the store already holds. The store later calls onPurchasesChanged,
 * which redraws the prices and either shows a no-purchase toast or, for a valid purchase,
 * unregisters, opens the info screen and finishes. The purchase and refresh buttons check
 * connectivity first, and onDestroy undoes the listener and the attachment.
 */
package com.calvalia.videokit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import app.billing.BillingProvider;
import app.billing.Purchase;
import app.calvalia.core.MembershipNavigator;
import app.navigation.AppNavigator;
import app.util.AppLog;
import app.util.NetworkUtils;

import com.billing.IProductDetails;
import com.calvalia.R;
import com.calvalia.CalvaLiaApplication;
import com.util.activity.NoStatusBarActivity;

import java.util.List;

public class CalvaLiaPremiumMembershipActivity extends NoStatusBarActivity implements BillingProvider.Listener {

  public android.widget.TextView termsOfServiceView;
  public TextView annualPriceView;
  public TextView monthlyPriceView;
  public TextView subsExplanationView;
  public ImageButton settingsButton;
  /**
   * Both purchase buttons start with the layout's visibility. updatePremiumPrices shows a button
   * only when its product has a non-empty price and hides it when the product details are null.
   */
  public View yearlyButton;
  public View monthlyButton;

  public final void initBackButton() {
    View view = findViewById(R.id.premium_membership_back_button);
    view.setOnClickListener(touchedView -> {
      onBackButtonClicked(touchedView);
    });
  }

  private void onBackButtonClicked(View view) {
    finish();
  }

  @Override
  public void onPurchasesChanged(List<Purchase> purchases) {
    AppLog.d("CalvaLiaPremiumMembershipActivity.onPurchasesUpdated");
    if (purchases != null) {
      for (Purchase purchase : purchases) {
        AppLog.d("CalvaLiaPremiumMembershipActivity.onPurchasesUpdated, purchase: " + purchase.toString());
      }
    }
    refreshPrices();
    // This test reads the store's own state, not the purchases argument. A callback carrying
    // purchases still gets the toast if the store reports no premium and an empty purchase list.
    if (!CalvaLiaApplication.getAppStore().isPremiumPurchased() && CalvaLiaApplication.getAppStore().getPurchaseList().isEmpty()) {
      Toast.makeText(this, getString(R.string.NO_PURHCASE_TEXT), Toast.LENGTH_LONG).show();
    } else if (purchases != null && purchases.size() > 0) {
      for (Purchase purchase : purchases) {
        AppLog.d("CalvaLiaPremiumMembershipActivity.onPurchasesUpdated, purchase: " + purchase.toString());
        // Any valid purchase sends the user to the membership info screen. The listener is
        // removed before finishing so this closing screen gets no further updates.
        if (purchase.isValid()) {
          CalvaLiaApplication.getAppStore().removeListener(this);
          new MembershipNavigator().openMembershipInfo(this);
          finish();
        }
      }
    } else {
      Toast.makeText(this, getString(R.string.NO_PURHCASE_TEXT), Toast.LENGTH_LONG).show();
    }
  }

  public final void startYearlyPurchase() {
    // Both purchase methods pass the store's current product details and the "subs" type, so the
    // flow uses whatever details the last billing refresh produced.
    CalvaLiaApplication.getAppStore().launchSubscriptionFlow(this, CalvaLiaApplication.getAppStore().getYearlyProductDetails(), "subs");
  }

  public final void startMonthlyPurchase() {
    CalvaLiaApplication.getAppStore().launchSubscriptionFlow(this, CalvaLiaApplication.getAppStore().getMonthlyProductDetails(), "subs");
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is forwarded to the store after super, whatever its request code, and the store
    // decides which results it handles.
    CalvaLiaApplication.getAppStore().onActivityResult(this, requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_calvalia_pro_membership);

    initBackButton();
    termsOfServiceView = findViewById(R.id.termsOfService);
    annualPriceView = findViewById(R.id.annual_price);
    monthlyPriceView = findViewById(R.id.monthly_price);
    yearlyButton = findViewById(R.id.yearlySubscriptionButton);
    monthlyButton = findViewById(R.id.monthlyButton);
    subsExplanationView = findViewById(R.id.subs_explanation);

    AppLog.d("CalvaLiaPremiumMembershipActivity.onCreate attaching activity");
    // Attaching and registering come before the refresh so that purchase updates it produces reach
    // onPurchasesChanged here. The prices are then drawn at once from the details the store
    // already has.
    CalvaLiaApplication.getAppStore().attachActivity(this);
    CalvaLiaApplication.getAppStore().addListener(this);
    CalvaLiaApplication.getAppStore().refreshBilling();
    refreshPrices();
    settingsButton = findViewById(R.id.alvovan_home_settings);

    yearlyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (NetworkUtils.isOnline(CalvaLiaPremiumMembershipActivity.this)) {
          startYearlyPurchase();
        } else {
          Toast.makeText(CalvaLiaPremiumMembershipActivity.this, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
        }
      }
    });
    monthlyButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppLog.d("CalvaLiaPremiumMembershipActivity.MonthlyButton.onClick");
        if (NetworkUtils.isOnline(CalvaLiaPremiumMembershipActivity.this)) {
          startMonthlyPurchase();
        } else {
          Toast.makeText(CalvaLiaPremiumMembershipActivity.this, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
        }
      }
    });
    // Despite its field name, this button re-runs the billing refresh. Any resulting purchase
    // update arrives through onPurchasesChanged.
    settingsButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NetworkUtils.isOnline(CalvaLiaPremiumMembershipActivity.this)) {
          refreshBilling();
        } else {
          Toast.makeText(CalvaLiaPremiumMembershipActivity.this, R.string.NO_INTERNET_CONNECTION, Toast.LENGTH_LONG).show();
        }
      }
    });

    termsOfServiceView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openTermsOfService();
      }
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Mirrors the attach and addListener calls in onCreate. onPurchasesChanged may already have
    // removed the listener before finishing.
    CalvaLiaApplication.getAppStore().removeListener(this);
    CalvaLiaApplication.getAppStore().detachActivity(this);
  }

  public final void refreshBilling() {
    CalvaLiaApplication.getAppStore().refreshBilling();
  }

  public final void openTermsOfService() {
    AppNavigator.openTermsOfService(this);
  }

  /**
   * Each product is handled on its own. Example: yearly details with price "$9.99" set the annual
   * text to "$9.99 / " plus YEAR_TEXT and show the yearly button. If the monthly details are null,
   * the monthly button is hidden and the terms text keeps its previous value.
   */
  public final void updatePremiumPrices() {
    AppLog.d("CalvaLiaPremiumMembershipActivity.updatePremiumPrices");
    String yearlyPrice = "";
    String monthlyPrice = "";

    IProductDetails yearlyPremiumProductDetails = CalvaLiaApplication.getAppStore().getYearlyProductDetails();
    if (yearlyPremiumProductDetails != null) {
      // An empty price still writes the text but leaves the button and the explanation at their
      // current visibility.
      if (!yearlyPremiumProductDetails.getPrice().isEmpty()) {
        yearlyButton.setVisibility(View.VISIBLE);
        subsExplanationView.setVisibility(View.VISIBLE);
      }
      AppLog.d("CalvaLiaPremiumMembershipActivity.updatePrices,YearlyPremiumSubscription price: " + yearlyPremiumProductDetails.getPrice());
      yearlyPrice = yearlyPremiumProductDetails.getPrice();
      annualPriceView.setText(yearlyPrice + " / " + getString(R.string.YEAR_TEXT));
    } else {
      AppLog.w("CalvaLiaPremiumMembershipActivity.updatePrices, cannot get YearlyPremiumSubscription product details!");
      // Only the button is hidden here. The explanation view stays as it was, since the other
      // product may still show it.
      yearlyButton.setVisibility(View.GONE);
    }

    IProductDetails monthlyPremiumProductDetails = CalvaLiaApplication.getAppStore().getMonthlyProductDetails();
    if (monthlyPremiumProductDetails != null) {
      if (!monthlyPremiumProductDetails.getPrice().isEmpty()) {
        monthlyButton.setVisibility(View.VISIBLE);
        subsExplanationView.setVisibility(View.VISIBLE);
      }
      monthlyPrice = monthlyPremiumProductDetails.getPrice();
      monthlyPriceView.setText(monthlyPrice + " / " + getString(R.string.MONTH_TEXT));
      AppLog.d("CalvaLiaPremiumMembershipActivity.updatePrices, MonthlyPremiumSubscription price: " + monthlyPremiumProductDetails.getPrice());
    } else {
      AppLog.w("CalvaLiaPremiumMembershipActivity.updatePrices, cannot get MonthlyPremiumSubscription product details!");
      monthlyButton.setVisibility(View.GONE);
    }

    // Each local still holds its starting literal when its details were null, so the terms are
    // formatted only after both branches have read a price.
    if (yearlyPrice != "" && monthlyPrice != "") {
      subsExplanationView.setText(String.format(getString(R.string.SUBSCRIPTION_TERMS_TEXT), yearlyPrice, monthlyPrice));
    }
  }

  /**
   * Called from onCreate and from every purchase update, so the prices follow the store's latest
   * product details.
   */
  public final void refreshPrices() {
    updatePremiumPrices();
  }
}
