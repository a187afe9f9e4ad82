// Stand-in for the error of the remote ad-unit id database (Firebase Realtime Database, not served),
// see f_2.
package e.d.d.m;

public class c_2 {
}
