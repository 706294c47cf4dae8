/*
 * Sets the router and resource resolver fields of a BaseMvpFragment; each static method assigns
 * its argument as given, replacing any earlier value.
 */
package com.tordaria.zabava.v4.ui.common.moxy;

import ru.rt.video.app.navigation.api.IRouter;
import ru.rt.video.app.utils.IResourceResolver;

public final class BaseMvpFragment_MembersInjector {
  public static void injectRouter(BaseMvpFragment instance, IRouter router) {
    instance.router = router;
  }

  public static void injectResourceResolver(BaseMvpFragment instance,
      IResourceResolver resourceResolver) {
    instance.resourceResolver = resourceResolver;
  }
}
