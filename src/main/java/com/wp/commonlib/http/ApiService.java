/*
 * Sends HTTP GET requests through one shared OkHttp client and turns each JSON reply into a typed
 * object for the caller. The generic call method appends common query parameters, runs the request
 * on an IO thread, parses the body with a lenient Gson TypeAdapter, and hands the result or error
 * to an OnFinishListener on the Android main thread. Most endpoint methods first go through
 * request and getApis, which fetch the API descriptor from the base URL into Url.api (and
 * optionally the client IP) before building their own URL from it. Subscriptions are grouped per
 * Context in a static map so disposeAll can drop a screen's pending callbacks.
 */
package com.wp.commonlib.http;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.wp.commonlib.CommonManager;
import com.wp.commonlib.dialog.LogDialog;
import com.wp.commonlib.event.LoginChangeEvent;
import com.wp.commonlib.http.api.Url;
import com.wp.commonlib.http.cookie.MyCookieJar;
import com.wp.commonlib.resp.AccessResp;
import com.wp.commonlib.resp.ApiResp;
import com.wp.commonlib.resp.AppInfoResp;
import com.wp.commonlib.resp.AppResp;
import com.wp.commonlib.resp.CheckLogResp;
import com.wp.commonlib.resp.CheckLoginResp;
import com.wp.commonlib.resp.ForgetPwdResp;
import com.wp.commonlib.resp.JsonResp;
import com.wp.commonlib.resp.KeyValueEntity;
import com.wp.commonlib.resp.LineResp;
import com.wp.commonlib.resp.LoginResp;
import com.wp.commonlib.resp.MainMenuResp;
import com.wp.commonlib.resp.MessageResp;
import com.wp.commonlib.resp.ModeResp;
import com.wp.commonlib.resp.NoChooseLineResp;
import com.wp.commonlib.resp.PaymentResp;
import com.wp.commonlib.resp.PriceResp;
import com.wp.commonlib.resp.ProxyDefaultResp;
import com.wp.commonlib.resp.PushResp;
import com.wp.commonlib.resp.RegisterResp;
import com.wp.commonlib.resp.ShareResp;
import com.wp.commonlib.resp.StatsResp;
import com.wp.commonlib.resp.UpdateResp;
import com.wp.commonlib.utils.NetUtils;
import com.wp.commonlib.utils.PreferenceHelper;
import com.wp.commonlib.utils.ToastUtil;
import com.wp.commonlib.utils.UrlUtil;
import com.wp.commonlib.utils.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

public class ApiService {
    /**
     * Static and rebuilt by every initService call, so all requests share the client built most
     * recently.
     */
    public static OkHttpClient okHttpClient;
    public static ApiService instance = null;
    /**
     * Only used to serialize successful responses for logging; parsing in call uses its own
     * lenient Gson.
     */
    private Gson gson = new Gson();
    /**
     * Context from the latest getInstance call; call files each new disposable under this key, so
     * a request is grouped with whichever Context was set last, not necessarily the one that
     * issued it.
     */
    private Context context;
    /**
     * Buckets of subscriptions per Context, created by initDisposableMap and removed as a whole by
     * disposeAll.
     */
    public static Map<Context, CompositeDisposable> disposableMap = new HashMap<>();
    /**
     * Text of the toast shown by showError, which the default OnFinishListener.onFail uses.
     */
    public static String ERROR_MSG = "网络请求失败,请稍后再试";

    private ApiService(Context context) {
        // The dialog is built with the first Context and later rebound by getInstance, not
        // rebuilt.
        logDialog = new LogDialog(context);
        initService(context);
    }

