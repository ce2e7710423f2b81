/*
 * Subclasses build a view to be placed inside the given parent.
 */
package app.loadstate

import android.view.View
import android.view.ViewGroup

abstract class LoadStateViewFactory {

    abstract fun createView(parent: ViewGroup): View

}
