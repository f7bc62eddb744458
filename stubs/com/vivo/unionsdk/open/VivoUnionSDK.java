// Stand-in for the vivo union SDK, which is not available here: only the members this project calls.
package com.vivo.unionsdk.open;

import android.content.Context;

public class VivoUnionSDK {
    public static void onPrivacyAgreed(Context context) {
    }
}
