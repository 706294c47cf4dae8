/*
 * Tells Dagger how to build the RecyclerView adapter delegates for media items, channels and shelf
 * blocks, plus the large banner pager helper. Leaf delegates take the UI events handler, a
 * calculator and often a Glide request. The channel block and service rows delegates take the
 * channel and media item delegates as arguments, and the large banner delegate takes
 * LargeBannerViewPagerHelper, so Dagger builds those first. No provider here is scoped, so each
 * injection point gets new instances, including new nested delegates.
 */
package ru.rt.video.app.di.adapterdelegates

import android.content.Context
import android.graphics.drawable.Drawable

import com.tordaria.zabava.utils.CorePreferences
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ChannelAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.MediaItemAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfChannelBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfLargeBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfMediumBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceCardsAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfServiceRowsAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfSmallBannerBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.ShelfTabsBlockAdapterDelegate
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.helper.LargeBannerViewPagerHelper
import com.tordaria.zabava.v4.ui.mediaview.view.recyclerview.delegates.mediablock.ShelfMediaItemBlockAdapterDelegate
import com.tordaria.zabava.v4.utils.MobilePreferencesManager

import dagger.Module
import dagger.Provides

import ru.rt.video.app.common.PurchaseOptionsHolder
import ru.rt.video.app.common.ui.PurchaseButtonsHelper
import ru.rt.video.app.common.ui.UiCalculator
import ru.rt.video.app.common.ui.UiCalculatorWithoutMenu
import ru.rt.video.app.common.ui.UiEventsHandler
import ru.rt.video.app.glide.GlideRequest
import ru.rt.video.app.profile.api.preferences.IProfilePrefs

@Module
object DelegatesModule {

    /**
     * The GlideRequest<Drawable> argument can come from GlideRequestModule, which ties the request
     * to a fragment.
     */
    @Provides
    fun provideChannelAdapterDelegate(
        context: Context,
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculator,
        glideRequest: GlideRequest<Drawable>
    ): ChannelAdapterDelegate =
        ChannelAdapterDelegate(context, uiEventsHandler, uiCalculator, glideRequest)

    /**
     * This is the only delegate here that takes UiCalculatorWithoutMenu rather than UiCalculator.
     * AppModule builds both calculator types from the same resource resolver.
     */
    @Provides
    fun provideMediaItemAdapterDelegate(
        uiEventsHandler: UiEventsHandler,
        uiCalculator: UiCalculatorWithoutMenu,
        glideRequest: GlideRequest<Drawable>
    ): MediaItemAdapterDelegate =
        MediaItemAdapterDelegate(
            uiEventsHandler,
            uiCalculator,
            glideRequest,
        )

    /**
     * The channel delegate comes from provideChannelAdapterDelegate. Because that binding is
     * unscoped, this block gets its own channel delegate, not one shared with the service rows
     * delegate.
     */
    @Provides
    fun provideShelfChannelBlockAdapterDelegate(
        context: Context,
        uiCalculator: UiCalculator,
        channelAdapterDelegate: ChannelAdapterDelegate,
        uiEventsHandler: UiEventsHandler
    ): ShelfChannelBlockAdapterDelegate =
        ShelfChannelBlockAdapterDelegate(
            context,
            uiCalculator,
            channelAdapterDelegate,
            uiEventsHandler,
        )

    /**
     * Dagger gets the helper from provideLargeBannerViewPagerHelper below. That provider needs
     * Context, UiCalculator, UiEventsHandler and MobilePreferencesManager to be available.
     */
    @Provides
    fun provideShelfLargeBannerBlockAdapterDelegate(
        largeBannerViewPagerHelper: LargeBannerViewPagerHelper
    ): ShelfLargeBannerBlockAdapterDelegate =
        ShelfLargeBannerBlockAdapterDelegate(largeBannerViewPagerHelper)

    @Provides
    fun provideShelfMediumBannerBlockAdapterDelegate(
        uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler
    ): ShelfMediumBannerBlockAdapterDelegate =
        ShelfMediumBannerBlockAdapterDelegate(
            uiCalculator,
            uiEventsHandler,
        )

    @Provides
    fun provideShelfServiceCardsAdapterDelegate(
        uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler,
        corePreferences: CorePreferences,
        purchaseOptionsHolder: PurchaseOptionsHolder,
        purchaseButtonsHelper: PurchaseButtonsHelper,
        glideRequest: GlideRequest<Drawable>,
        profilePrefs: IProfilePrefs,
    ): ShelfServiceCardsAdapterDelegate =
        ShelfServiceCardsAdapterDelegate(
            uiCalculator,
            uiEventsHandler,
            corePreferences,
            purchaseOptionsHolder,
            purchaseButtonsHelper,
            glideRequest,
            profilePrefs,
        )

    /**
     * The constructor takes its arguments in a different order from this method's parameters:
     * uiEventsHandler goes third, before the two nested delegates. Both nested delegates are new
     * instances from the providers above.
     */
    @Provides
    fun provideShelfServiceRowsAdapterDelegate(
        context: Context,
        uiCalculator: UiCalculator,
        channelAdapterDelegate: ChannelAdapterDelegate,
        mediaItemAdapterDelegate: MediaItemAdapterDelegate,
        uiEventsHandler: UiEventsHandler
    ): ShelfServiceRowsAdapterDelegate =
        ShelfServiceRowsAdapterDelegate(
            context,
            uiCalculator,
            uiEventsHandler,
            channelAdapterDelegate,
            mediaItemAdapterDelegate,
        )

    /**
     * MobilePreferencesManager comes from AppModule, which calls MobilePreferencesManager.create
     * on every request.
     */
    @Provides
    fun provideLargeBannerViewPagerHelper(
        context: Context,
        uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler,
        mobilePreferencesManager: MobilePreferencesManager
    ): LargeBannerViewPagerHelper =
        LargeBannerViewPagerHelper(
            context,
            uiCalculator,
            uiEventsHandler,
            mobilePreferencesManager
        )

    /**
     * Takes no calculator, only the events handler and the Glide request.
     */
    @Provides
    fun provideShelfMediaItemBlockAdapterDelegate(
        uiEventsHandler: UiEventsHandler,
        glideRequest: GlideRequest<Drawable>
    ): ShelfMediaItemBlockAdapterDelegate =
        ShelfMediaItemBlockAdapterDelegate(
            uiEventsHandler,
            glideRequest
        )

    @Provides
    fun provideShelfSmallBannerBlockAdapterDelegate(
        uiCalculator: UiCalculator,
        uiEventsHandler: UiEventsHandler
    ): ShelfSmallBannerBlockAdapterDelegate =
        ShelfSmallBannerBlockAdapterDelegate(
            uiCalculator,
            uiEventsHandler
        )

    /**
     * Same two inputs as the media item block delegate.
     */
    @Provides
    fun provideShelfTabsBlockAdapterDelegate(
        uiEventsHandler: UiEventsHandler,
        glideRequest: GlideRequest<Drawable>
    ): ShelfTabsBlockAdapterDelegate =
        ShelfTabsBlockAdapterDelegate(
            uiEventsHandler,
            glideRequest
        )
}