    /**
     * The lock guards only the first construction; the lines after it run on every call and switch
     * the shared Context and the dialog's Context to the caller's.
     */
    public static ApiService getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiService.class) {
                if (instance == null) {
                    instance = new ApiService(context);
                }
            }
        }
        instance.initDisposableMap(context);
        instance.context = context;
        // Identity comparison, so the dialog is rebound only when a different Context object is
        // passed.
        if (instance.logDialog.getContext() != context) {
            instance.logDialog.changeContext(context);
        }
        return instance;
    }

    /**
     * Creates a bucket only when the Context has none, so repeated calls with one Context reuse
     * the same CompositeDisposable.
     */
    private void initDisposableMap(Context context) {
        if (disposableMap.get(context) == null) {
            CompositeDisposable compositeDisposable = new CompositeDisposable();
            disposableMap.put(context, compositeDisposable);
        }
    }

    /**
     * Replaces the static client; the cookie jar and User-Agent interceptor capture the Context
     * given here, which is the constructor's unless this is called again.
     */
    public void initService(Context context) {
        this.context = context;
        SSLSocketFactory sslSocketFactory = null;
        // If the compat factory cannot be created, the platform default factory is used instead.
        try {
            sslSocketFactory = new SSLSocketFactoryCompat();
        } catch (KeyManagementException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        if (sslSocketFactory == null) {
            sslSocketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();
        // The custom socket factory is installed only when HTTPS is required and a platform X509
        // trust manager was found; otherwise OkHttp keeps its own defaults.
        if (CommonManager.INSTANCE.getNeedHttps()) {
            X509TrustManager trustManager = defaultTrustManager();
            if (trustManager != null) {
                okBuilder.sslSocketFactory(sslSocketFactory, trustManager);
            }
        }
        // Connect, read and write each time out after 10 seconds, and OkHttp may retry a request
        // once the connection fails.
        okBuilder.cookieJar(new MyCookieJar(context)).connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new HttpLoggingInterceptor(message ->
                {
                    // Receives lines from the logging interceptor, which is created without
                    // setting a level, so how much it logs follows the library default.
                    Log.e("OKHttp-----", message);
                }))
                .addInterceptor(chain -> {
                    Request original = chain.request();
                    // Removing before adding leaves exactly one User-Agent header, and
                    // getUserAgent is evaluated again for each request.
                    Request request = original.newBuilder()
                            .removeHeader("User-Agent")
                            .addHeader("User-Agent", getUserAgent(context))
                            .build();
                    return chain.proceed(request);
                });
        okHttpClient = okBuilder.build();
    }

    /**
     * Initializing with a null KeyStore makes the factory use the platform's default trust store;
     * the first X509 manager found is returned, and null comes back on errors or when none exists.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserAgent(Context context) {
        String userAgent;
        try {
            // WebSettings can throw on some devices, in which case the JVM's http.agent property
            // is used.
            userAgent = WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }
        StringBuffer sb = new StringBuffer();
        // Non-printable ASCII characters are not allowed in header values, escape them
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * The throwable is ignored; the same fixed message is shown on the application Context, so the
     * toast works even after an activity has gone.
     */
    public static void showError(Throwable e) {
        ToastUtil.showCenterToast(CommonManager.INSTANCE.getApplication(), ERROR_MSG);
    }

    /**
     * Adds version name, latitude as gps.x, longitude as gps.y and the cached client IP as getip,
     * letting UrlUtil.addOrChangeParam merge them into the URL's query.
     */
    public static String appendUrlParams(String url) {
        List<KeyValueEntity> keyValueEntities = new ArrayList<>();
        keyValueEntities.add(new KeyValueEntity("v", CommonManager.INSTANCE.getVersionName()));
        keyValueEntities.add(new KeyValueEntity("gps.x", CommonManager.INSTANCE.getLatitude()));
        keyValueEntities.add(new KeyValueEntity("gps.y", CommonManager.INSTANCE.getLongitude()));
        keyValueEntities.add(new KeyValueEntity("getip", CommonManager.INSTANCE.getIp()));
        url = UrlUtil.addOrChangeParam(url, keyValueEntities);
        return url;
    }

    public <T> void call(Request request, OnFinishListener<T> handler, TypeToken typeToken) {
        // Defaults checkOther to true.
        call(true, request, handler, typeToken);
    }

    public <T> void call(boolean checkOther, Request request, OnFinishListener<T> handler, TypeToken typeToken) {
        // Every request, including those to third-party URLs and callOtherApi, gets the common
        // parameters appended here.
        String url = appendUrlParams(request.url().toString());
        Request fullRequest = request.newBuilder().url(url).build();
        // The Call is created now but executed only when the Observable is subscribed, on an IO
        // thread.
        Call call = okHttpClient.newCall(fullRequest);
        Disposable disposable = Observable.create(emitter -> {
            // The query is stripped before logging, so appended parameters and credentials in the
            // query are not written to the log.
            Log.e("xxx", fullRequest.url().newBuilder().query(null).build().toString());
            // execute blocks the IO thread; an IOException thrown here escapes the create lambda
            // and RxJava routes it to the error consumer.
            Response response = call.execute();
            int code = response.code();
            // Only status 200 counts as success; any other final status, including 201 or 204,
            // becomes an error whose message is the Response's toString.
            if (code != 200) {
                response.close();
                emitter.onError(new Exception(response.toString()));
                return;
            }
            // A fresh lenient Gson per request; leniency lets a bare unquoted body such as an IP
            // address be read as a String.
            Gson gson = new GsonBuilder().setLenient().create();
            ResponseBody body = response.body();
            JsonReader jsonReader = gson.newJsonReader(body.charStream());
            jsonReader.setLenient(true);
            // The TypeToken is raw, so it must describe the same type as the handler's T; the cast
            // when the result is delivered is unchecked.
            TypeAdapter<T> adapter = gson.getAdapter(typeToken);
            T t = null;
            try {
                t = adapter.read(jsonReader);
                // Rejects bodies with trailing content, e.g. {"a":1}{"b":2} reads the first object
                // and then sees another, and a plain-text body "hello world" parsed as String
                // stops at the space and fails here.
                if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    emitter.onError(new Exception("json解析失败"));
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            } finally {
                // Runs on every path, including the early returns, so the response body is always
                // released.
                body.close();
            }
            // A JSON null literal yields a null object, which is reported as an error because
            // RxJava does not allow null items.
            if (t == null) {
                emitter.onError(new Exception("解析对象为null"));
            } else {
                emitter.onNext(t);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    // Logs the whole parsed response re-serialized as JSON.
                    Log.e("resp", gson.toJson(o));
                    handler.onResp((T) o);
                    handler.onFinish();
                    if (false) {
                        logDialog.showLog("请求成功");
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // onFail then onFinish, so a listener sees onFinish once on either outcome.
                    handler.onFail(throwable);
                    handler.onFinish();
                    if (false) {
                        logDialog.showLog("请求失败，错误信息:" + throwable.getMessage() + "\n\n");
                    }
                });
        // Registration happens after the request has already started; if the bucket was removed
        // meanwhile, a new one is made for the current Context.
        initDisposableMap(context);
        disposableMap.get(context).add(disposable);
    }

    /**
     * Removes the Context's bucket and disposes it, so listeners of its pending requests receive
     * no further onResp, onFail or onFinish; a later call with the same Context starts a new
     * bucket.
     */
    public static void disposeAll(Context context) {
        if (disposableMap.get(context) == null) {
            return;
        }
        disposableMap.remove(context).dispose();
    }

    public interface OnResponseListener<T> {
        void onResp(T t);
    }

    /**
     * Base listener for call: onFail shows the error toast unless overridden, and onFinish does
     * nothing by default.
     */
    public abstract static class OnFinishListener<T> implements OnResponseListener<T> {
        public void onFail(Throwable e) {
            showError(e);
        }

        public void onFinish() {

        }
    }

    /**
     * Signal-only callback used by request: onResp carries no data and means Url.api has been
     * loaded.
     */
    public static abstract class OnLoadApiResp {
        public abstract void onResp();

        public void onFail(Throwable e) {

        }

        public void onFinish() {

        }
    }

    /**
     * Wraps the caller's handler in another forwarding handler before passing it to request; the
     * outcome and order of callbacks match calling request directly.
     */
    public void checkApi(OnLoadApiResp handler) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                handler.onResp();
            }

            @Override
            public void onFail(Throwable e) {
                handler.onFail(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                handler.onFinish();
            }
        });
    }

    /**
     * Fetches the API descriptor again on every call, with no caching, and signals onResp once
     * getApis succeeds, which is when Url.api-based URLs may be built.
     */
    public void request(OnLoadApiResp handler) {
        getApis(new OnFinishListener<ApiResp>() {
            @Override
            public void onResp(ApiResp apiResp) {
                handler.onResp();
            }

            @Override
            public void onFail(Throwable e) {
                handler.onFail(e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                handler.onFinish();
            }
        });
    }

    /**
     * Pattern used by most endpoints: if the descriptor load fails, onFail calls both
     * response.onFail and response.onFinish, since the outer onFinish does nothing; on success the
     * inner listener forwards onFinish itself.
     */
    public void login(String userName, String pwd, OnFinishListener<LoginResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Both values are URL-encoded and joined with '&', so the login URL from the
                // descriptor must already contain a query.
                Request request = new Request.Builder().url(Url.api.getLOGIN() + "&username=" + Uri.encode(userName) + "&pwd=" + Uri.encode(pwd)).get().build();
                call(request, new OnFinishListener<LoginResp>() {
                    @Override
                    public void onResp(LoginResp loginResp) {
                        // Login state, user name and the plain password are saved only on an ok
                        // response; the sticky event lets subscribers registered later still
                        // receive it, and the caller gets the response either way.
                        if (loginResp.isOk()) {
                            UserManager.INSTANCE.setLoginInfo(loginResp);
                            UserManager.INSTANCE.setUserName(loginResp.getUsername());
                            UserManager.INSTANCE.setPassword(pwd);
                            EventBus.getDefault().postSticky(new LoginChangeEvent());
                        }
                        response.onResp(loginResp);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        response.onFail(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        response.onFinish();
                    }
                }, new TypeToken<LoginResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    /**
     * The caller's listener is passed straight to call, so its own onFail override decides whether
     * the default toast appears.
     */
    public void Register(String userName, String pwd, OnFinishListener<RegisterResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                Request request = new Request.Builder().url(Url.api.getREGIEST() + "&username=" + Uri.encode(userName) + "&pwd=" + Uri.encode(pwd)).get().build();
                call(request, response, new TypeToken<RegisterResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    /**
     * Only the user name is sent; the caller's listener receives the response unchanged.
     */
    public void ForgetPwd(String userName, OnFinishListener<ForgetPwdResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                Request request = new Request.Builder().url(Url.api.getFORGET() + "&username=" + Uri.encode(userName)).get().build();
                call(request, response, new TypeToken<ForgetPwdResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    /**
     * Same wrapping as login.
     */
    public void Logout(String userName, OnFinishListener<LoginResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                Request request = new Request.Builder().url(Url.api.getLOGOUT() + "&username=" + Uri.encode(userName)).get().build();
                call(request, new OnFinishListener<LoginResp>() {
                    @Override
                    public void onResp(LoginResp loginResp) {
                        // The caller sees the response before local state is cleared, so inside
                        // onResp the user still appears logged in.
                        response.onResp(loginResp);
                        if (loginResp.isOk()) {
                            // On an ok response the login info is cleared, a non-sticky change
                            // event is posted and every stored cookie is removed.
                            UserManager.INSTANCE.setLoginInfo(null);
                            EventBus.getDefault().post(new LoginChangeEvent());
                            MyCookieJar.cookieStore.removeAll();
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        response.onFail(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        response.onFinish();
                    }
                }, new TypeToken<LoginResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    /**
     * Skips the descriptor load and requests the given URL directly, with only the common
     * parameters appended.
     */
    public void getLine(String URL, OnFinishListener<LineResp> handler) {
        Request request = new Request.Builder()
                .url(URL)
                .get()
                .build();
        call(request, handler, new TypeToken<LineResp>() {
        });
    }

    public void getIslogin(String username, OnFinishListener<CheckLoginResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // The user name is URL-encoded and appended with '&' to the descriptor's
                // login-check URL.
                Request request = new Request.Builder().url(Url.api.getISLOGIN() + "&username=" + Uri.encode(username)).get().build();
                call(request, response, new TypeToken<CheckLoginResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void checkLog(String pwd, OnFinishListener<CheckLogResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Starts the query with '?', so the descriptor's log URL is expected to have no
                // query of its own; common parameters are appended after it.
                Request request = new Request.Builder().url(Url.api.getLOG() + "?password=" + Uri.encode(pwd)).get().build();
                call(request, response, new TypeToken<CheckLogResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    /**
     * Two-step bootstrap: loads the descriptor from the base URL, then, if it names a client-IP
     * URL, fetches the IP before reporting success.
     */
    public void getApis(OnFinishListener<ApiResp> response) {
        Request request = new Request.Builder().url(CommonManager.INSTANCE.getBaseUrl()).get().build();
        call(request, new OnFinishListener<ApiResp>() {
            @Override
            public void onResp(ApiResp apiResp) {
                // Takes the first descriptor entry as the global Url.api; an empty list makes
                // get(0) throw, which RxJava turns into onFail and onFinish.
                Url.api = apiResp.getApi().get(0);
                String apiIp = Url.api.getGET_CLIENT_IP();
                // Without a client-IP URL the chain finishes here with the descriptor alone.
                if (apiIp == null) {
                    response.onResp(apiResp);
                    response.onFinish();
                    return;
                }
                Request request = new Request.Builder().url(apiIp).get().build();
                // The IP body is parsed as a String, so a bare unquoted address is accepted thanks
                // to lenient parsing.
                call(request, new OnFinishListener<String>() {
                    @Override
                    public void onResp(String ip) {
                        // Stored IP feeds the getip parameter that appendUrlParams adds to later
                        // requests.
                        CommonManager.INSTANCE.setIp(ip);
                        response.onResp(apiResp);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        // A failed IP fetch fails the whole chain even though Url.api has already
                        // been replaced.
                        response.onFail(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        response.onFinish();
                    }
                }, new TypeToken<String>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                // The descriptor fetch itself failed; Url.api keeps its previous value.
                response.onFail(e);
                response.onFinish();
            }
        }, new TypeToken<ApiResp>() {
        });
    }

    public void getPrice(OnFinishListener<PriceResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Uses the descriptor's price URL as is.
                Request request = new Request.Builder().url(Url.api.getPRICE()).get().build();
                call(request, response, new TypeToken<PriceResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getPayment(OnFinishListener<PaymentResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Uses the descriptor's payment URL as is.
                Request request = new Request.Builder().url(Url.api.getPAYMENT()).get().build();
                call(request, response, new TypeToken<PaymentResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getApplication(OnFinishListener<AppResp> response) {
        // Builds the URL at once without request, so Url.api must already be loaded; the encoded
        // user name is appended directly, so the app URL must end where that value belongs.
        Request request = new Request.Builder().url(Url.api.getAPP() + Uri.encode(UserManager.INSTANCE.getUserName())).get().build();
        call(request, response, new TypeToken<AppResp>() {
        });
    }

    public void getProxyDefaultList(OnFinishListener<ProxyDefaultResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // The cmd value is the package name followed by "list", e.g. com.example.app
                // becomes cmd=com.example.applist.
                String URL = Url.api.getAPP() + Uri.encode(UserManager.INSTANCE.getUserName()) + "&cmd=" + CommonManager.INSTANCE.getApplication().getPackageName() + "list";
                Request request = new Request.Builder().url(URL).get().build();
                call(request, response, new TypeToken<ProxyDefaultResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getMode(OnFinishListener<ModeResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Requests the descriptor's mode URL directly, adding no parameters of its own.
                String mode = Url.api.getMODE();
                Request request = new Request.Builder().url(mode).get().build();
                call(request, response, new TypeToken<ModeResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getMainMenu(OnFinishListener<List<MainMenuResp>> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                Request request = new Request.Builder().url(Url.api.getMENU()).get().build();
                // The body must be a top-level JSON array, parsed into a list of menu entries.
                call(request, response, new TypeToken<List<MainMenuResp>>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getJson(OnFinishListener<List<JsonResp>> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                Request request = new Request.Builder().url(Url.api.getJSON()).get().build();
                // The body must be a top-level JSON array.
                call(request, response, new TypeToken<List<JsonResp>>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getPush(OnFinishListener<PushResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Sends the app's package name as cmd so the server can answer per app.
                Request request = new Request.Builder().url(Url.api.getPUSH() + "&cmd=" + CommonManager.INSTANCE.getApplication().getPackageName()).get().build();
                call(request, response, new TypeToken<PushResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getMessage(int pageNum, OnFinishListener<List<MessageResp>> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Opens a new query with the page number, e.g. page 2 gives ?page=2, followed by
                // the common parameters.
                Request request = new Request.Builder().url(Url.api.getMESSAGE() + "?page=" + pageNum).get().build();
                call(request, response, new TypeToken<List<MessageResp>>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getUpdatedInfo(OnFinishListener<UpdateResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Package name is sent as cmd, as in getPush and getStats.
                Request request = new Request.Builder().url(Url.api.getUPDATE() + "&cmd=" + CommonManager.INSTANCE.getApplication().getPackageName()).get().build();
                call(request, response, new TypeToken<UpdateResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getWechatUserInfo(String code, String wechatAppId, String wechatSecret, OnFinishListener<AccessResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Goes to the public OAuth token endpoint with the values concatenated as given,
                // but still waits for the descriptor load first and still gets the common
                // parameters appended.
                Request request = new Request.Builder().url("https://api.weixin.qq.com/sns/oauth2/access_token?appid="
                        + wechatAppId + "&secret=" + wechatSecret + "&code=" + code + "&grant_type=authorization_code").get().build();
                call(request, response, new TypeToken<AccessResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getShare(OnFinishListener<List<ShareResp>> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                Request request = new Request.Builder().url(Url.api.getSHARE()).get().build();
                // The body must be a top-level JSON array of share entries.
                call(request, response, new TypeToken<List<ShareResp>>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getStats(OnFinishListener<StatsResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Sends the app's package name as cmd, like getPush.
                Request request = new Request.Builder().url(Url.api.getSTATS() + "&cmd=" + CommonManager.INSTANCE.getApplication().getPackageName()).get().build();
                call(request, response, new TypeToken<StatsResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    public void getNoChooseLine(OnFinishListener<NoChooseLineResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // The stored preference, empty by default, is appended raw after the cmd value;
                // with the default the URL is unchanged.
                String net_cloud = PreferenceHelper.readString("net_cloud", "");
                String URL = Url.api.getSTATE() + "&cmd=" + CommonManager.INSTANCE.getApplication().getPackageName();
                String URLAppend = URL + net_cloud;
                Request request = new Request.Builder().url(URLAppend).get().build();
                call(request, new OnFinishListener<NoChooseLineResp>() {
                    @Override
                    public void onResp(NoChooseLineResp stateSuccessResp) {
                        // Saves the click URL that checkNetWork later requests, and converts the
                        // check frequency from seconds to milliseconds, e.g. 5 becomes 5000.
                        Url.IP163 = stateSuccessResp.getClickurl();
                        NetUtils.pingTimeOut = stateSuccessResp.getNetwork_check_frequency() * 1000;
                        // Kept so getStateResp can return the last successful state.
                        stateResp = stateSuccessResp;
                        response.onResp(stateSuccessResp);
                    }

                    @Override
                    public void onFail(Throwable e) {
                        Log.e("getNoChooseLine", "请求state失败");
                        response.onFail(e);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        response.onFinish();
                    }
                }, new TypeToken<NoChooseLineResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                Log.e("getNoChooseLine", "请求state前的api失败");
                response.onFail(e);
                response.onFinish();
            }
        });

    }

    public void checkNetWork(OnFinishListener<String> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Url.IP163 is set by a successful getNoChooseLine, which must run first; the body
                // must parse as a single String value.
                Request request = new Request.Builder().url(Url.IP163).get().build();
                call(request, response, new TypeToken<String>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });

    }

    public void getApplicationInfo(OnFinishListener<AppInfoResp> response) {
        request(new OnLoadApiResp() {
            @Override
            public void onResp() {
                // Same descriptor URL as getApplication, but sends the package name as cmd instead
                // of appending the user name.
                Request request = new Request.Builder().url(Url.api.getAPP() + "&cmd=" + CommonManager.INSTANCE.getApplication().getPackageName()).get().build();
                call(request, response, new TypeToken<AppInfoResp>() {
                });
            }

            @Override
            public void onFail(Throwable e) {
                response.onFail(e);
                response.onFinish();
            }
        });
    }

    /**
     * Last successful state from getNoChooseLine; null until one succeeds.
     */
    private NoChooseLineResp stateResp;
    private LogDialog logDialog;

    /**
     * Fetches any URL without loading the descriptor and parses the body as Object, so Gson
     * returns maps, lists, strings, doubles or booleans.
     */
    public void callOtherApi(String url, OnFinishListener handler) {
        Request request = new Request.Builder().url(url).get().build();
        call(false, request, new OnFinishListener<Object>() {
            @Override
            public void onResp(Object o) {
                // The handler is optional; with null the response is dropped.
                if (handler != null)
                    handler.onResp(o);
            }

            @Override
            public void onFail(Throwable e) {
                // Forwarded only to a non-null handler; without one no toast is shown, because
                // super.onFail is not called.
                if (handler != null)
                    handler.onFail(e);
            }

            @Override
            public void onFinish() {
                // The caller's onFinish is never invoked; only the no-op base method runs.
                super.onFinish();
            }
        }, new TypeToken<Object>() {
        });
    }

    /**
     * Returns the cached state, null before any successful getNoChooseLine.
     */
    public NoChooseLineResp getStateResp() {
        return stateResp;
    }
}
