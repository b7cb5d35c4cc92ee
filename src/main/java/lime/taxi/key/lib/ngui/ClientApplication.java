/*
 * Keeps the Application in a static field from onCreate on, so getInstance() returns null until
 * the system has run onCreate, and then creates the notification channels.
 */
package lime.taxi.key.lib.ngui;

import android.app.Application;

import app.notify.NotificationHelper;

/**
 * The running application: keeps its instance for getInstance() and creates the notification
 * channels before anything is posted.
 */
public class ClientApplication extends Application {
    private static ClientApplication instance;

    public static ClientApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NotificationHelper.createNotificationChannels(this);
    }
}
