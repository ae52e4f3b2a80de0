/*
 * Singleton-scoped Dagger component assembled from the HTTP, database and feature modules named in
 * its annotation. Each inject method fills the @Inject fields of a view model or manager that is
 * created with new rather than by Dagger. The caller passes the object to the Dagger-generated
 * implementation, which sets those fields from the modules' bindings. Bindings scoped @Singleton
 * are made once per component instance, so all objects injected through one component share them.
 * A class gets field injection only if it has a matching overload here.
 */
package com.pelberen.dagger;

import com.pelberen.app.base.SplashViewModel;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;
import com.pelberen.app.login.ChangePwdViewModel;
import com.pelberen.app.login.ForgetPwdViewModel;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.app.login.OpenPanViewModel;
import com.pelberen.app.login.RegisterViewModel;
import com.pelberen.app.mine.activity.DepositViewModel;
import com.pelberen.app.mine.activity.MsgViewModel;
import com.pelberen.app.mine.activity.UCViewModel;
import com.pelberen.app.mine.activity.UpdateMt4ViewModel;
import com.pelberen.app.mine.activity.UpdatePhoneViewModel;
import com.pelberen.app.mine.activity.UserInfoViewModel;
import com.pelberen.app.mine.fragment.FillEmailViewModel;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel;
import com.pelberen.app.news.fragment.InstantInfoViewModel;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.app.news.fragment.TodayDataViewModel;
import com.pelberen.app.quotation.activity.QuotationDetailViewModel;
import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.MoneyFlowViewModel;
import com.pelberen.app.trade.fragment.TradeFragmentViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.dagger.module.AccountModule;
import com.pelberen.dagger.module.BannerModule;
import com.pelberen.dagger.module.H5APPModule;
import com.pelberen.dagger.module.HomeModule;
import com.pelberen.dagger.module.HttpModule;
import com.pelberen.dagger.module.MsgModule;
import com.pelberen.dagger.module.NewsModule;
import com.pelberen.dagger.module.QuotationModule;
import com.pelberen.dagger.module.SplashModule;
import com.pelberen.dagger.module.TradeModule;
import com.pelberen.dagger.module.UCModule;
import com.pelberen.dagger.module.UserModule;
import com.pelberen.datasource.dao.DatabaseModule;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.QuotationManager;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The scope lasts as long as the component object, so separate component instances each hold their
 * own singletons.
 */
@Singleton
@Component(modules = {HttpModule.class,DatabaseModule.class, AccountModule.class , UserModule.class,
        SplashModule.class, HomeModule.class, QuotationModule.class,
        NewsModule.class, BannerModule.class, TradeModule.class,
        MsgModule.class, UCModule.class,H5APPModule.class
})
public interface ViewModelComponent {

   // Dagger checks at build time that every @Inject member of each listed type has a binding in
   // these modules; a missing binding fails compilation.
   void inject(SplashViewModel splashViewModel);

   void inject(HomeViewModel homeViewModel);

   void inject(VideoCenterViewModel videoCenterViewModel);




   void inject(ChangePwdViewModel changePwdViewModel);

   void inject(ForgetPwdViewModel forgetPwdViewModel);

   void inject(LoginViewModel loginViewModel);

   void inject(OpenPanViewModel openPanViewModel);

   void inject(RegisterViewModel registerViewModel);


   void inject(DepositViewModel depositViewModel);

   void inject(MsgViewModel msgViewModel);

   void inject(UCViewModel ucViewModel);

   void inject(UpdateMt4ViewModel updateMt4ViewModel);

   void inject(UpdatePhoneViewModel updatePhoneViewModel);

   void inject(UserInfoViewModel userInfoViewModel);

   void inject(FillEmailViewModel fillEmailViewModel);

   void inject(MineViewModel mineViewModel);

   void inject(UploadBankCardViewModel uploadBankCardViewModel);

   void inject(UploadIdCardViewModel uploadIdCardViewModel);

   void inject(InstantInfoViewModel instantInfoViewModel);

   void inject(NewsDataViewModel newsDataViewModel);

   void inject(TodayDataViewModel todayDataViewModel);

   void inject(QuotationDetailViewModel quotationDetailViewModel);

   // HqDetailPresenter creates this view model with new, so its @Inject fields are set only when
   // it is passed to this method.
   void inject(QuotationDataTabViewModel quotationDataTabViewModel);

   void inject(AssetsViewModel assetsViewModel);

   void inject(MoneyFlowViewModel moneyFlowViewModel);

   void inject(TradeFragmentViewModel tradeFragmentViewModel);
   void inject(TradeHistoryViewModel tradeHistoryViewModel);

   // The line and candlestick presenters also create ChartViewModel with new, which leaves this
   // overload as the route to its dependencies.
   void inject(ChartViewModel chartViewModel);


   // Overloads resolve by the argument's static type, so passing a subclass injects only the
   // members declared by the parameter type.
   void inject(AccountManager accountManager);
   void inject(QuotationManager quotationManager);
}
