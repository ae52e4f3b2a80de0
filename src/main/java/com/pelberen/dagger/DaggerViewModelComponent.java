/*
 * Builds one object graph of an OkHttpClient, a database, DAOs, per-area HTTP services and
 * repositories, then hands those repositories to view models and AccountManager through field
 * setters. Builder collects an HttpModule and a TradeModule, putting in a new instance for any
 * left unset. The private constructor runs initialize once, and that wraps every factory in
 * DoubleCheck, so each provider yields a single shared instance for the life of the component.
 * Each public inject(...) forwards to a private helper that passes provider.get() results to the
 * type's MembersInjector. Objects are built lazily: nothing is created until the first get()
 * reaches it.
 */
package com.pelberen.dagger;

import com.pelberen.app.base.SplashViewModel;
import com.pelberen.app.base.SplashViewModel_MembersInjector;
import com.pelberen.app.home.fragment.HomeViewModel;
import com.pelberen.app.home.fragment.HomeViewModel_MembersInjector;
import com.pelberen.app.learning.fragment.VideoCenterViewModel;
import com.pelberen.app.learning.fragment.VideoCenterViewModel_MembersInjector;
import com.pelberen.app.login.ChangePwdViewModel;
import com.pelberen.app.login.ChangePwdViewModel_MembersInjector;
import com.pelberen.app.login.ForgetPwdViewModel;
import com.pelberen.app.login.ForgetPwdViewModel_MembersInjector;
import com.pelberen.app.login.LoginViewModel;
import com.pelberen.app.login.LoginViewModel_MembersInjector;
import com.pelberen.app.login.OpenPanViewModel;
import com.pelberen.app.login.OpenPanViewModel_MembersInjector;
import com.pelberen.app.login.RegisterViewModel;
import com.pelberen.app.login.RegisterViewModel_MembersInjector;
import com.pelberen.app.mine.activity.DepositViewModel;
import com.pelberen.app.mine.activity.DepositViewModel_MembersInjector;
import com.pelberen.app.mine.activity.MsgViewModel;
import com.pelberen.app.mine.activity.MsgViewModel_MembersInjector;
import com.pelberen.app.mine.activity.UCViewModel;
import com.pelberen.app.mine.activity.UCViewModel_MembersInjector;
import com.pelberen.app.mine.activity.UpdateMt4ViewModel;
import com.pelberen.app.mine.activity.UpdateMt4ViewModel_MembersInjector;
import com.pelberen.app.mine.activity.UpdatePhoneViewModel;
import com.pelberen.app.mine.activity.UpdatePhoneViewModel_MembersInjector;
import com.pelberen.app.mine.activity.UserInfoViewModel;
import com.pelberen.app.mine.activity.UserInfoViewModel_MembersInjector;
import com.pelberen.app.mine.fragment.FillEmailViewModel;
import com.pelberen.app.mine.fragment.FillEmailViewModel_MembersInjector;
import com.pelberen.app.mine.fragment.MineViewModel;
import com.pelberen.app.mine.fragment.MineViewModel_MembersInjector;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel;
import com.pelberen.app.mine.fragment.UploadBankCardViewModel_MembersInjector;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel;
import com.pelberen.app.mine.fragment.UploadIdCardViewModel_MembersInjector;
import com.pelberen.app.news.fragment.InstantInfoViewModel;
import com.pelberen.app.news.fragment.InstantInfoViewModel_MembersInjector;
import com.pelberen.app.news.fragment.NewsDataViewModel;
import com.pelberen.app.news.fragment.NewsDataViewModel_MembersInjector;
import com.pelberen.app.news.fragment.TodayDataViewModel;
import com.pelberen.app.news.fragment.TodayDataViewModel_MembersInjector;
import com.pelberen.app.quotation.activity.QuotationDetailViewModel;
import com.pelberen.app.quotation.activity.QuotationDetailViewModel_MembersInjector;
import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel;
import com.pelberen.app.quotation.fragment.QuotationDataTabViewModel_MembersInjector;
import com.pelberen.app.trade.fragment.AssetsViewModel;
import com.pelberen.app.trade.fragment.AssetsViewModel_MembersInjector;
import com.pelberen.app.trade.fragment.MoneyFlowViewModel;
import com.pelberen.app.trade.fragment.MoneyFlowViewModel_MembersInjector;
import com.pelberen.app.trade.fragment.TradeFragmentViewModel;
import com.pelberen.app.trade.fragment.TradeFragmentViewModel_MembersInjector;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel;
import com.pelberen.app.trade.fragment.TradeHistoryViewModel_MembersInjector;
import com.pelberen.app.view.chart.ChartViewModel;
import com.pelberen.app.view.chart.ChartViewModel_MembersInjector;
import com.pelberen.dagger.module.AccountModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.BannerModule_ProvideDaoFactory;
import com.pelberen.dagger.module.BannerModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.H5APPModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.HomeModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.HttpModule;
import com.pelberen.dagger.module.HttpModule_ProvideHttpClientFactory;
import com.pelberen.dagger.module.MsgModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.NewsModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.QuotationModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.SplashModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.TradeModule;
import com.pelberen.dagger.module.TradeModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.UCModule_ProvideHttpServiceFactory;
import com.pelberen.dagger.module.UserModule_ProvideDaoFactory;
import com.pelberen.dagger.module.UserModule_ProvideHttpServiceFactory;
import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.AccountRepository_Factory;
import com.pelberen.datasource.BannerRepository;
import com.pelberen.datasource.BannerRepository_Factory;
import com.pelberen.datasource.H5AppRepository;
import com.pelberen.datasource.H5AppRepository_Factory;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.HomeRepository_Factory;
import com.pelberen.datasource.MsgRepository;
import com.pelberen.datasource.MsgRepository_Factory;
import com.pelberen.datasource.NewsRepository;
import com.pelberen.datasource.NewsRepository_Factory;
import com.pelberen.datasource.QuotationRepository;
import com.pelberen.datasource.QuotationRepository_Factory;
import com.pelberen.datasource.SplashRepository;
import com.pelberen.datasource.SplashRepository_Factory;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.datasource.TradeRepository_Factory;
import com.pelberen.datasource.UCRepository;
import com.pelberen.datasource.UCRepository_Factory;
import com.pelberen.datasource.UserRepository;
import com.pelberen.datasource.UserRepository_Factory;
import com.pelberen.datasource.dao.AppDatabase;
import com.pelberen.datasource.dao.BannerDao;
import com.pelberen.datasource.dao.DatabaseModule;
import com.pelberen.datasource.dao.DatabaseModule_ProvideDatabaseFactory;
import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.AccountHttpService;
import com.pelberen.datasource.http.BannerHttpService;
import com.pelberen.datasource.http.H5AppHttpService;
import com.pelberen.datasource.http.HomeHttpService;
import com.pelberen.datasource.http.MsgHttpService;
import com.pelberen.datasource.http.NewsHttpService;
import com.pelberen.datasource.http.QuotationHttpService;
import com.pelberen.datasource.http.SplashHttpService;
import com.pelberen.datasource.http.TradeHttpService;
import com.pelberen.datasource.http.UcHttpService;
import com.pelberen.datasource.http.UserHttpService;
import com.pelberen.manager.AccountManager;
import com.pelberen.manager.AccountManager_MembersInjector;
import com.pelberen.manager.QuotationManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one Provider field per node of the graph. Repositories are read by the inject helpers,
 * while the services, DAOs and database are read only by the factories that build them.
 */
