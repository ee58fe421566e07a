package com.android.installreferrer.api;

/**
 * Stand-in for the app store's install referrer listener: told when the connection to the
 * referrer service is set up (response code 0 is OK, 2 is feature not supported) or lost.
 */
public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
