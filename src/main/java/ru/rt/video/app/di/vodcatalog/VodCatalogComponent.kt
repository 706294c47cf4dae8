/*
 * Declares one inject method, taking the VodCatalogFragment instance to inject into.
 */
package ru.rt.video.app.di.vodcatalog

import com.tordaria.zabava.v4.ui.vodcatalog.view.VodCatalogFragment

interface VodCatalogComponent {

    fun inject(targetFragment: VodCatalogFragment)

}
