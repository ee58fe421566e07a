/*
 * Stores the last received install referrer URL in a static volatile field, so it is visible
 * across threads and each call overwrites it.
 */
package referral;

/**
 * Receives the install referrer URL and keeps it.
 */
public class ReferralCallback {

    public static volatile String referrerUrl;

    public static void onReceiveReferrerUrl(String url) {
        referrerUrl = url;
    }
}
