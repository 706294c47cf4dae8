/*
 * Shows a static logs screen inflated from its layout, with no data or state of its own.
 */
package com.tordaria.zabava.v4.ui.qa.logs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.tordaria.zabava.v4.app4.R

class LogsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is inflated without attaching it to the container, because the fragment manager
        // adds the returned view.
        val view: View = inflater.inflate(R.layout.logs_fragment, container, false)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
