/*
 * Declares one inject method, taking the TermsFragment instance to inject into.
 */
package ru.rt.video.app.di.terms

import com.tordaria.zabava.v4.ui.terms.view.TermsFragment

interface TermsComponent {

    fun inject(view: TermsFragment)

}
