/*
 * Builds AccountRepository instances for Dagger from two javax.inject Providers. Each call to get
 * pulls an AccountHttpService and a UserDao from the providers and passes them to newInstance, so
 * whether instances are shared depends on those providers. create is the static way to build the
 * factory. newInstance constructs the repository from dependencies the caller already holds.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.AccountHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountRepository_Factory implements Factory<AccountRepository> {
  private final Provider<AccountHttpService> accountHttpServiceProvider;

  private final Provider<UserDao> accountDaoProvider;

  public AccountRepository_Factory(Provider<AccountHttpService> accountHttpServiceProvider,
      Provider<UserDao> accountDaoProvider) {
    this.accountHttpServiceProvider = accountHttpServiceProvider;
    this.accountDaoProvider = accountDaoProvider;
  }

  @Override
  public AccountRepository get() {
    return newInstance(accountHttpServiceProvider.get(), accountDaoProvider.get());
  }

  public static AccountRepository_Factory create(
      Provider<AccountHttpService> accountHttpServiceProvider,
      Provider<UserDao> accountDaoProvider) {
    return new AccountRepository_Factory(accountHttpServiceProvider, accountDaoProvider);
  }

  /** Proxies {@link AccountRepository#AccountRepository(AccountHttpService, UserDao)}. */
  public static AccountRepository newInstance(
      AccountHttpService accountHttpService, UserDao accountDao) {
    return new AccountRepository(accountHttpService, accountDao);
  }
}
