/*
 * Fills AccountManager's three repository fields from providers. injectMembers takes one value
 * from each provider, in the order account, user, home, and assigns it straight to the
 * package-private field, which is why this class must stay in AccountManager's package. The static
 * inject methods each set a single field and need no instance of this class.
 */
package com.pelberen.manager;

import com.pelberen.datasource.AccountRepository;
import com.pelberen.datasource.HomeRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<HomeRepository> homeRepositoryProvider;

  /**
   * Providers are kept rather than values, so each injectMembers call asks them again and may get
   * new instances depending on their scope.
   */
  public AccountManager_MembersInjector(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
  }

  /**
   * Factory equivalent to calling the constructor directly.
   */
  public static MembersInjector<AccountManager> create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<HomeRepository> homeRepositoryProvider) {
    return new AccountManager_MembersInjector(accountRepositoryProvider, userRepositoryProvider, homeRepositoryProvider);
  }

  @Override
  public void injectMembers(AccountManager instance) {
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
  }

  public static void injectAccountRepository(AccountManager instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  public static void injectUserRepository(AccountManager instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectHomeRepository(AccountManager instance, HomeRepository homeRepository) {
    instance.homeRepository = homeRepository;
  }
}
