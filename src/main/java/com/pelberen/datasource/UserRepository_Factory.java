/*
 * Supplies UserRepository instances to Dagger. It keeps providers for the HTTP service and the
 * DAO, and each get() pulls a value from both and builds a new repository through newInstance.
 * get() itself never caches, so whether callers share one repository depends on the scoping Dagger
 * applies around this factory.
 */
package com.pelberen.datasource;

import com.pelberen.datasource.dao.UserDao;
import com.pelberen.datasource.http.UserHttpService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserHttpService> userHttpServiceProvider;

  private final Provider<UserDao> userDaoProvider;

  public UserRepository_Factory(
      Provider<UserHttpService> userHttpServiceProvider, Provider<UserDao> userDaoProvider) {
    this.userHttpServiceProvider = userHttpServiceProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(userHttpServiceProvider.get(), userDaoProvider.get());
  }

  public static UserRepository_Factory create(
      Provider<UserHttpService> userHttpServiceProvider, Provider<UserDao> userDaoProvider) {
    return new UserRepository_Factory(userHttpServiceProvider, userDaoProvider);
  }

  public static UserRepository newInstance(UserHttpService userHttpService, UserDao userDao) {
    return new UserRepository(userHttpService, userDao);
  }
}
