package dialogs

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/** The user's consent to ads (Google UMP), which ad slots check before they request an ad. One per process. */
class GAdsConsent private constructor(context: Context) {
    val consentInformation: ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    companion object {
        @Volatile
        private var instance: GAdsConsent? = null

        fun getOrCreate(context: Context): GAdsConsent =
            instance ?: synchronized(this) {
                instance ?: GAdsConsent(context.applicationContext).also { instance = it }
            }

        fun from(context: Context): GAdsConsent = getOrCreate(context)
    }
}
