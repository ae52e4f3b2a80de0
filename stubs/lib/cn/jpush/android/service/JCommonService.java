// Stand-in for JPush's JCommonService (push service, not served here): the service the app subclasses
// and declares; the stand-in keeps no connection, so it binds to nothing.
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
