/*
 * Lets a client bound in the same process reach the ScreenController service directly through
 * getService.
 */
package evlenor.water.drop.lock.screen;

import android.os.Binder;

public class LocalBinder extends Binder {
    final ScreenController service;

    public LocalBinder(ScreenController service) {
        this.service = service;
    }

    public ScreenController getService() {
        return this.service;
    }
}
