package com.pelberen.app.mine.activity;

import com.pelberen.datasource.MsgRepository;
import com.pelberen.datasource.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills both repository fields of MsgViewModel, each from its own provider.
 */
public final class MsgViewModel_MembersInjector implements MembersInjector<MsgViewModel> {
    private final Provider<MsgRepository> msgRepositoryProvider;
    private final Provider<UserRepository> userRepositoryProvider;

    public MsgViewModel_MembersInjector(
            Provider<MsgRepository> msgRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        this.msgRepositoryProvider = msgRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    public static MembersInjector<MsgViewModel> create(
            Provider<MsgRepository> msgRepositoryProvider,
            Provider<UserRepository> userRepositoryProvider) {
        return new MsgViewModel_MembersInjector(msgRepositoryProvider, userRepositoryProvider);
    }

    @Override
    public void injectMembers(MsgViewModel instance) {
        // The message repository is set before the user repository, each from a fresh get().
        injectMsgRepository(instance, msgRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    public static void injectMsgRepository(MsgViewModel instance, MsgRepository msgRepository) {
        // Writes the package-private field directly, so this class stays beside the view model.
        instance.msgRepository = msgRepository;
    }

    public static void injectUserRepository(MsgViewModel instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }
}