public final class DaggerViewModelComponent implements ViewModelComponent {
  /**
   * The one OkHttpClient source that every HTTP service factory below is given. HttpModule builds
   * it on the first get().
   */
  private Provider<OkHttpClient> provideHttpClientProvider;

  /**
   * Holds the AccountHttpService. The numbered siblings 2 to 11 each hold a different service
   * type, so read the declared type rather than the suffix.
   */
  private Provider<AccountHttpService> provideHttpServiceProvider;

  /**
   * Both DAO providers read this field, so UserDao and BannerDao come from the same AppDatabase
   * instance within one component.
   */
  private Provider<AppDatabase> provideDatabaseProvider;

  /**
   * The UserDao given to both AccountRepository and UserRepository, so the two share one DAO
   * object.
   */
  private Provider<UserDao> provideDaoProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  /**
   * Holds the UserHttpService, which only userRepositoryProvider reads.
   */
  private Provider<UserHttpService> provideHttpServiceProvider2;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HomeHttpService> provideHttpServiceProvider3;

  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<SplashHttpService> provideHttpServiceProvider4;

  private Provider<SplashRepository> splashRepositoryProvider;

  private Provider<QuotationHttpService> provideHttpServiceProvider5;

  private Provider<QuotationRepository> quotationRepositoryProvider;

