// Stand-in for a reference of the remote ad-unit id database (Firebase Realtime Database, not served),
// see f_2: no server, so every listener gets the cancelled/error callback a(c_2) on the main looper.
package e.d.d.m;

import android.os.Handler;
import android.os.Looper;

public class e {

    public e b(String child) {
        return this;
    }

    public void a(final j_2 listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.a(new c_2());
            }
        });
    }
}
