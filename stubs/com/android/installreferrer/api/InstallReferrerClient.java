package com.android.installreferrer.api;

import android.os.RemoteException;

/**
 * Stand-in for the app store's install referrer service client: it reports the referrer URL that
 * it was given, and throws RemoteException when it was given none, as a lost service would.
 */
public class InstallReferrerClient {

    private final String installReferrer;

    /**
     * Unlike the library's abstract client, which is made through newBuilder, this one takes the
     * referrer directly.
     */
    public InstallReferrerClient(String installReferrer) {
        this.installReferrer = installReferrer;
    }

    public ReferrerDetails getInstallReferrer() throws RemoteException {
        if (installReferrer == null) {
            throw new RemoteException("Install referrer service is not connected");
        }
        return new ReferrerDetails(installReferrer);
    }
}
