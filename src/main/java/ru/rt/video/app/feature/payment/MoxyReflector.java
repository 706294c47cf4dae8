/*
 * Registers the same three Moxy lookup tables for the payment screens: a view-state provider for
 * each of seven presenter classes, presenter binders for each of nine view classes, and one shared
 * instance for each of five strategy classes. Four of those strategies come from the library and
 * one comes from the app's utils. The tables are filled only in the static initializer, which the
 * JVM runs once before the class is first used. After that, the getters return those same maps to
 * whoever asks.
 */
package ru.rt.video.app.feature.payment;

import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rt.video.app.feature.payment.presenter.BankCardPresenter;
import ru.rt.video.app.feature.payment.presenter.BankCardPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter;
import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter;
import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter;
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter;
import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter$$ViewStateProvider;
import ru.rt.video.app.feature.payment.view.BankCardFragment;
import ru.rt.video.app.feature.payment.view.BankCardFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment;
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment;
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment;
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment;
import ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragment;
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment$$PresentersBinder;
import ru.rt.video.app.feature.payment.view.RefillSumFragment;
import ru.rt.video.app.feature.payment.view.RefillSumFragment$$PresentersBinder;
import ru.rt.video.app.utils.AddToEndSingleTagStrategy;

public final class MoxyReflector {
   /**
    * Maps each presenter class to its view-state provider. For example, a lookup with
    * BankCardPresenter.class yields the BankCardPresenter$$ViewStateProvider built below, while an
    * unregistered class yields null from HashMap.get.
    */
   private static Map<Class<?>, Object> viewStateProviders = new HashMap<>();
   /**
    * Maps each view class to its list of presenter binders; each list here holds a single binder
    * and, coming from Arrays.asList, cannot grow or shrink.
    */
   private static Map<Class<?>, List<Object>> presentersBinders = new HashMap<>();
   /**
    * Maps each strategy class to one instance of it, so every lookup of the same strategy type
    * gets the same object.
    */
   private static Map<Class<?>, Object> strategies = new HashMap<>();

   static {
      // Each key appears once; a repeated put on a HashMap would silently replace the earlier
      // provider, so a new presenter needs its own distinct key.
      viewStateProviders.put(BankCardPresenter.class, new BankCardPresenter$$ViewStateProvider());
      viewStateProviders.put(ConfirmDialogPresenter.class, new ConfirmDialogPresenter$$ViewStateProvider());
      viewStateProviders.put(DeleteBankCardPresenter.class, new DeleteBankCardPresenter$$ViewStateProvider());
      viewStateProviders.put(PaymentMethodInfoPresenter.class, new PaymentMethodInfoPresenter$$ViewStateProvider());
      viewStateProviders.put(PaymentMethodsPresenter.class, new PaymentMethodsPresenter$$ViewStateProvider());
      viewStateProviders.put(RefillDuringPurchasePresenter.class, new RefillDuringPurchasePresenter$$ViewStateProvider());
      viewStateProviders.put(RefillSumPresenter.class, new RefillSumPresenter$$ViewStateProvider());

      // Nine views are registered against seven presenters, so these keys do not pair one to one
      // with the view-state keys above.
      presentersBinders.put(BankCardFragment.class, Arrays.asList(new BankCardFragment$$PresentersBinder()));
      presentersBinders.put(ConfirmDialogFragment.class, Arrays.asList(new ConfirmDialogFragment$$PresentersBinder()));
      presentersBinders.put(DeleteBankCardDialogFragment.class, Arrays.asList(new DeleteBankCardDialogFragment$$PresentersBinder()));
      presentersBinders.put(PaymentMethodInfoDialogFragment.class, Arrays.asList(new PaymentMethodInfoDialogFragment$$PresentersBinder()));
      presentersBinders.put(PaymentMethodsDialogFragment.class, Arrays.asList(new PaymentMethodsDialogFragment$$PresentersBinder()));
      presentersBinders.put(PaymentMethodsFragment.class, Arrays.asList(new PaymentMethodsFragment$$PresentersBinder()));
      presentersBinders.put(RefillDuringPurchaseDialogFragment.class, Arrays.asList(new RefillDuringPurchaseDialogFragment$$PresentersBinder()));
      presentersBinders.put(RefillDuringPurchaseFragment.class, Arrays.asList(new RefillDuringPurchaseFragment$$PresentersBinder()));
      presentersBinders.put(RefillSumFragment.class, Arrays.asList(new RefillSumFragment$$PresentersBinder()));

      // Instances are created eagerly here, before any screen asks for them.
      strategies.put(AddToEndSingleStrategy.class, new AddToEndSingleStrategy());
      strategies.put(AddToEndStrategy.class, new AddToEndStrategy());
      strategies.put(OneExecutionStateStrategy.class, new OneExecutionStateStrategy());
      strategies.put(SkipStrategy.class, new SkipStrategy());
      // The only strategy not from the Moxy package; it is registered the same way, keyed by its
      // own class.
      strategies.put(AddToEndSingleTagStrategy.class, new AddToEndSingleTagStrategy());
   }

   /**
    * Returns the live map rather than a copy, so a put or remove by a caller changes what every
    * later caller sees.
    */
   public static Map<Class<?>, Object> getViewStateProviders() {
      return viewStateProviders;
   }

   /**
    * Same live map as the field; the lists inside it are fixed-size.
    */
   public static Map<Class<?>, List<Object>> getPresentersBinders() {
      return presentersBinders;
   }

   /**
    * Also the live map; callers share the single strategy instances it holds.
    */
   public static Map<Class<?>, Object> getStrategies() {
      return strategies;
   }
}
