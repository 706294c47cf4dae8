/*
 * Assembles the payments feature's object graph with Dagger: the Builder demands a PaymentsModule
 * and a PaymentsDependency, and the constructor turns them into providers. Objects owned by the
 * host come through small adapter classes that ask PaymentsDependency on every get and reject
 * null, while the navigator and the payments flow interactor are memoized once per component.
 * createBankCardComponent opens a BankCardComponentImpl per BankCardModule. As an inner class it
 * reuses the outer providers and memoizes its own presenters and adapters, and its inject methods
 * push them into fragments and dialogs.
 */
package ru.rt.video.app.feature.payment.di;

import android.content.Context;

import com.tordaria.zabava.utils.ErrorMessageResolver;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.rt.video.app.common.ui.UiEventsHandler;
import ru.rt.video.app.feature.payment.api.di.PaymentsDependency;
import ru.rt.video.app.feature.payment.api.navigation.IPaymentsRouter;
import ru.rt.video.app.feature.payment.navigation.PaymentsNavigator;
import ru.rt.video.app.feature.payment.presenter.BankCardPresenter;
import ru.rt.video.app.feature.payment.presenter.ConfirmDialogPresenter;
import ru.rt.video.app.feature.payment.presenter.DeleteBankCardPresenter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodInfoPresenter;
import ru.rt.video.app.feature.payment.presenter.PaymentMethodsPresenter;
import ru.rt.video.app.feature.payment.presenter.RefillDuringPurchasePresenter;
import ru.rt.video.app.feature.payment.presenter.RefillSumPresenter;
import ru.rt.video.app.feature.payment.view.BankCardAdapter;
import ru.rt.video.app.feature.payment.view.BankCardFragment;
import ru.rt.video.app.feature.payment.view.BankCardFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.BankCardPaymentMethodAdapterDelegate;
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment;
import ru.rt.video.app.feature.payment.view.ConfirmDialogFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment;
import ru.rt.video.app.feature.payment.view.DeleteBankCardDialogFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment;
import ru.rt.video.app.feature.payment.view.PaymentMethodInfoDialogFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment;
import ru.rt.video.app.feature.payment.view.PaymentMethodsDialogFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragment;
import ru.rt.video.app.feature.payment.view.PaymentMethodsFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.PaymentMethodsUiHelper;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseDialogFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment;
import ru.rt.video.app.feature.payment.view.RefillDuringPurchaseFragment_MembersInjector;
import ru.rt.video.app.feature.payment.view.RefillSumFragment;
import ru.rt.video.app.feature.payment.view.RefillSumFragment_MembersInjector;
import ru.rt.video.app.payment.api.interactors.IPaymentsFlowInteractor;
import ru.rt.video.app.payment.api.interactors.IPaymentsInteractor;
import ru.rt.video.app.payment.api.utils.BindBankCardDispatcher;
import ru.rt.video.app.payment.api.utils.BindBankCardDispatcher_Factory;
import ru.rt.video.app.utils.IResourceResolver;
import ru.rt.video.app.utils.rx.RxSchedulersAbs;
import ru.terrakok.cicerone.NavigatorHolder;

public final class DaggerPaymentsComponent implements PaymentsComponent {
    /**
     * Kept beyond the constructor because the subcomponent's inject methods ask it for the
     * payments router directly instead of going through the paymentsRouter provider.
     */
    private final PaymentsDependency dependency;
    private Provider<IPaymentsRouter> paymentsRouter;
    private Provider<PaymentsNavigator> paymentNavigator;
    private Provider<NavigatorHolder> navigatorHolder;
    private Provider<IPaymentsInteractor> paymentsInteractor;
    private Provider<RxSchedulersAbs> rxSchedulers;
    private Provider<IResourceResolver> resourceResolver;
    private Provider<IPaymentsFlowInteractor> paymentsFlowInteractor;
    private Provider<ErrorMessageResolver> errorMessageResolver;
    private Provider<Context> context;

