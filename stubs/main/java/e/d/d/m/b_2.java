// Stand-in for a snapshot of the remote ad-unit id database (Firebase Realtime Database, not served),
// see f_2: b(key) gives the value stored under key. The stand-in never makes one.
package e.d.d.m;

public interface b_2 {
    String b(String key);
}
