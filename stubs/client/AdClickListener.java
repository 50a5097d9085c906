// Stand-in for the Mobile Ads SDK's ad click listener (library code, not the app's).
package client;

public interface AdClickListener {
    void onAdClicked();
}