  private Provider<BannerHttpService> provideHttpServiceProvider6;

  /**
   * Holds the BannerDao, built from the shared database. Only the banner repository reads it.
   */
  private Provider<BannerDao> provideDaoProvider2;

  private Provider<BannerRepository> bannerRepositoryProvider;

  private Provider<NewsHttpService> provideHttpServiceProvider7;

  private Provider<NewsRepository> newsRepositoryProvider;

  /**
   * Holds the TradeHttpService. It is the only service whose factory also takes a module instance,
   * the TradeModule from the builder.
   */
  private Provider<TradeHttpService> provideHttpServiceProvider8;

  private Provider<TradeRepository> tradeRepositoryProvider;

  private Provider<H5AppHttpService> provideHttpServiceProvider9;

  private Provider<H5AppRepository> h5AppRepositoryProvider;

  private Provider<MsgHttpService> provideHttpServiceProvider10;

  private Provider<MsgRepository> msgRepositoryProvider;

  private Provider<UcHttpService> provideHttpServiceProvider11;

  private Provider<UCRepository> uCRepositoryProvider;

  private final DaggerViewModelComponent viewModelComponent = this;

  /**
   * Only Builder.build calls this, and build puts in defaults first, so neither module is null
   * when initialize runs.
   */
  private DaggerViewModelComponent(HttpModule httpModuleParam, TradeModule tradeModuleParam) {

    initialize(httpModuleParam, tradeModuleParam);
  }

  /**
   * Returns a fresh Builder. Its modules stay unset until the setters or build fill them.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build() with a default HttpModule and TradeModule. Each call makes a
   * separate component with its own DoubleCheck caches, so objects cached in one component are not
   * reused by another.
   */
  public static ViewModelComponent create() {
    return new Builder().build();
  }

