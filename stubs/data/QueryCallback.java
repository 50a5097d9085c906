// Stand-in for the Mobile Ads SDK's query generation callback (library code, not the app's).
package data;

public interface QueryCallback {
    void onSuccess(String query);
}
