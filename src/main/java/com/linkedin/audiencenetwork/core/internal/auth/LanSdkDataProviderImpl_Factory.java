/*
 * Builds LanSdkDataProviderImpl objects from three String providers and an AuthenticationService
 * provider. get() resolves all four and passes them to newInstance, which calls the constructor;
 * create() only stores the providers.
 */
package com.linkedin.audiencenetwork.core.internal.auth;

import dagger.internal.Factory;

import com.linkedin.audiencenetwork.core.auth.AuthenticationService;

import javax.inject.Provider;

public final class LanSdkDataProviderImpl_Factory implements Factory<LanSdkDataProviderImpl> {
  /**
   * The client app id, client version and SDK version providers share one type. Their order in the
   * constructor, create() and get() is what maps each one to its parameter, so swapping two would
   * compile and silently mix the values.
   */
  private final Provider<String> clientAppIdProvider;

  private final Provider<String> clientVersionProvider;

  private final Provider<String> lanSdkVersionProvider;

  private final Provider<AuthenticationService> authenticationServiceProvider;

  public LanSdkDataProviderImpl_Factory(Provider<String> clientAppIdProvider,
      Provider<String> clientVersionProvider, Provider<String> lanSdkVersionProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    this.clientAppIdProvider = clientAppIdProvider;
    this.clientVersionProvider = clientVersionProvider;
    this.lanSdkVersionProvider = lanSdkVersionProvider;
    this.authenticationServiceProvider = authenticationServiceProvider;
  }

  @Override
  public LanSdkDataProviderImpl get() {
    // The AuthenticationService is resolved eagerly here, so this get() requires that service to
    // be constructible first. AuthenticationServiceImpl_Factory, by contrast, takes a Provider for
    // this type instead of an instance.
    return newInstance(clientAppIdProvider.get(), clientVersionProvider.get(), lanSdkVersionProvider.get(), authenticationServiceProvider.get());
  }

  public static LanSdkDataProviderImpl_Factory create(Provider<String> clientAppIdProvider,
      Provider<String> clientVersionProvider, Provider<String> lanSdkVersionProvider,
      Provider<AuthenticationService> authenticationServiceProvider) {
    return new LanSdkDataProviderImpl_Factory(clientAppIdProvider, clientVersionProvider, lanSdkVersionProvider, authenticationServiceProvider);
  }

  public static LanSdkDataProviderImpl newInstance(String clientAppId, String clientVersion,
      String lanSdkVersion, AuthenticationService authenticationService) {
    return new LanSdkDataProviderImpl(clientAppId, clientVersion, lanSdkVersion, authenticationService);
  }
}
