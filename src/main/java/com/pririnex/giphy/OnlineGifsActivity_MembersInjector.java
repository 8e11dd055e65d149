/*
 * Supplies the `SupportConfig` dependency to an `OnlineGifsActivity` by writing it straight into
 * the activity's `appConfig` field. The factory wraps a provider, and `injectMembers` asks that
 * provider for an instance and hands it to the static setter.
 */
package com.pririnex.giphy;

import app.support.SupportConfig;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class OnlineGifsActivity_MembersInjector implements MembersInjector<OnlineGifsActivity>{
          private final Provider<SupportConfig> appConfigProvider;


          public OnlineGifsActivity_MembersInjector(Provider<SupportConfig> appConfigProvider){

                  this.appConfigProvider = appConfigProvider;

        }

          public static MembersInjector<OnlineGifsActivity> create(Provider<SupportConfig> appConfigProvider) {

          return new OnlineGifsActivity_MembersInjector(appConfigProvider);

        }

          public static void injectAppConfig(OnlineGifsActivity instance, SupportConfig appConfig) {

          instance.appConfig = appConfig;

        }

        @Override
          public void injectMembers(OnlineGifsActivity instance) {

          // A fresh `get()` is made on each injection, so whether activities share one config
          // depends on the provider's scope.
          injectAppConfig(instance, appConfigProvider.get());

        }

        }
