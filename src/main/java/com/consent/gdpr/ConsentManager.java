/*
 * Decides whether the consent question must be shown and, if so, builds and shows it as an alert
 * dialog. showDialog reads the stored answer and calls back onConsentNeeded when it is UNKNOWN,
 * otherwise onConsentInfoUpdated with formShown false. The activity then calls requestConsentForm,
 * whose buttons each go through answer, which stores the choice and calls back
 * onConsentInfoUpdated with formShown true. Both entry points cast the activity to
 * ConsentCallback, so it must implement that interface.
 */
package com.consent.gdpr;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.calvalia.R;
import com.consent.gdpr.request.ConsentRequest;
import com.michaelflisar.gdprdialog.GDPRNetwork;
import com.michaelflisar.gdprdialog.GDPRSetup;

/**
 * Asks the user's consent to the data use of the services in a GDPRSetup, once, and keeps the
 * answer. The activity that asks is the ConsentCallback.
 */
public class ConsentManager {

    public interface ConsentCallback {
        /** No answer is stored yet: the callback asks with requestConsentForm. */
        void onConsentNeeded(ConsentRequest request);

        /** The answer is known, from the store or from the form just shown. */
        void onConsentInfoUpdated(ConsentInfo info, boolean nonPersonalizedConsent, boolean formShown);
    }

    /**
     * Created lazily by getInstance; the manager holds no other state, so every call reads the
     * answer afresh from the preferences.
     */
    private static ConsentManager instance;

    /**
     * synchronized so two threads racing on the first call cannot create two instances.
     */
    public static synchronized ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * Tells the activity the stored answer, or that the question still has to be asked.
     */
    public void showDialog(Activity activity, GDPRSetup setup) {
        ConsentCallback callback = (ConsentCallback) activity;
        // A fresh ConsentInfo reads the preferences now, so an answer saved by an earlier form is
        // seen.
        ConsentInfo info = new ConsentInfo(activity);

        if (info.getStatus() == ConsentStatus.UNKNOWN) {
            // The region is always UNDEFINED here because no region lookup is done;
            // requestConsentForm stores whatever region it is given.
            callback.onConsentNeeded(new ConsentRequest(ConsentRegion.UNDEFINED));
        }
        else {
            // The flag is true only for NON_PERSONAL_CONSENT_ONLY; NO_CONSENT and PERSONAL_CONSENT
            // both give false.
            callback.onConsentInfoUpdated(info, info.getStatus() == ConsentStatus.NON_PERSONAL_CONSENT_ONLY, false);
        }
    }

    /**
     * Shows the question; the answer is stored and handed to the activity.
     */
    public void requestConsentForm(final Activity activity, GDPRSetup setup, final ConsentRegion region) {
        final ConsentCallback callback = (ConsentCallback) activity;

        StringBuilder message = new StringBuilder(activity.getString(R.string.consent_question));
        // The network names are listed one per line under the question unless the setup asks for
        // the short form.
        if (!setup.isShortQuestion()) {
            for (GDPRNetwork network : setup.getNetworks()) {
                message.append("\n- ").append(network.getName());
            }
        }
        if (setup.isExplicitAgeConfirmation()) {
            message.append("\n\n").append(activity.getString(R.string.consent_age_confirmation));
        }
        if (setup.getPolicyUrl() != null) {
            message.append("\n\n").append(activity.getString(R.string.consent_policy, setup.getPolicyUrl()));
        }

        // A theme of 0 means none was set, so the builder's default theme is used.
        AlertDialog.Builder builder = setup.getTheme() != 0
                ? new AlertDialog.Builder(activity, setup.getTheme())
                : new AlertDialog.Builder(activity);
        builder.setTitle(R.string.consent_title);
        builder.setMessage(message);
        // When selection is forced, the dialog cannot be dismissed without a button. If it can be
        // cancelled, cancelling stores no answer and runs no callback, so the next showDialog asks
        // again.
        builder.setCancelable(!setup.isForceSelection());
        // The agree button is always present; the neutral and negative buttons appear only when
        // the setup allows those answers.
        builder.setPositiveButton(R.string.consent_agree, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                answer(activity, callback, ConsentStatus.PERSONAL_CONSENT, region);
            }
        });
        if (setup.allowNonPersonalized()) {
            builder.setNeutralButton(R.string.consent_non_personalized, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    answer(activity, callback, ConsentStatus.NON_PERSONAL_CONSENT_ONLY, region);
                }
            });
        }
        if (setup.allowNoConsent()) {
            builder.setNegativeButton(R.string.consent_decline, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    answer(activity, callback, ConsentStatus.NO_CONSENT, region);
                }
            });
        }
        builder.show();
    }

    private void answer(Activity activity, ConsentCallback callback, ConsentStatus status, ConsentRegion region) {
        // A new ConsentInfo is made per answer; save both writes and rereads, so info already
        // holds the new status when it is handed on.
        ConsentInfo info = new ConsentInfo(activity);
        info.save(status, region);
        callback.onConsentInfoUpdated(info, status == ConsentStatus.NON_PERSONAL_CONSENT_ONLY, true);
    }
}
