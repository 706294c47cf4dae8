/*
 * Supplies the player's PhoneCallManager from a TelephonyManager. get() reads the telephony
 * service from its provider and delegates to the static providePhoneCallManager. That method calls
 * the module and throws NullPointerException with the quoted message if it returns null.
 */
package ru.rt.video.app.di.player;

import android.telephony.TelephonyManager;

import com.tordaria.zabava.v4.utils.phonecall.PhoneCallManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory implements Factory<PhoneCallManager> {
    private Provider<TelephonyManager> telephonyManagerProvider;

    public PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory(
            Provider<TelephonyManager> telephonyManagerProvider) {
        this.telephonyManagerProvider = telephonyManagerProvider;
    }

    @Override
    public final PhoneCallManager get() {
        return PlayerModule_ProvidePhoneCallManager$app4_userReleaseFactory.providePhoneCallManager(this.telephonyManagerProvider.get());
    }

    /**
     * Static, so a caller with a TelephonyManager in hand can build the manager without going
     * through a Provider.
     */
    public static PhoneCallManager providePhoneCallManager(TelephonyManager telephonyManager) {
        return Preconditions.checkNotNull(PlayerModule.providePhoneCallManager(telephonyManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
