/*
 * Builds and wires the app-wide object graph declared by AppComponent. A Builder collects the
 * module instances, build checks them, and initialize creates one memoized provider per binding,
 * each linked to the providers it depends on. Requests flow through two parallel chains, one for
 * the encrypted client and one for the plain client, into ServiceManager; a second chain takes the
 * Application down to CacheManager. Each accessor just reads its provider, so every object is
 * created on first request and then reused.
 */
package common;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.AppModule_ProvideApplicationFactory;
import com.jess.arms.di.module.AppModule_ProvideGsonFactory;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.ClientModule_ProRxErrorHandlerFactory;
import com.jess.arms.di.module.ClientModule_ProvideAppManagerFactory;
import com.jess.arms.di.module.ClientModule_ProvideRxCacheDirectoryFactory;
import com.jess.arms.di.module.ClientModule_ProvideRxCacheFactory;
import com.jess.arms.di.module.GlobeConfigModule;
import com.jess.arms.di.module.GlobeConfigModule_ProvideCacheFileFactory;
import com.jess.arms.di.module.GlobeConfigModule_ProvideResponseErroListenerFactory;
import com.jess.arms.di.module.ImageModule;
import com.jess.arms.di.module.ImageModule_ProvideImageLoaderStrategyFactory;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.ImageLoader_Factory;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy_Factory;
import com.bridenex.kangaroo.api.RrsEncryptApi;
import com.bridenex.kangaroo.api.RrsNoEncryptApi;
import com.bridenex.kangaroo.di.CacheModule;
import com.bridenex.kangaroo.di.CacheModule_ProvideCommonCacheFactory;
import com.bridenex.kangaroo.di.CommonCache;
import com.bridenex.kangaroo.di.service.CacheManager;
import com.bridenex.kangaroo.di.service.CacheManager_Factory;
import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptor;
import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptorNoEncrypt;
import com.bridenex.kangaroo.mvp.service.CommonService;
import com.bridenex.kangaroo.mvp.service.ServiceManager;
import com.bridenex.kangaroo.mvp.service.ServiceManager_Factory;
import com.bridenex.kangaroo.mvp.service.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import io.rx_cache2.internal.RxCache;

