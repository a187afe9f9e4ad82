/*
 * Declares no members, so it holds no constants or state.
 */
package app.blur.listeners;

public class SharedConstants {
}
