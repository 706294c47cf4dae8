/*
 * Drives the main activity as a user would: finding the current screen, picking drawer items,
 * filling the login flow step by step, and scrolling a list row by row until a row on screen
 * passes a check. Each helper waits through idleUntil for what it acts on.
 */
package ru.rt.video.app.testing

import android.graphics.Rect
import android.view.View
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.tordaria.zabava.v4.app4.R
import com.tordaria.zabava.v4.ui.MainActivity
import com.tordaria.zabava.v4.ui.widget.FormEditText
import ru.rt.video.app.feature.login.view.LoginFragment

/** The screen shown in the main activity's container. */
fun MainActivity.screen(): Fragment? = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

/** Picks the drawer item [itemId] once the menu holds it. */
fun MainActivity.select(itemId: Int) {
    val menu = findViewById<NavigationView>(R.id.navigationView)!!.menu
    idleUntil("menu item $itemId") { menu.findItem(itemId) != null }
    menu.performIdentifierAction(itemId, 0)
}

/** Types [text] into the login screen's current step of type [step] and taps its Next button; gives the step. */
fun MainActivity.enterLoginStep(text: String, step: Class<out Fragment>): Fragment {
    // The step is the LoginFragment's child under tag "main fragment". Waiting until it is the
    // wanted class and has a view skips over the step shown before it.
    val current = idleUntil("login step ${step.simpleName}") {
        (screen() as? LoginFragment)?.childFragmentManager?.findFragmentByTag("main fragment")?.takeIf { step.isInstance(it) && it.view != null }
    }
    current.requireView().findViewById<FormEditText>(R.id.loginInput)!!.onScreen().setText(text)
    current.requireView().findViewById<Button>(R.id.loginNext)!!.tapShown()
    return current
}

/** Scrolls [list] to each of its rows in turn, as a user does, until [check] gives a result for a row's holder that is on screen. */
fun <T> findRow(list: RecyclerView, check: (RecyclerView.ViewHolder) -> T?): T? {
    for (position in 0 until (list.adapter?.itemCount ?: 0)) {
        list.scrollToPosition(position)
        // scrollToPosition only requests a layout. Measuring and laying out at the list's current
        // size right away makes the holder for that position exist before it is looked up.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.right, list.bottom)
        // A partly visible holder counts. A null from check moves on to the next position, and an
        // adapter that is empty or missing gives null.
        list.findViewHolderForAdapterPosition(position)?.takeIf { it.itemView.getGlobalVisibleRect(Rect()) }?.let(check)?.let { return it }
    }
    return null
}
