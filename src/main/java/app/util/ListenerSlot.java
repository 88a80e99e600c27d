/*
 * Holds one listener under this object's monitor and calls its b() when a new non-null listener is
 * set while ready is true.
 */
package app.util;

import F.c_2;

public final class ListenerSlot {
    public boolean busy;
    public c_2 listener;
    public boolean ready;

    public final void setListener(c_2 listener) {
        synchronized (this) {
            // Wait until a running notification has finished
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again does nothing, and b() is not called.
            if (this.listener == listener) {
                return;
            }
            this.listener = listener;
            if (!this.ready || listener == null) {
                return;
            }
        }
        // Called outside the synchronized block, so the lock is not held while the listener runs.
        listener.b();
    }
}
