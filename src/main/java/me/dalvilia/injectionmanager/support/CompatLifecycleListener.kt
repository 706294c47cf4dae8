/*
 * Hooks the compat activity helper into the application, so component removal follows activity
 * lifecycles and, through that helper, fragment lifecycles.
 */
package me.dalvilia.injectionmanager.support

import android.app.Application

import me.dalvilia.injectionmanager.callbacks.ILifecycleListener
import me.dalvilia.injectionmanager.callbacks.IRemoveComponentCallback

class CompatLifecycleListener : ILifecycleListener {
	override fun registerLifecycleCallbacks(
			app: Application,
			removeCallback: IRemoveComponentCallback
	) {
		app.registerActivityLifecycleCallbacks(
				CompatActivityLifecycleHelper(removeCallback)
		)
	}
}
