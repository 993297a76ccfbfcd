/*
 * remote builds, on its first call, one OkHttpClient with equal connect, read and write timeouts
 * in seconds and a MemoryCookieJar. It wraps that client in a Retrofit with Gson conversion and
 * RxJava2 call adapters. Every later call reuses that Retrofit to create the requested service.
 * The method is synchronized, so concurrent first calls build the client only once. The cookie jar
 * keeps at most one cookie per name, domain and path and drops expired cookies on each save and
 * load.
 */
package com.example.generalstore.net;

import com.example.generalstore.common.Constants;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out Retrofit services on one shared client. The login session lives in the cookies the
 * server sets, kept in memory for the life of the process.
 */
public class NetWork {

    /**
     * Null until the first remote call and never reset afterwards, so later changes to the base
     * URL or timeout values have no effect.
     */
    private static Retrofit retrofit;

    public static synchronized <T> T remote(Class<T> service) {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(Constants.NET_CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(Constants.NET_CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(Constants.NET_CONNECTION_TIME_OUT, TimeUnit.SECONDS)
                    .cookieJar(new MemoryCookieJar())
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(Constants.BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // create makes a new proxy on each call; every proxy shares the client and its cookies.
        return retrofit.create(service);
    }

    private static class MemoryCookieJar implements CookieJar {

        /**
         * Touched only inside the two synchronized methods. Lookups scan the whole list.
         */
        private final List<Cookie> cookies = new ArrayList<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
            // Any stored cookie with the same name, domain and path is removed first. The server
            // can therefore overwrite a cookie, or delete it by sending one that is already
            // expired: the old cookie goes and the expired one fails the check below.
            for (Cookie cookie : received) {
                Iterator<Cookie> iterator = cookies.iterator();
                while (iterator.hasNext()) {
                    Cookie old = iterator.next();
                    if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                            && old.path().equals(cookie.path())) {
                        iterator.remove();
                    }
                }
                // OkHttp gives a cookie without an expiry a far-future expiresAt, so such cookies
                // pass this check and last until the process ends.
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    cookies.add(cookie);
                }
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> matching = new ArrayList<>();
            Iterator<Cookie> iterator = cookies.iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                // Expired cookies are removed while loading, so stale entries don't pile up.
                if (cookie.expiresAt() <= System.currentTimeMillis()) {
                    iterator.remove();
                } else if (cookie.matches(url)) {
                    matching.add(cookie);
                }
            }
            return matching;
        }
    }
}
