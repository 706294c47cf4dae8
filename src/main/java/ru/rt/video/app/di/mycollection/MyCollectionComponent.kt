/*
 * Gives the three collection fragments (the main one, its tab fragment and the offline assets tab)
 * their injected members from one subcomponent backed by MyCollectionModule.
 */
package ru.rt.video.app.di.mycollection

import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionFragment
import com.tordaria.zabava.v4.ui.mycollection.view.MyCollectionTabFragment
import com.tordaria.zabava.v4.ui.mycollection.view.OfflineAssetsTabFragment
import dagger.Subcomponent

@Subcomponent(modules = [(MyCollectionModule::class)])
interface MyCollectionComponent {
    fun inject(fragment: MyCollectionFragment)
    fun inject(fragment: MyCollectionTabFragment)
    fun inject(fragment: OfflineAssetsTabFragment)
}