  /**
   * Order matters here. Each factory captures the Provider field values at the moment create is
   * called, so a provider must be assigned before any line that passes it on. If the repository
   * lines ran before the DAO or service lines, they would capture null and fail on the first
   * get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HttpModule httpModuleParam, final TradeModule tradeModuleParam) {
    // DoubleCheck memoizes: the first get() runs the factory and every later get() returns that
    // same object. This is why one client serves all eleven services.
    this.provideHttpClientProvider =
        DoubleCheck.provider(HttpModule_ProvideHttpClientFactory.create(httpModuleParam));
    this.provideHttpServiceProvider =
        DoubleCheck.provider(
            AccountModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    // The database factory takes no module instance, so a DatabaseModule handed to the builder has
    // no part in building it.
    this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create());
    this.provideDaoProvider =
        DoubleCheck.provider(UserModule_ProvideDaoFactory.create(provideDatabaseProvider));
    // AccountRepository needs the account service and the UserDao. Take the first get() on it: it
    // calls provideHttpServiceProvider.get(), which calls provideHttpClientProvider.get() and
    // builds the client. It then calls provideDaoProvider.get(), which builds the database. After
    // that, every get() returns the cached repository.
    this.accountRepositoryProvider =
        DoubleCheck.provider(
            AccountRepository_Factory.create(provideHttpServiceProvider, provideDaoProvider));
    // The user service reuses the cached client. If an account repository was already built, the
    // UserDao is already cached too and the database is not opened again.
    this.provideHttpServiceProvider2 =
        DoubleCheck.provider(UserModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.userRepositoryProvider =
        DoubleCheck.provider(
            UserRepository_Factory.create(provideHttpServiceProvider2, provideDaoProvider));
    // The home, splash, quotation, news, trade, H5 app, message and UC repositories each take only
    // their service, so building one never touches the database.
    this.provideHttpServiceProvider3 =
        DoubleCheck.provider(HomeModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.homeRepositoryProvider =
        DoubleCheck.provider(HomeRepository_Factory.create(provideHttpServiceProvider3));
    this.provideHttpServiceProvider4 =
        DoubleCheck.provider(
            SplashModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.splashRepositoryProvider =
        DoubleCheck.provider(SplashRepository_Factory.create(provideHttpServiceProvider4));
    this.provideHttpServiceProvider5 =
        DoubleCheck.provider(
            QuotationModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.quotationRepositoryProvider =
        DoubleCheck.provider(QuotationRepository_Factory.create(provideHttpServiceProvider5));
    // BannerRepository pairs its own service with a BannerDao. It is the second consumer of the
    // shared database, after UserDao.
    this.provideHttpServiceProvider6 =
        DoubleCheck.provider(BannerModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.provideDaoProvider2 =
        DoubleCheck.provider(BannerModule_ProvideDaoFactory.create(provideDatabaseProvider));
    this.bannerRepositoryProvider =
        DoubleCheck.provider(
            BannerRepository_Factory.create(provideHttpServiceProvider6, provideDaoProvider2));
    this.provideHttpServiceProvider7 =
        DoubleCheck.provider(NewsModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.newsRepositoryProvider =
        DoubleCheck.provider(NewsRepository_Factory.create(provideHttpServiceProvider7));
    // tradeModuleParam reaches only this factory. A custom TradeModule given to the builder
    // changes how the trade service is made and nothing else in the graph.
    this.provideHttpServiceProvider8 =
        DoubleCheck.provider(
            TradeModule_ProvideHttpServiceFactory.create(
                tradeModuleParam, provideHttpClientProvider));
    this.tradeRepositoryProvider =
        DoubleCheck.provider(TradeRepository_Factory.create(provideHttpServiceProvider8));
    this.provideHttpServiceProvider9 =
        DoubleCheck.provider(H5APPModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.h5AppRepositoryProvider =
        DoubleCheck.provider(H5AppRepository_Factory.create(provideHttpServiceProvider9));
    this.provideHttpServiceProvider10 =
        DoubleCheck.provider(MsgModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.msgRepositoryProvider =
        DoubleCheck.provider(MsgRepository_Factory.create(provideHttpServiceProvider10));
    this.provideHttpServiceProvider11 =
        DoubleCheck.provider(UCModule_ProvideHttpServiceFactory.create(provideHttpClientProvider));
    this.uCRepositoryProvider =
        DoubleCheck.provider(UCRepository_Factory.create(provideHttpServiceProvider11));
  }

  /**
   * Gives a LoginViewModel the shared account and user repositories. Calling it again on the same
   * object sets the same instances again.
   */
  @Override
  public void inject(LoginViewModel loginViewModel) {
    injectLoginViewModel(loginViewModel);
  }

  /**
   * The body is empty. The QuotationManager passed in keeps whatever field values it had, and no
   * provider is touched or built by this call.
   */
  @Override
  public void inject(QuotationManager quotationManager) {}

