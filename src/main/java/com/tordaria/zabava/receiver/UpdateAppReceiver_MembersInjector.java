/*
 * Writes CorePreferences and IConfigProvider into the fields of an existing UpdateAppReceiver,
 * with each static method assigning one field and nothing else.
 */
package com.tordaria.zabava.receiver;

import com.tordaria.zabava.utils.CorePreferences;

import ru.rt.video.app.utils.IConfigProvider;

public final class UpdateAppReceiver_MembersInjector {
  public static void injectCorePreferences(UpdateAppReceiver instance, CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  public static void injectConfigProvider(UpdateAppReceiver instance, IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
