/*
 * Fills the three injectable repository fields of a MineViewModel from providers. create wraps the
 * providers in an injector. injectMembers pulls one instance from each provider and assigns it
 * through the static setters, which can also be called directly to set a single field with a
 * chosen value. Provider.get runs on every injectMembers call, so whether two view models share a
 * repository depends on the providers.
 */
package com.pelberen.app.mine.fragment;

import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.TradeRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineViewModel_MembersInjector implements MembersInjector<MineViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TradeRepository> tradeRepositoryProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  public MineViewModel_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.tradeRepositoryProvider = tradeRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  public static MembersInjector<MineViewModel> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TradeRepository> tradeRepositoryProvider,
      Provider<AccountRepository> accountRepositoryProvider) {
    return new MineViewModel_MembersInjector(userRepositoryProvider, tradeRepositoryProvider, accountRepositoryProvider);
  }

  @Override
  public void injectMembers(MineViewModel instance) {
    // Fields are assigned in the order user, trade, account; each provider is queried at injection
    // time.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectTradeRepository(instance, tradeRepositoryProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
  }

  /**
   * Writes the package-visible field directly, which is why this class shares MineViewModel's
   * package.
   */
  public static void injectUserRepository(MineViewModel instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectTradeRepository(MineViewModel instance,
      TradeRepository tradeRepository) {
    instance.tradeRepository = tradeRepository;
  }

  public static void injectAccountRepository(MineViewModel instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }
}