  /**
   * AccountManager receives the same account, user and home repository instances that the view
   * models injected by this component get.
   */
  @Override
  public void inject(AccountManager accountManager) {injectAccountManager(accountManager);}

  @Override
  public void inject(SplashViewModel viewModel) {injectSplashViewModel(viewModel);}

  @Override
  public void inject(HomeViewModel viewModel) {injectHomeViewModel(viewModel);}

  @Override
  public void inject(NewsDataViewModel viewModel) {injectNewsDataViewModel(viewModel);}

  @Override
  public void inject(QuotationDataTabViewModel viewModel) {injectQuotationDataTabViewModel(viewModel);}

  @Override
  public void inject(TodayDataViewModel viewModel) {injectTodayDataViewModel(viewModel);}

  @Override
  public void inject(InstantInfoViewModel viewModel) {injectInstantInfoViewModel(viewModel);}

  @Override
  public void inject(ChartViewModel viewModel) {injectChartViewModel(viewModel);}

  @Override
  public void inject(MineViewModel viewModel) {injectMineViewModel(viewModel);}

  @Override
  public void inject(ForgetPwdViewModel viewModel) {injectForgetPwdViewModel(viewModel);}

  @Override
  public void inject(ChangePwdViewModel viewModel) {injectChangePwdViewModel(viewModel);}

  @Override
  public void inject(RegisterViewModel viewModel) {injectRegisterViewModel(viewModel);}

  @Override
  public void inject(OpenPanViewModel viewModel) {injectOpenPanViewModel(viewModel);}

  @Override
  public void inject(UserInfoViewModel viewModel) {injectUserInfoViewModel(viewModel);}

  @Override
  public void inject(UploadBankCardViewModel viewModel) {injectUploadBankCardViewModel(viewModel);}

  @Override
  public void inject(UploadIdCardViewModel viewModel) {injectUploadIdCardViewModel(viewModel);}

  @Override
  public void inject(FillEmailViewModel viewModel) {injectFillEmailViewModel(viewModel);}

  @Override
  public void inject(VideoCenterViewModel viewModel) {injectVideoCenterViewModel(viewModel);}

  @Override
  public void inject(QuotationDetailViewModel viewModel) {injectQuotationDetailViewModel(viewModel);}

  @Override
  public void inject(AssetsViewModel viewModel) {injectAssetsViewModel(viewModel);}

  @Override
  public void inject(MoneyFlowViewModel viewModel) {injectMoneyFlowViewModel(viewModel);}

  @Override
  public void inject(TradeHistoryViewModel viewModel) {injectTradeHistoryViewModel(viewModel);}

  @Override
  public void inject(MsgViewModel viewModel) {injectMsgViewModel(viewModel);}

  @Override
  public void inject(TradeFragmentViewModel viewModel) {injectTradeFragmentViewModel(viewModel);}

  @Override
  public void inject(UpdatePhoneViewModel viewModel) {injectUpdatePhoneViewModel(viewModel);}

  @Override
  public void inject(UpdateMt4ViewModel viewModel) {injectUpdateMt4ViewModel(viewModel);}

  @Override
  public void inject(DepositViewModel viewModel) {injectDepositViewModel(viewModel);}

  @Override
  public void inject(UCViewModel viewModel) {injectUCViewModel(viewModel);}

