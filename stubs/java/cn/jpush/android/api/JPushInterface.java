// Stand-in for the JPush Android client's JPushInterface (cn.jpush.android.api). Not the real
// library: a push service is not rebuilt here, so nothing goes over the network; it only keeps
// the alias the app sets.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String sAlias;

    /**
     * Keeps alias as this device's push alias; sequence only tags the request.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        // Unlike JPush, no alias result comes back to a receiver.
        sAlias = alias;
    }

}
