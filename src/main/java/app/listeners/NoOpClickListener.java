/*
 * Single shared click handler whose onClick does nothing; setting INSTANCE on a view makes it
 * clickable without any action.
 */
package app.listeners;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
  public static final NoOpClickListener INSTANCE = new NoOpClickListener();

  @Override
  public final void onClick(View v) {
  }
}
