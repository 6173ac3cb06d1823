/*
 * Declares the app-wide Dagger graph: the seven listed modules supply the bindings, and each
 * method hands out one object shared for the life of the component, because the component is
 * scoped @Singleton. DaggerAppComponent implements it; callers build one through its builder and
 * keep it for the whole app.
 */
package common;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobeConfigModule;
import com.jess.arms.di.module.ImageModule;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.bridenex.kangaroo.di.CacheModule;
import com.bridenex.kangaroo.di.service.CacheManager;
import com.bridenex.kangaroo.mvp.service.ServiceManager;

import dagger.Component;

import javax.inject.Named;
import javax.inject.Singleton;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import okhttp3.OkHttpClient;

/**
 * ================================================
 * 用来统一管理 App 的全局对象
 * <p>
 * ================================================
 */
@Singleton
@Component(modules = {AppModule.class, RrsClientModule.class, ClientModule.class, ServiceModule.class, ImageModule.class, CacheModule.class, GlobeConfigModule.class})
public interface AppComponent {
    Application Application();

    ServiceManager serviceManager();//用于管理网络请求层,以及数据缓存层

    CacheManager cacheManager();//用于管理所有缓存核心类

    RxErrorHandler rxErrorHandler();

    // The two OkHttpClient methods return the same type, so the @Named qualifiers are what pick
    // the encrypted or the plain client binding.
    @Named("Encrypt")
    OkHttpClient okHttpEncryptClient();

    @Named("NoEncrypt")
    OkHttpClient okHttpNoEncryptClient();

    ImageLoader imageLoader();

    Gson gson();

    AppManager appManager();

}
