/*
 * Exposes an optional View that implementers supply; callers must handle null.
 */
package app.ui.callback

import android.view.View

interface ViewProvider {
    val view: View?
}