  /**
   * Like every helper below, this returns the instance it was given, but the public inject methods
   * ignore that return value. All the work is the setter calls.
   */
  private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
    // The account repository is fetched first, and its build caches the UserDao and database. The
    // user repository fetched next reuses them rather than building them again.
    LoginViewModel_MembersInjector.injectAccountRepository(
        instance, accountRepositoryProvider.get());
    LoginViewModel_MembersInjector.injectUserRepository(
        instance, userRepositoryProvider.get());
    return instance;
  }

  private AccountManager injectAccountManager(AccountManager instance) {
    AccountManager_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    AccountManager_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    AccountManager_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  /**
   * splashRepositoryProvider is read only here, so the splash service and its repository are built
   * on the first SplashViewModel injection and never before.
   */
  private SplashViewModel injectSplashViewModel(SplashViewModel instance) {
    SplashViewModel_MembersInjector.injectSplashRepository(instance, splashRepositoryProvider.get());
    return instance;
  }

  /**
   * Uses five repositories. On a fresh component, this one call builds the client, the home,
   * quotation, banner, user and news services, the database and both DAOs before any setter
   * finishes.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    HomeViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
    HomeViewModel_MembersInjector.injectMBannerRepository(instance, bannerRepositoryProvider.get());
    HomeViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    HomeViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    return instance;
  }

  /**
   * Shares its home and news repositories with HomeViewModel and VideoCenterViewModel, so state
   * kept inside those repositories is visible across the three.
   */
  private NewsDataViewModel injectNewsDataViewModel(NewsDataViewModel instance) {
    NewsDataViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    NewsDataViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    return instance;
  }

  private QuotationDataTabViewModel injectQuotationDataTabViewModel(QuotationDataTabViewModel instance) {
    QuotationDataTabViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
    return instance;
  }

  private TodayDataViewModel injectTodayDataViewModel(TodayDataViewModel instance) {
    TodayDataViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  private InstantInfoViewModel injectInstantInfoViewModel(InstantInfoViewModel instance) {
    InstantInfoViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    return instance;
  }

  /**
   * Gets the same quotation repository as the home, detail, data-tab and assets view models.
   */
  private ChartViewModel injectChartViewModel(ChartViewModel instance) {
    ChartViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
    return instance;
  }

  /**
   * Order here is user, then trade, then account. The account build finds the UserDao already
   * cached by the user repository build.
   */
  private MineViewModel injectMineViewModel(MineViewModel instance) {
    MineViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    MineViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
    MineViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());

    return instance;
  }

  /**
   * The password, registration, phone and MT4 view models all hold the one AccountRepository
   * instance of this component.
   */
  private ForgetPwdViewModel injectForgetPwdViewModel(ForgetPwdViewModel instance) {
    ForgetPwdViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    return instance;
  }

  private ChangePwdViewModel injectChangePwdViewModel(ChangePwdViewModel instance) {
    ChangePwdViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    return instance;
  }

  private RegisterViewModel injectRegisterViewModel(RegisterViewModel instance) {
    RegisterViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    RegisterViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private OpenPanViewModel injectOpenPanViewModel(OpenPanViewModel instance) {
    OpenPanViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    OpenPanViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private UserInfoViewModel injectUserInfoViewModel(UserInfoViewModel instance) {
    UserInfoViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * H5AppRepository is built on the first injection of this view model, FillEmailViewModel or
   * UCViewModel, whichever comes first, and then shared by all three.
   */
  private UploadBankCardViewModel injectUploadBankCardViewModel(UploadBankCardViewModel instance) {
    UploadBankCardViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    UploadBankCardViewModel_MembersInjector.injectH5AppRepository(instance, h5AppRepositoryProvider.get());
    return instance;
  }

  private UploadIdCardViewModel injectUploadIdCardViewModel(UploadIdCardViewModel instance) {
    UploadIdCardViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private FillEmailViewModel injectFillEmailViewModel(FillEmailViewModel instance) {
    FillEmailViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    FillEmailViewModel_MembersInjector.injectH5AppRepository(instance, h5AppRepositoryProvider.get());
    return instance;
  }

  private VideoCenterViewModel injectVideoCenterViewModel(VideoCenterViewModel instance) {
    VideoCenterViewModel_MembersInjector.injectHomeRepository(instance, homeRepositoryProvider.get());
    VideoCenterViewModel_MembersInjector.injectNewsRepository(instance, newsRepositoryProvider.get());
    return instance;
  }

  /**
   * Fetching the trade repository here is what first calls the TradeModule-backed service factory,
   * if no earlier injection has done it.
   */
  private QuotationDetailViewModel injectQuotationDetailViewModel(QuotationDetailViewModel instance) {
    QuotationDetailViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
    QuotationDetailViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
    return instance;
  }

  private AssetsViewModel injectAssetsViewModel(AssetsViewModel instance) {
    AssetsViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
    AssetsViewModel_MembersInjector.injectQuotationRepository(instance, quotationRepositoryProvider.get());
    return instance;
  }

  /**
   * Pairs the user and trade repositories. Both are the cached instances, so the call costs
   * nothing after the first build of each.
   */
  private MoneyFlowViewModel injectMoneyFlowViewModel(MoneyFlowViewModel instance) {
    MoneyFlowViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    MoneyFlowViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
    return instance;
  }

  private TradeHistoryViewModel injectTradeHistoryViewModel(TradeHistoryViewModel instance) {
    TradeHistoryViewModel_MembersInjector.injectTradeRepository(instance, tradeRepositoryProvider.get());
    return instance;
  }

  /**
   * msgRepositoryProvider is read only here. The message service exists only once a MsgViewModel
   * has been injected.
   */
  private MsgViewModel injectMsgViewModel(MsgViewModel instance) {
    MsgViewModel_MembersInjector.injectMsgRepository(instance, msgRepositoryProvider.get());
    MsgViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private TradeFragmentViewModel injectTradeFragmentViewModel(TradeFragmentViewModel instance) {
    TradeFragmentViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private UpdatePhoneViewModel injectUpdatePhoneViewModel(UpdatePhoneViewModel instance) {
    UpdatePhoneViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    return instance;
  }

  private UpdateMt4ViewModel injectUpdateMt4ViewModel(UpdateMt4ViewModel instance) {
    UpdateMt4ViewModel_MembersInjector.injectAccountRepository(instance, accountRepositoryProvider.get());
    UpdateMt4ViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  private DepositViewModel injectDepositViewModel(DepositViewModel instance) {
    DepositViewModel_MembersInjector.injectUserRepository(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * uCRepositoryProvider is read only by this helper. The UcHttpService is built on the first
   * UCViewModel injection.
   */
  private UCViewModel injectUCViewModel(UCViewModel instance) {
    UCViewModel_MembersInjector.injectUcRepository(instance, uCRepositoryProvider.get());
    UCViewModel_MembersInjector.injectH5AppRepository(instance, h5AppRepositoryProvider.get());
    return instance;
  }

  /**
   * Collects module instances before build. The fields persist after build, so building twice from
   * one Builder hands the same module objects to two separate components.
   */
  public static final class Builder {
    /**
     * Stays null until httpModule(...) is called or build puts in a default.
     */
    private HttpModule httpModule;

    private TradeModule tradeModule;

    private Builder() {}

    /**
     * checkNotNull throws NullPointerException for null, so a module, once set, can't be cleared.
     * A second call replaces the first value.
     */
    public Builder httpModule(HttpModule httpModule) {
      this.httpModule = Preconditions.checkNotNull(httpModule);
      return this;
    }

    /**
     * The argument is checked for null and then dropped, not stored. initialize builds the
     * database from a factory that takes no module, so calling this changes nothing in the graph.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Like httpModule, this rejects null and keeps the last value passed.
     */
    public Builder tradeModule(TradeModule tradeModule) {
      this.tradeModule = Preconditions.checkNotNull(tradeModule);
      return this;
    }

    /**
     * Fills any unset module with a new default. For example, builder().tradeModule(t).build()
     * uses a fresh HttpModule together with t, and a bare build() uses two fresh modules.
     */
    public ViewModelComponent build() {
      if (httpModule == null) {
        this.httpModule = new HttpModule();
      }
      if (tradeModule == null) {
        this.tradeModule = new TradeModule();
      }
      return new DaggerViewModelComponent(httpModule, tradeModule);
    }
  }
}
