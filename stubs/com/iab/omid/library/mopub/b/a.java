package com.iab.omid.library.mopub.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Plain stand-in for the Open Measurement SDK inside MoPub (its obfuscated internals are not
 * served by the package registries): the registry of the running ad sessions. The app starts
 * none, so it is empty.
 */
public class a {
    private static final a instance = new a();
    private final ArrayList<com.iab.omid.library.mopub.adsession.a> sessions = new ArrayList<>();

    public static a a() {
        return instance;
    }

    public Collection<com.iab.omid.library.mopub.adsession.a> c() {
        return Collections.unmodifiableCollection(sessions);
    }
}