import java.io.File;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Each field holds the provider of one binding; all are assigned once, in initialize, and never
   * replaced.
   */
  private Provider<Application> provideApplicationProvider;

  private Provider<HttpLoggingInterceptor> providerHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideEncryptClientProvider;

  private Provider<Retrofit> provideEncryptRetrofitProvider;

  private Provider<CommonService> provideCommonServiceProvider;

  private Provider<HttpLoggingInterceptorNoEncrypt>
      providerHttpLoggingInterceptorNoEncryptProvider;

  private Provider<OkHttpClient> provideNoEncryptClientProvider;

  private Provider<Retrofit> provideNoEncryptRetrofitProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<RrsEncryptApi> providerRrsAPiProvider;

  private Provider<RrsNoEncryptApi> providerNoRrsAPiProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<File> provideCacheFileProvider;

  private Provider<File> provideRxCacheDirectoryProvider;

  private Provider<RxCache> provideRxCacheProvider;

  private Provider<CommonCache> provideCommonCacheProvider;

  private Provider<CacheManager> cacheManagerProvider;

  private Provider<ResponseErroListener> provideResponseErroListenerProvider;

  private Provider<RxErrorHandler> proRxErrorHandlerProvider;

  private Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider;

  private Provider<BaseImageLoaderStrategy> provideImageLoaderStrategyProvider;

  private Provider<ImageLoader> imageLoaderProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<AppManager> provideAppManagerProvider;

  /**
   * Reachable only through Builder.build, which has already checked or defaulted every module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields it depends on, so those fields must
   * already be assigned. Moving a line above its dependencies would pass null into a factory.
   * DoubleCheck.provider wraps every factory so that each object is built once, on first get, even
   * with several threads asking.
   */
  private void initialize(final Builder builder) {
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
    // Start of the encrypted chain: logging interceptor, then the encrypted OkHttpClient, then the
    // Retrofit built on it.
    this.providerHttpLoggingInterceptorProvider =
        DoubleCheck.provider(
            RrsClientModule_ProviderHttpLoggingInterceptorFactory.create(builder.rrsClientModule));
    this.provideEncryptClientProvider =
        DoubleCheck.provider(
            RrsClientModule_ProvideEncryptClientFactory.create(
                builder.rrsClientModule, providerHttpLoggingInterceptorProvider));
    this.provideEncryptRetrofitProvider =
        DoubleCheck.provider(
            RrsClientModule_ProvideEncryptRetrofitFactory.create(
                builder.rrsClientModule, provideEncryptClientProvider));
    // CommonService and RrsEncryptApi, further down, are both made from the encrypted Retrofit.
    this.provideCommonServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideEncryptRetrofitProvider));
    // Start of the plain chain, the same shape as the encrypted one, using the no-encrypt logging
    // interceptor.
    this.providerHttpLoggingInterceptorNoEncryptProvider =
        DoubleCheck.provider(
            RrsClientModule_ProviderHttpLoggingInterceptorNoEncryptFactory.create(
                builder.rrsClientModule));
    this.provideNoEncryptClientProvider =
        DoubleCheck.provider(
            RrsClientModule_ProvideNoEncryptClientFactory.create(
                builder.rrsClientModule, providerHttpLoggingInterceptorNoEncryptProvider));
    this.provideNoEncryptRetrofitProvider =
        DoubleCheck.provider(
            RrsClientModule_ProvideNoEncryptRetrofitFactory.create(
                builder.rrsClientModule, provideNoEncryptClientProvider));
    // UserService and RrsNoEncryptApi, further down, are both made from the plain Retrofit.
    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserServiceFactory.create(
                builder.serviceModule, provideNoEncryptRetrofitProvider));
    this.providerRrsAPiProvider =
        DoubleCheck.provider(
            ServiceModule_ProviderRrsAPiFactory.create(
                builder.serviceModule, provideEncryptRetrofitProvider));
    this.providerNoRrsAPiProvider =
        DoubleCheck.provider(
            ServiceModule_ProviderNoRrsAPiFactory.create(
                builder.serviceModule, provideNoEncryptRetrofitProvider));
    // ServiceManager joins both chains, taking the two encrypted-side services and the two
    // plain-side services.
    this.serviceManagerProvider =
        DoubleCheck.provider(
            ServiceManager_Factory.create(
                provideCommonServiceProvider,
                provideUserServiceProvider,
                providerRrsAPiProvider,
                providerNoRrsAPiProvider));
    // Cache chain: the Application gives the cache file, then the RxCache directory, then RxCache,
    // then CommonCache, then CacheManager.
    this.provideCacheFileProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideCacheFileFactory.create(
                builder.globeConfigModule, provideApplicationProvider));
    this.provideRxCacheDirectoryProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRxCacheDirectoryFactory.create(
                builder.clientModule, provideCacheFileProvider));
    this.provideRxCacheProvider =
        DoubleCheck.provider(
            ClientModule_ProvideRxCacheFactory.create(
                builder.clientModule, provideRxCacheDirectoryProvider));
    this.provideCommonCacheProvider =
        DoubleCheck.provider(
            CacheModule_ProvideCommonCacheFactory.create(
                builder.cacheModule, provideRxCacheProvider));
    this.cacheManagerProvider =
        DoubleCheck.provider(CacheManager_Factory.create(provideCommonCacheProvider));
    // The error handler needs both the Application and the response error listener from
    // GlobeConfigModule.
    this.provideResponseErroListenerProvider =
        DoubleCheck.provider(
            GlobeConfigModule_ProvideResponseErroListenerFactory.create(builder.globeConfigModule));
    this.proRxErrorHandlerProvider =
        DoubleCheck.provider(
            ClientModule_ProRxErrorHandlerFactory.create(
                builder.clientModule,
                provideApplicationProvider,
                provideResponseErroListenerProvider));
    // Image chain: the Glide strategy is passed to ImageModule, which returns the strategy that
    // ImageLoader wraps.
    this.glideImageLoaderStrategyProvider =
        DoubleCheck.provider(GlideImageLoaderStrategy_Factory.create());
    this.provideImageLoaderStrategyProvider =
        DoubleCheck.provider(
            ImageModule_ProvideImageLoaderStrategyFactory.create(
                builder.imageModule, glideImageLoaderStrategyProvider));
    this.imageLoaderProvider =
        DoubleCheck.provider(ImageLoader_Factory.create(provideImageLoaderStrategyProvider));
    // Gson and AppManager depend on nothing else in the graph, so they only need their modules.
    this.provideGsonProvider =
        DoubleCheck.provider(AppModule_ProvideGsonFactory.create(builder.appModule));
    this.provideAppManagerProvider =
        DoubleCheck.provider(ClientModule_ProvideAppManagerFactory.create(builder.clientModule));
  }

  /**
   * Each accessor below returns the memoized instance, so repeated calls give the same object.
   */
  @Override
  public Application Application() {
    return provideApplicationProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public CacheManager cacheManager() {
    return cacheManagerProvider.get();
  }

  @Override
  public RxErrorHandler rxErrorHandler() {
    return proRxErrorHandlerProvider.get();
  }

  /**
   * Same client that the encrypted Retrofit, and so CommonService and RrsEncryptApi, are built on.
   */
  @Override
  public OkHttpClient okHttpEncryptClient() {
    return provideEncryptClientProvider.get();
  }

  /**
   * Same client that sits under UserService and RrsNoEncryptApi.
   */
  @Override
  public OkHttpClient okHttpNoEncryptClient() {
    return provideNoEncryptClientProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return imageLoaderProvider.get();
  }

  @Override
  public Gson gson() {
    return provideGsonProvider.get();
  }

  @Override
  public AppManager appManager() {
    return provideAppManagerProvider.get();
  }

  /**
   * Collects module instances; each setter takes a non-null module and returns the builder, so
   * calls chain in any order.
   */
  public static final class Builder {
    private AppModule appModule;

    private RrsClientModule rrsClientModule;

    private ServiceModule serviceModule;

    private GlobeConfigModule globeConfigModule;

    private ClientModule clientModule;

    private CacheModule cacheModule;

    private ImageModule imageModule;

    private Builder() {}

    /**
     * Four modules (AppModule, RrsClientModule, GlobeConfigModule, ClientModule) must be set, or
     * build throws IllegalStateException; the other three are created with their no-arg
     * constructors if left unset.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (rrsClientModule == null) {
        throw new IllegalStateException(RrsClientModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (globeConfigModule == null) {
        throw new IllegalStateException(
            GlobeConfigModule.class.getCanonicalName() + " must be set");
      }
      if (clientModule == null) {
        throw new IllegalStateException(ClientModule.class.getCanonicalName() + " must be set");
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (imageModule == null) {
        this.imageModule = new ImageModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException on null, so a null module fails here
     * and not later in build.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder rrsClientModule(RrsClientModule rrsClientModule) {
      this.rrsClientModule = Preconditions.checkNotNull(rrsClientModule);
      return this;
    }

    public Builder clientModule(ClientModule clientModule) {
      this.clientModule = Preconditions.checkNotNull(clientModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }

    public Builder cacheModule(CacheModule cacheModule) {
      this.cacheModule = Preconditions.checkNotNull(cacheModule);
      return this;
    }

    public Builder globeConfigModule(GlobeConfigModule globeConfigModule) {
      this.globeConfigModule = Preconditions.checkNotNull(globeConfigModule);
      return this;
    }
  }
}
