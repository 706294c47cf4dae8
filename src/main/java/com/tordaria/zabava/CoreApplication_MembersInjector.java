package com.tordaria.zabava;

import com.tordaria.zabava.utils.CorePreferences;
import com.tordaria.zabava.utils.fabric.FabricInitializer;

import ru.rt.video.app.utils.FileUtils;
import ru.rt.video.app.utils.IAppSignatureInspector;
import ru.rt.video.app.utils.IConfigProvider;
import ru.rt.video.app.utils.log.LogApiManager;

/**
 * Each method assigns one field directly, with no null check. The fields must stay reachable from
 * this package. A repeated call overwrites the earlier value.
 */
public final class CoreApplication_MembersInjector {
  public static void injectFabricInitializer(CoreApplication instance,
      FabricInitializer fabricInitializer) {
    instance.fabricInitializer = fabricInitializer;
  }

  /**
   * Injection order carries no rule here; each method touches only its own field.
   */
  public static void injectLogApiManager(CoreApplication instance, LogApiManager logApiManager) {
    instance.logApiManager = logApiManager;
  }

  public static void injectCorePreferences(CoreApplication instance,
      CorePreferences corePreferences) {
    instance.corePreferences = corePreferences;
  }

  public static void injectFileUtils(CoreApplication instance, FileUtils fileUtils) {
    instance.fileUtils = fileUtils;
  }

  public static void injectAppSignatureInspector(CoreApplication instance,
      IAppSignatureInspector appSignatureInspector) {
    instance.appSignatureInspector = appSignatureInspector;
  }

  public static void injectConfigProvider(CoreApplication instance,
      IConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }
}
