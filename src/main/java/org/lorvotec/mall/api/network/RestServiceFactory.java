/*
 * Creates Retrofit service proxies on demand and caches them, all sharing one lazily built
 * OkHttpClient. getService may first rewrite the base URL from a system property, then looks up or
 * builds the proxy. Every request made through a proxy passes the header interceptor, then the 401
 * check, then the Chuck logger, in the order they were added.
 */
package org.lorvotec.mall.api.network;

import android.text.TextUtils;

import com.readystatesoftware.chuck.ChuckInterceptor;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import org.lorvotec.mall.MallApplication;
import org.lorvotec.mall.para.GlobalPara;
import org.lorvotec.mall.ui.activity.LoginActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestServiceFactory {
    private static final String TAG="RestServiceFactory";
    /**
     * Services are cached by base URL and interface, so each interface requested for a URL gets
     * its own service.
     */
    private static HashMap<String, Object> retrofitServiceCacheMap = new HashMap<>();

    public static <T> T getService(String url, Class<T> clazz) {
        // The setting mall.server points every base URL of api.mall.example at another server.
        String server = System.getProperty("mall.server");
        if (!TextUtils.isEmpty(server)) {
            url = url.replaceFirst("^https?://api\\.mall\\.example/", server);
        }
        // The key uses the rewritten URL, so changing the property later yields a new service
        // instead of the cached one.
        Object service = retrofitServiceCacheMap.get(clazz.getName() + "@" + url);
        if (service == null) {
            Retrofit retrofit = new Retrofit.Builder()
                    .client(generateHttpClient())
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(LiveDataCallAdapterFactory.create())
                    .build();
            service = retrofit.create(clazz);
            retrofitServiceCacheMap.put(clazz.getName() + "@" + url, service);
        }
        if (clazz.isInstance(service)) {
            return (T) service;
        }
        return null;
    }

    private static OkHttpClient httpClient = null;
    /**
     * The token is read from GlobalPara on every request, so a login or logout takes effect
     * without rebuilding the client. No token header is sent while the token is empty.
     */
    private static final Interceptor headerInterceptor =chain ->{
        Request.Builder requestBuilder=chain.request().newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json");
        if (!TextUtils.isEmpty(GlobalPara.getInstance().token)){
                requestBuilder.addHeader("token",GlobalPara.getInstance().token);
        }
        return chain.proceed(requestBuilder.build());
    };

    /**
     * 此interceptor，当http返回状态码为401时，启动登录页重新登录，否则请求正常执行
     */
    private static Interceptor authenticatorInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response response=chain.proceed(request);
            if (response.code()==401){
                LoginActivity.start(true);
            }
            // The 401 response is still returned unchanged, so ApiResponse also sees the status
            // and isAuthExpired reports it.
            return response;
        }
    };

    /**
     * 使用OkHttp封装retrofit请求，设置header等
     *
     * @return
     */
    private static OkHttpClient generateHttpClient() {
        if (httpClient == null) {
            // Only a connect timeout is set; read and write timeouts keep OkHttp's defaults.
            httpClient =  new OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(authenticatorInterceptor)
                    .addInterceptor(new ChuckInterceptor(MallApplication.getApplication()))
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .build();
        }
        return httpClient;
    }

    private Authenticator getTokenAuthenticator() {
        return new Authenticator() {
            @Override
            public Request authenticate(Route route, Response response) throws IOException {
                return response.request().newBuilder().build();
            }
        };
    }
}
