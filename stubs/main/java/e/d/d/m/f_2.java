// Stand-in for the remote ad-unit id database (a Firebase Realtime Database, which no registry serves)
// under the obfuscated names SplashActivity uses: f_2 = the database, e = a reference, j_2 = the value
// listener, c_2 = the error, b_2 = the snapshot. There is no server: every listener is answered with
// the cancelled/error callback j_2.a(c_2) on the main looper.
package e.d.d.m;

public class f_2 {

    public static f_2 a() {
        return new f_2();
    }

    public e b() {
        return new e();
    }
}