    /**
     * Each create call captures the provider objects held in the fields at that moment. Every
     * provider the flow interactor needs must therefore be assigned before the flow interactor's
     * own assignment. Moving that assignment earlier would hand its factory null providers.
     */
    private DaggerPaymentsComponent(PaymentsModule paymentsModule, PaymentsDependency paymentsDependency) {
        this.dependency = paymentsDependency;
        // This provider is consumed only by the flow interactor factory. The fragments receive the
        // router through direct dependency calls in the subcomponent instead.
        paymentsRouter = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getPaymentsRouter(paymentsDependency);
        // DoubleCheck makes the wrapped factory run at most once, so every consumer of this
        // component shares one PaymentsNavigator.
        paymentNavigator = DoubleCheck.provider(PaymentsModule_ProvidePaymentNavigator$feature_payments_userReleaseFactory.create(paymentsModule));
        navigatorHolder = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getNavigatorHolder(paymentsDependency);
        paymentsInteractor = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getPaymentsInteractor(paymentsDependency);
        rxSchedulers = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getRxSchedulersAbs(paymentsDependency);
        resourceResolver = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getResourceResolver(paymentsDependency);
        // Memoized like the navigator, so getPaymentsFlowInteractor and every
        // PaymentMethodInfoDialogFragment injected through any bank card subcomponent of this
        // component receive the same interactor instance.
        paymentsFlowInteractor = DoubleCheck.provider(PaymentsModule_ProvidePaymentsFlowInteractor.create(paymentsModule, paymentsRouter, paymentNavigator, navigatorHolder, paymentsInteractor, rxSchedulers, resourceResolver));
        // These two providers come after the flow interactor because only the bank card
        // subcomponent reads them, and it can only be created once this constructor has returned.
        errorMessageResolver = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getErrorMessageResolver(paymentsDependency);
        context = new ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getContext(paymentsDependency);
    }

    /**
     * Entry point for callers. Both builder setters must be called before build, in either order.
     */
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public final BankCardComponent createBankCardComponent(
        BankCardModule bankCardModule) {
        // Rejects a null module with a NullPointerException before anything is built. Every call
        // returns a new subcomponent, so presenters memoized in one are not shared with another,
        // while the flow interactor and navigator stay common to all of them.
        Preconditions.checkNotNull(bankCardModule);
        return new BankCardComponentImpl(bankCardModule);
    }

    @Override
    public final IPaymentsFlowInteractor getPaymentsFlowInteractor() {
        // The first call builds the interactor, and later calls return that same object.
        return paymentsFlowInteractor.get();
    }

    /**
     * Collects the two required inputs. Calling a setter again replaces the earlier value.
     */
    public static final class Builder {
        private PaymentsModule paymentsModule;
        private PaymentsDependency paymentsDependency;

        private Builder() {
        }

        public final Builder paymentsDependency(final PaymentsDependency paymentsDependency) {
            // Null is refused here with a NullPointerException, so the only unset state build can
            // meet is a setter that was never called.
            this.paymentsDependency = Preconditions.checkNotNull(paymentsDependency);
            return this;
        }

        public final Builder paymentsModule(final PaymentsModule paymentsModule) {
            this.paymentsModule = Preconditions.checkNotNull(paymentsModule);
            return this;
        }

        public final PaymentsComponent build() {
            // Throws IllegalStateException naming the missing type when either setter was skipped.
            // The module is checked first, so with both missing the error names PaymentsModule.
            Preconditions.checkBuilderRequirement(paymentsModule, PaymentsModule.class);
            Preconditions.checkBuilderRequirement(paymentsDependency, PaymentsDependency.class);
            return new DaggerPaymentsComponent(paymentsModule, paymentsDependency);
        }
    }

