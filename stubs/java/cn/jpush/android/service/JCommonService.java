// Stand-in for the JPush Android client's JCommonService (cn.jpush.android.service). Not the real
// library: a push service is not rebuilt here, so this is a plain service that does nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
