/*
 * Callback that is invoked with the View that was clicked.
 */
package listener;

import android.view.View;

public interface ViewListener {

	public void onClick(View view);
}