    /**
     * Adapts one PaymentsDependency getter to a Provider. Nothing is cached: each get calls the
     * dependency again, so the object returned is whatever the host hands out at that moment. A
     * null there fails at the point of use rather than when the component is built. The classes
     * below follow the same pattern for other getters.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getContext
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getContext(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            // The context is read only by the BindBankCardDispatcher factory inside the bank card
            // subcomponent.
            return Preconditions.checkNotNull(paymentsDependency.getContext(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Feeds the bank card presenter and the refill sum presenter, the only two factories given the
     * error message resolver.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getErrorMessageResolver
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getErrorMessageResolver(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(paymentsDependency.getErrorMessageResolver(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The resource resolver is used by the flow interactor, the adapter delegate, and the bank
     * card, delete card, refill sum and payment method info presenters.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getResourceResolver
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getResourceResolver(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(paymentsDependency.getResourceResolver(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Schedulers go to the flow interactor and to the bank card, delete card, refill sum and
     * payment method info presenters.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getRxSchedulersAbs
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getRxSchedulersAbs(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(paymentsDependency.getRxSchedulers(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The payments interactor is passed to the flow interactor and to every presenter factory in
     * the bank card subcomponent.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getPaymentsInteractor
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getPaymentsInteractor(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(paymentsDependency.getPaymentsInteractor(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The navigator holder is read only by the flow interactor factory.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getNavigatorHolder
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getNavigatorHolder(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(paymentsDependency.getNavigatorHolder(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Backs the paymentsRouter provider field, whose sole consumer is the flow interactor factory.
     */
    static class ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getPaymentsRouter
            implements Provider {
        private final PaymentsDependency paymentsDependency;

        ru_rt_video_app_feature_payment_api_di_PaymentsDependency_getPaymentsRouter(PaymentsDependency paymentsDependency) {
            this.paymentsDependency = paymentsDependency;
        }

        @Override
        public final Object get() {
            return Preconditions.checkNotNull(paymentsDependency.getPaymentsRouter(),
            "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Non-static inner class, so its constructor and inject methods read the enclosing component's
     * providers and dependency directly. Every presenter, the adapter, its delegate and the UI
     * events handler are memoized per subcomponent, so all fragments injected through one instance
     * share them. The inject methods fetch them with get, which builds each object on first use.
     */
    final class BankCardComponentImpl implements BankCardComponent {
        private Provider<BankCardPresenter> bankCardPresenter;
        private Provider<DeleteBankCardPresenter> deleteBankCardPresenter;
        private Provider<BankCardPaymentMethodAdapterDelegate> bankCardPaymentMethodAdapterDelegate;
        private Provider<PaymentMethodsPresenter> paymentMethodsPresenter;
        private Provider<UiEventsHandler> uiEventsHandler;
        private Provider<BankCardAdapter> bankCardAdapter;
        private Provider<RefillSumPresenter> refillSumPresenter;
        private Provider<RefillDuringPurchasePresenter> refillDuringPurchasePresenter;
        private Provider<PaymentMethodInfoPresenter> paymentMethodInfoPresenter;
        private Provider<BindBankCardDispatcher> bindBankCardDispatcher;
        private Provider<ConfirmDialogPresenter> confirmDialogPresenter;

        private BankCardComponentImpl(BankCardModule bankCardModule) {
            // Assigned first because the bank card presenter factory below captures it. It is not
            // wrapped in DoubleCheck, and its only reader is the memoized bank card presenter
            // provider.
            bindBankCardDispatcher = BindBankCardDispatcher_Factory.create(context);
            bankCardPresenter = DoubleCheck.provider(BankCardModule_ProvideAddBankCardPresenter$feature_payments_userReleaseFactory.create(bankCardModule, resourceResolver, errorMessageResolver, rxSchedulers, paymentsInteractor, bindBankCardDispatcher));
            deleteBankCardPresenter = DoubleCheck.provider(BankCardModule_ProvideDeleteBankCardPresenter$feature_payments_userReleaseFactory.create(bankCardModule, resourceResolver, rxSchedulers, paymentsInteractor));
            paymentMethodsPresenter = DoubleCheck.provider(BankCardModule_ProvidePaymentMethodsPresenter$feature_payments_userReleaseFactory.create(bankCardModule, paymentsInteractor));
            // The events handler must exist before the adapter delegate, and the delegate before
            // the adapter, since each factory captures the provider above it. This chain leaves
            // the adapter delegate and every UI helper sharing one handler.
            uiEventsHandler = DoubleCheck.provider(BankCardModule_ProvideUiEventsHandler$feature_payments_userReleaseFactory.create(bankCardModule));
            bankCardPaymentMethodAdapterDelegate = DoubleCheck.provider(BankCardModule_ProvideBankCardAdapterDelegate$feature_payments_userReleaseFactory.create(bankCardModule, uiEventsHandler, resourceResolver));
            bankCardAdapter = DoubleCheck.provider(BankCardModule_ProvideBankCardAdapter$feature_payments_userReleaseFactory.create(bankCardModule, bankCardPaymentMethodAdapterDelegate));
            refillSumPresenter = DoubleCheck.provider(BankCardModule_ProvideRefillSumPresenter$feature_payments_userReleaseFactory.create(bankCardModule, resourceResolver, errorMessageResolver, rxSchedulers, paymentsInteractor));
            refillDuringPurchasePresenter = DoubleCheck.provider(BankCardModule_ProvideRefillDuringPurchasePresenter$feature_payments_userReleaseFactory.create(bankCardModule, paymentsInteractor));
            paymentMethodInfoPresenter = DoubleCheck.provider(BankCardModule_ProvidePaymentMethodInfoPresenter$feature_payments_userReleaseFactory.create(bankCardModule, paymentsInteractor, resourceResolver, rxSchedulers));
            confirmDialogPresenter = DoubleCheck.provider(BankCardModule_ProvideConfirmSubscriptionPresenter$feature_payments_userReleaseFactory.create(bankCardModule, paymentsInteractor));
        }

        /**
         * Builds a new helper on each call, but every helper wraps the one memoized
         * UiEventsHandler, the same one the adapter delegate was given. Helpers and the delegate
         * therefore report to a single handler.
         */
        private PaymentMethodsUiHelper paymentMethodsUiHelper() {
            return new PaymentMethodsUiHelper(uiEventsHandler.get());
        }

        @Override
        public final void injectBankCardFragment(BankCardFragment bankCardFragment) {
            BankCardFragment_MembersInjector.injectPresenter(bankCardFragment, bankCardPresenter.get());
            // The router is fetched straight from the dependency on every injection, with the same
            // null check the adapter classes apply, instead of through a cached provider.
            BankCardFragment_MembersInjector.injectRouter(bankCardFragment, Preconditions.checkNotNull(dependency.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public final void injectConfirmDialogFragment(ConfirmDialogFragment confirmDialogFragment) {
            ConfirmDialogFragment_MembersInjector.injectPresenter(confirmDialogFragment, confirmDialogPresenter.get());
        }

        @Override
        public final void injectDeleteBankCardDialogFragment(DeleteBankCardDialogFragment deleteBankCardDialogFragment) {
            DeleteBankCardDialogFragment_MembersInjector.injectPresenter(deleteBankCardDialogFragment, deleteBankCardPresenter.get());
        }

        @Override
        public final void injectPaymentMethodInfoDialogFragment(PaymentMethodInfoDialogFragment paymentMethodInfoDialogFragment) {
            // Uses the enclosing component's memoized flow interactor, so the dialog holds the
            // same instance that getPaymentsFlowInteractor returns.
            PaymentMethodInfoDialogFragment_MembersInjector.injectFlowInteractor(paymentMethodInfoDialogFragment, DaggerPaymentsComponent.this.paymentsFlowInteractor.get());
            PaymentMethodInfoDialogFragment_MembersInjector.injectPresenter(paymentMethodInfoDialogFragment, paymentMethodInfoPresenter.get());
            PaymentMethodInfoDialogFragment_MembersInjector.injectRouter(paymentMethodInfoDialogFragment, Preconditions.checkNotNull(dependency.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method"));
        }

        @Override
        public final void injectPaymentMethodsDialogFragment(PaymentMethodsDialogFragment paymentMethodsDialogFragment) {
            // PaymentMethodsFragment receives the same presenter and adapter from this
            // subcomponent, while each of the two gets its own PaymentMethodsUiHelper.
            PaymentMethodsDialogFragment_MembersInjector.injectPresenter(paymentMethodsDialogFragment, paymentMethodsPresenter.get());
            PaymentMethodsDialogFragment_MembersInjector.injectRouter(paymentMethodsDialogFragment, Preconditions.checkNotNull(dependency.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method"));
            PaymentMethodsDialogFragment_MembersInjector.injectBankCardAdapter(paymentMethodsDialogFragment, bankCardAdapter.get());
            PaymentMethodsDialogFragment_MembersInjector.injectUiHelper(paymentMethodsDialogFragment, paymentMethodsUiHelper());
        }

        @Override
        public final void injectPaymentMethodsFragment(PaymentMethodsFragment paymentMethodsFragment) {
            PaymentMethodsFragment_MembersInjector.injectPresenter(paymentMethodsFragment, paymentMethodsPresenter.get());
            PaymentMethodsFragment_MembersInjector.injectRouter(paymentMethodsFragment, Preconditions.checkNotNull(dependency.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method"));
            PaymentMethodsFragment_MembersInjector.injectBankCardAdapter(paymentMethodsFragment, bankCardAdapter.get());
            PaymentMethodsFragment_MembersInjector.injectUiHelper(paymentMethodsFragment, paymentMethodsUiHelper());
        }

        @Override
        public final void injectRefillDuringPurchaseDialogFragment(RefillDuringPurchaseDialogFragment refillDuringPurchaseDialogFragment) {
            // Shares one memoized presenter with RefillDuringPurchaseFragment when both are
            // injected through the same subcomponent.
            RefillDuringPurchaseDialogFragment_MembersInjector.injectPresenter(refillDuringPurchaseDialogFragment, refillDuringPurchasePresenter.get());
        }

        @Override
        public final void injectRefillDuringPurchaseFragment(RefillDuringPurchaseFragment refillDuringPurchaseFragment) {
            RefillDuringPurchaseFragment_MembersInjector.injectPresenter(refillDuringPurchaseFragment, refillDuringPurchasePresenter.get());
        }

        @Override
        public final void injectRefillSumFragment(RefillSumFragment refillSumFragment) {
            RefillSumFragment_MembersInjector.injectPresenter(refillSumFragment, refillSumPresenter.get());
            RefillSumFragment_MembersInjector.injectRouter(refillSumFragment, Preconditions.checkNotNull(dependency.getPaymentsRouter(), "Cannot return null from a non-@Nullable component method"));
        }
    }
}
