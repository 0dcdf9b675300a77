// Stand-in for JPush (cn.jpush.android.service) written for this project: only the members this app calls. No push connection is made.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's push service; it offers no binding and keeps no work of its own.
 */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
