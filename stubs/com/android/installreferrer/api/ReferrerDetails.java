package com.android.installreferrer.api;

/**
 * Stand-in for the app store's install referrer details: the referrer URL of the install.
 */
public class ReferrerDetails {

    private final String installReferrer;

    /**
     * Takes a string, unlike the library's, which takes a Bundle.
     */
    public ReferrerDetails(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public String getInstallReferrer() {
        return installReferrer;
    }
}
