// Stand-in for the value listener of the remote ad-unit id database (Firebase Realtime Database, not
// served), see f_2: a(c_2) = cancelled/error, b(b_2) = data.
package e.d.d.m;

public interface j_2 {
    void a(c_2 error);

    void b(b_2 snapshot);
}
