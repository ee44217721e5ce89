// Stand-in for Google's User Messaging Platform (com.google.android.ump is not served here). It
// answers as for a user to whom no consent rules apply: consent is not required, so ads may be
// requested (the Google Mobile Ads stand-in then has no fill).
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation NOT_REQUIRED = () -> true;

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return NOT_REQUIRED;
    }
}
