/*
 * Both request chains are built by the same two private helpers. client() sets the timeouts and
 * adds the single interceptor, and retrofit() wraps that client with the base URL, Gson conversion
 * and RxJava 2 call adapters. The @Named qualifier links each OkHttpClient to its Retrofit, so the
 * interceptor type alone is what separates the chains.
 */
package common;

import com.bridenex.kangaroo.global.UrlConstant;
import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptor;
import com.bridenex.kangaroo.interceptors.HttpLoggingInterceptorNoEncrypt;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's two request chains, each behind its own logging interceptor: "Encrypt" for
 * CommonService and RrsEncryptApi, "NoEncrypt" for UserService and RrsNoEncryptApi. Both send plain
 * form requests to UrlConstant.BASE_URL.
 */
@Module
public class RrsClientModule {

    /**
     * In seconds, and used for both the connect and read timeouts; the write timeout is left at
     * OkHttp's default.
     */
    private static final int TIME_OUT = 20;

    @Provides
    HttpLoggingInterceptor providerHttpLoggingInterceptor() {
        return new HttpLoggingInterceptor();
    }

    @Provides
    HttpLoggingInterceptorNoEncrypt providerHttpLoggingInterceptorNoEncrypt() {
        return new HttpLoggingInterceptorNoEncrypt();
    }

    /**
     * The qualifier must match the one on the Retrofit parameter below; otherwise the Retrofit
     * would be given the other chain's client.
     */
    @Provides
    @Named("Encrypt")
    OkHttpClient provideEncryptClient(HttpLoggingInterceptor interceptor) {
        return client(interceptor);
    }

    @Provides
    @Named("NoEncrypt")
    OkHttpClient provideNoEncryptClient(HttpLoggingInterceptorNoEncrypt interceptor) {
        return client(interceptor);
    }

    @Provides
    @Named("Encrypt")
    Retrofit provideEncryptRetrofit(@Named("Encrypt") OkHttpClient client) {
        return retrofit(client);
    }

    @Provides
    @Named("NoEncrypt")
    Retrofit provideNoEncryptRetrofit(@Named("NoEncrypt") OkHttpClient client) {
        return retrofit(client);
    }

    private static OkHttpClient client(Interceptor interceptor) {
        // Each call makes a separate client with its own connection pool and dispatcher, so the
        // two chains share no connections.
        return new OkHttpClient.Builder()
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    private static Retrofit retrofit(OkHttpClient client) {
        // Converters are tried in the order they are added, so Gson handles every body.
        // RxJava2CallAdapterFactory.create() runs each call synchronously on the thread that
        // subscribes, unless a scheduler is applied.
        return new Retrofit.Builder()
                .baseUrl(UrlConstant.BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
