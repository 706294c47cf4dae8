/*
 * Removes injection components when their activities end for good, and gives each
 * AppCompatActivity fragment-level tracking as it is created. Both paths report to the same
 * removal callback.
 */
package me.dalvilia.injectionmanager.support

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.callbacks.IRemoveComponentCallback

internal class CompatActivityLifecycleHelper(
		private val removeComponentCallback: IRemoveComponentCallback
) : Application.ActivityLifecycleCallbacks {

	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		if (activity is AppCompatActivity) {
			val fragmentManager = activity.supportFragmentManager
			// The true flag also covers nested child fragments, and each activity gets its own
			// fragment helper.
			fragmentManager.registerFragmentLifecycleCallbacks(
					CompatFragmentLifecycleHelper(removeComponentCallback), true
			)
		}
	}

	override fun onActivityDestroyed(activity: Activity) {
		if (activity !is IHasComponent<*>) return
		// Only a finishing activity drops its component, so a destroy for a configuration change
		// keeps it for the recreated instance.
		if (activity.isFinishing) {
			removeComponentCallback.removeComponent(activity.getComponentKey())
		}
	}

	override fun onActivityPaused(activity: Activity) {

	}

	override fun onActivityResumed(activity: Activity) {

	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

	}

	override fun onActivityStarted(activity: Activity) {

	}

	override fun onActivityStopped(activity: Activity) {

	}
}
