/*
 * Writes VodPlayerFragment's @State fields into a Bundle under fixed string keys, and reads them
 * back, through the state library's InjectionHelper. The fragment's StateSaver.saveInstanceState
 * and restoreInstanceState calls reach save and restore here. Keys and value types must match in
 * both methods, or a saved value won't come back.
 */
package com.tordaria.zabava.v4.ui.player.view

import android.os.Bundle
import com.evernote.android.state.Bundler
import com.evernote.android.state.InjectionHelper
import com.evernote.android.state.Injector
import com.quadenex.viewrightplayer2.util.AspectRatioMode
import com.tordaria.zabava.utils.MuteState

class `VodPlayerFragment$$StateSaver`<T : VodPlayerFragment>: Injector.Object<T>() {
  companion object {
    /**
     * Empty, so every value goes through plain Bundle boolean or Serializable storage.
     */
    private val BUNDLERS: HashMap<String, Bundler<*>> = HashMap()

    private val HELPER: InjectionHelper = InjectionHelper(
        "com.tordaria.zabava.v4.ui.player.view.VodPlayerFragment\$\$StateSaver", BUNDLERS)
  }

  override fun restore(target: T, state: Bundle) {
    // Enum values and LastPosition are stored as Serializable and cast back to their types.
    var value: Any = HELPER.getSerializable(state, "CurrentAspectRatio")
    target.currentAspectRatio = value as AspectRatioMode
    // Kept in a local and applied last through setFullScreenMode, not assigned directly like the
    // other flags.
    val inFullScreenMode = HELPER.getBoolean(state, "InFullScreenMode")
    value = HELPER.getSerializable(state, "LastPosition")
    target.lastPosition = value as VodPlayerFragment.LastPosition
    value = HELPER.getSerializable(state, "MuteState")
    target.muteState = value as MuteState
    value = HELPER.getBoolean(state, "NeedToStartPlayingAfterCall")
    target.needToStartPlayingAfterCall = value as Boolean
    value = HELPER.getBoolean(state, "NeedToStartPlayingAfterResume")
    target.needToStartPlayingAfterResume = value as Boolean
    value = HELPER.getBoolean(state, "RetryAfterError")
    target.retryAfterError = value as Boolean
    value = HELPER.getBoolean(state, "ShowControllerOnTouch")
    target.showControllerOnTouch = value as Boolean
    value = HELPER.getBoolean(state, "ShowSkipNextButton")
    target.showSkipNextButton = value as Boolean
    value = HELPER.getBoolean(state, "ShowSkipPrevButton")
    target.showSkipPrevButton = value as Boolean
    // setFullScreenMode reads playerView, so restore needs the view. It also reads the skip flags,
    // so it runs after they are restored above.
    target.setFullScreenMode(inFullScreenMode)
  }

  /**
   * Writes the same ten keys that restore reads, with matching types.
   */
  override fun save(target: T, state: Bundle) {
    HELPER.putSerializable(state, "CurrentAspectRatio", target.currentAspectRatio)
    HELPER.putBoolean(state, "InFullScreenMode", target.isInFullScreenMode)
    HELPER.putSerializable(state, "LastPosition", target.lastPosition)
    HELPER.putSerializable(state, "MuteState", target.muteState)
    HELPER.putBoolean(state, "NeedToStartPlayingAfterCall", target.needToStartPlayingAfterCall)
    HELPER.putBoolean(state, "NeedToStartPlayingAfterResume", target.needToStartPlayingAfterResume)
    HELPER.putBoolean(state, "RetryAfterError", target.retryAfterError)
    HELPER.putBoolean(state, "ShowControllerOnTouch", target.showControllerOnTouch)
    HELPER.putBoolean(state, "ShowSkipNextButton", target.showSkipNextButton)
    HELPER.putBoolean(state, "ShowSkipPrevButton", target.showSkipPrevButton)
  }
}
