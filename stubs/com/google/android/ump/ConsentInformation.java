// Stand-in for Google's User Messaging Platform (consent for ads; com.google.android.ump is not
// served here): the user's consent state.
package com.google.android.ump;

public interface ConsentInformation {
    boolean canRequestAds();
}
