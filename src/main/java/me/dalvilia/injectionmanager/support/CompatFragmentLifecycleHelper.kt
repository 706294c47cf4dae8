/*
 * When a fragment that carries a component is destroyed, decides whether the end is permanent and,
 * if so, removes its component by key. A finishing host activity counts as permanent. A destroy
 * after a saved instance state counts as temporary. Otherwise the fragment or one of its ancestors
 * must be removing.
 */
package me.dalvilia.injectionmanager.support

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import me.dalvilia.injectionmanager.IHasComponent
import me.dalvilia.injectionmanager.callbacks.IRemoveComponentCallback

internal class CompatFragmentLifecycleHelper(
		private val removeComponentCallback: IRemoveComponentCallback
) : FragmentManager.FragmentLifecycleCallbacks() {

	/**
	 * Shared by every fragment of one activity's fragment manager. It is set on save and cleared
	 * on start, on resume or by the next skipped destroy.
	 */
	private var stateSaved = false

	override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
		super.onFragmentStarted(fm, f)
		stateSaved = false
	}

	override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
		super.onFragmentResumed(fm, f)
		stateSaved = false
	}

	override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
		super.onFragmentSaveInstanceState(fm, f, outState)
		stateSaved = true
	}

	override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
		super.onFragmentDestroyed(fm, f)
		if (f !is IHasComponent<*>) return
		val hostActivity = f.requireActivity()
		if (hostActivity.isFinishing) {
			removeComponentCallback.removeComponent(f.getComponentKey())
		} else if (stateSaved) {
			// Consumes the flag so only the first destroy after a save is skipped.
			stateSaved = false
		} else {
			var accumulated = false
			var parentFragment = f.parentFragment
			// Stops at the first ancestor that is being removed, or at the root.
			while (!accumulated && parentFragment != null) {
				accumulated = parentFragment.isRemoving
				parentFragment = parentFragment.parentFragment
			}

			if (f.isRemoving || accumulated) {
				removeComponentCallback.removeComponent(f.getComponentKey())
			}
		}
	}
}
