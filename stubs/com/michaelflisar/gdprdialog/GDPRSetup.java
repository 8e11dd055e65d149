package com.michaelflisar.gdprdialog;

import com.consent.gdpr.ConsentLanguage;

/**
 * Plain stand-in for the GDPR dialog library's setup (the library is not served by the package
 * registries): what the consent question names and offers. The one-letter setters are the names
 * the app calls.
 */
public class GDPRSetup {
    private final GDPRNetwork[] networks;
    private String policyUrl = null;
    private boolean allowNonPersonalized = false;
    private boolean shortQuestion = false;
    private boolean explicitAgeConfirmation = false;
    private boolean allowNoConsent = false;
    private boolean forceSelection = false;
    private ConsentLanguage language = ConsentLanguage.DEFAULT;
    private int theme = 0;

    public GDPRSetup(GDPRNetwork... networks) {
        this.networks = networks;
    }

    /** The privacy policy address named in the question. */
    public GDPRSetup F(String policyUrl) { this.policyUrl = policyUrl; return this; }

    /** Offers consent to non-personalised use only. */
    public GDPRSetup x(boolean allow) { this.allowNonPersonalized = allow; return this; }

    /** Asks without listing the networks. */
    public GDPRSetup E(boolean shortQuestion) { this.shortQuestion = shortQuestion; return this; }

    public GDPRSetup z(ConsentLanguage language) { this.language = language; return this; }

    /** Asks the user to confirm being old enough to consent. */
    public GDPRSetup y(boolean explicitAgeConfirmation) { this.explicitAgeConfirmation = explicitAgeConfirmation; return this; }

    /** Offers declining. */
    public GDPRSetup B(boolean allow) { this.allowNoConsent = allow; return this; }

    /** The dialog's theme. */
    public GDPRSetup A(int theme) { this.theme = theme; return this; }

    /** The question can't be dismissed without an answer. */
    public GDPRSetup G(boolean force) { this.forceSelection = force; return this; }

    public GDPRNetwork[] getNetworks() { return networks; }
    public String getPolicyUrl() { return policyUrl; }
    public boolean allowNonPersonalized() { return allowNonPersonalized; }
    public boolean isShortQuestion() { return shortQuestion; }
    public boolean isExplicitAgeConfirmation() { return explicitAgeConfirmation; }
    public boolean allowNoConsent() { return allowNoConsent; }
    public boolean isForceSelection() { return forceSelection; }
    public ConsentLanguage getLanguage() { return language; }
    public int getTheme() { return theme; }
}
