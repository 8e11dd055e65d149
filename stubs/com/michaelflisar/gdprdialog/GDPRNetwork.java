package com.michaelflisar.gdprdialog;

/**
 * Plain stand-in for the GDPR dialog library's network entry (the library is not served by the
 * package registries): the name of a service that receives the user's data, shown in the consent
 * question. Only the members the app calls.
 */
public class GDPRNetwork {
    private final String name;

    public GDPRNetwork(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
