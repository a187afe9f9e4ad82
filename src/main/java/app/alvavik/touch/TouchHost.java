/*
 * Lets a touch handler set a numeric mode on the activity hosting it.
 */
package app.alvavik.touch;

public interface TouchHost {
	void setMode(int mode);
}
