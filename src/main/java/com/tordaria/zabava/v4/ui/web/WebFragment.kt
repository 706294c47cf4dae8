/*
 * Shows a web page inside a fragment. newInstance stores the Uri in the fragment arguments, and
 * the lazy uri reads it back on first use. onViewCreated then loads it into the WebView with
 * JavaScript on and a plain WebViewClient, so links open inside the WebView.
 */
package com.tordaria.zabava.v4.ui.web

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.tordaria.zabava.v4.app4.R
import kotlinx.android.synthetic.main.web_fragment.*
import ru.rt.video.app.ext.app.withArguments

class WebFragment : Fragment() {

    /**
     * Falls back to Uri.EMPTY when no Uri argument was set, so the value is never null.
     */
    private val uri by lazy { arguments?.getParcelable<Uri>(ARG_URI) ?: Uri.EMPTY }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.web_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every new view (also one recreated with saved state) is set up and loads the page.
        webView.webViewClient = WebViewClient()
        // enable javascript
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.loadUrl(uri.toString())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        private const val ARG_URI = "URI"

        /**
         * This is the only shown way to pass the page Uri to the fragment.
         */
        fun newInstance(uri: Uri): WebFragment {
            return WebFragment().withArguments(ARG_URI to uri)
        }
    }
}
