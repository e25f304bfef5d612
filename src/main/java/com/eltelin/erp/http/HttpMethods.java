/*
 * Builds one shared Retrofit client and turns each call into a request on it: JSON calls are
 * encrypted with AesUtils, signed with computeSign and posted, while image calls go out as
 * multipart bodies. Each request method splits its method string on "/" into the three path
 * segments MovieService expects, then hands the Observable to subscribe, which runs the network
 * work on an IO thread and delivers results on the Android main thread. postJson also records the
 * last method and params in MyApplication, so that after a token refresh ProgressSubscriber can
 * replay that request.
 */
package com.eltelin.erp.http;

import com.eltelin.erp.MyApplication;
import com.eltelin.erp.util.AesUtils;
import com.eltelin.erp.util.JsonBuilder;
import com.eltelin.erp.util.SHAUtil;
import com.eltelin.erp.util.URLs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 用于统一处理的一些东西，提供一个统一的订阅方法
 */
public class HttpMethods {
    /**网络访问的超时时间*/
    private static final int TIMEOUT_SECONDS = 20;
    /**
     * Built once in the constructor; movieService is created from it and reused for every request.
     */
    private Retrofit retrofit;

    //retrofit exector
    private MovieService movieService;

    /**
     * Overwritten by every computeSign call with the tail of the encrypted params, so it only
     * holds the value from the most recent signature.
     */
    String aesKey = "";

    /**
     * 创建OkHttpClient并将超时时间设定为TIMEOUT_SECONDS秒
     * 通过Retrofit设定服务器主地址并创建MovieService
     */
    private HttpMethods() {
        // Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        // The scalars converter is registered before Gson, so String responses come back as the
        // raw body text, which ProgressSubscriber then decrypts itself.
        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(URLs.getBaseUrl())
                .build();
        movieService = retrofit.create(MovieService.class);
    }

    //内部类在首次调用getInstance时才被加载并创建实例，由类加载保证线程安全
    private static class SingletonHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    //获取单例
    public static HttpMethods getInstance() {
        return SingletonHolder.INSTANCE;
    }


    /**
     * 返回MovieService
     *
     * @return MovieService
     */
    public MovieService getMovieService() {
        return movieService;
    }


    /**
     * 设置线程调度并订阅请求
     * @param observable 请求
     * @param subscriber 谁订阅
     * @param <T> 泛型的处理
     */
    private <T>void subscribe(Observable<T> observable, Subscriber<T> subscriber){
        // observeOn makes onNext, onError and onCompleted run on the main thread, where the
        // subscribers show dialogs and start activities.
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 使用POST方式请求数据
     *
     * @param subscriber 请求的回调
     * @param params 参数
     */
    public void postJson(Subscriber subscriber,String method ,JsonBuilder params){
        // The refresh-token call is not recorded, so after a refresh the saved method and params
        // still describe the request that failed, and retryRequest can replay it.
        if(!method.equals(URLs.REFRESH_TOKEN)) {
            MyApplication.getInstance().setLastMethod(method);
            MyApplication.getInstance().setLastParams(params);
        }
        String encryptParams = encryptParams(params);
        // The signature covers the encrypted text, not the plain JSON, and the last 16 characters
        // of that text also become the key part inside computeSign.
        String sign = computeSign(method,encryptParams(params));
        // 组装签名和加密后的参数
        JsonBuilder json = new JsonBuilder();
        // The posted JSON has two fields: "access" holds the signature and "params" holds the
        // encrypted parameters.
        json.put("access", sign);
        json.put("params", encryptParams);
        RequestBody body =
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.build());
        // method needs at least three "/"-separated segments: "v1/user/login" becomes the path v1,
        // user, login, any further segments are dropped, and fewer than three throw
        // ArrayIndexOutOfBoundsException.
        String[] split = method.split("/");
        subscribe(movieService.postBody(split[0],split[1],split[2],body),subscriber);
    }
    /**
     * 上传png文件方式的方式请求数据
     *
     * @param subscriber 请求的回调
     */
    public void uploadPng(Subscriber subscriber,String method ,JsonBuilder params,File file){
        String[] split = method.split("/");
        // The raw file is sent under the part name fixed in uploadRecommendImage, so the server
        // sees field pic with file name recommend.png whatever the file is called.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/png"), file);
        subscribe(movieService.uploadRecommendImage(split[0],split[1],split[2],requestFile),subscriber);
    }
    /**
     * 上传jpeg文件方式的方式请求数据
     *
     * @param subscriber 请求的回调
     */
    public void uploadJpeg(Subscriber subscriber,String method ,JsonBuilder params,File file){
        String[] split = method.split("/");
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The part carries its own form field "pic" and the file's real name, which is why
        // uploadPart declares it without a name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("pic", file.getName(), requestFile);
        subscribe(movieService.uploadPart(split[0],split[1],split[2],body),subscriber);
    }
    /**
     * 上传jpeg文件方式的方式请求数据
     *
     * @param subscriber 请求的回调
     */
    public void uploadJpegs(Subscriber subscriber,String method ,JsonBuilder params, List<File> files){
        MultipartBody.Part[] body = new MultipartBody.Part[files.size()];
        for (int i = 0;i<files.size();i++){
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), files.get(i));
            // Field names are numbered from one, so two files go out as pic1 and pic2.
            body[i] = MultipartBody.Part.createFormData("pic"+(i+1), files.get(i).getName(), requestFile);
        }
        String[] split = method.split("/");
        subscribe(movieService.uploadParts(split[0],split[1],split[2],body),subscriber);
    }
    /**
     * post and request both forward to postJson unchanged.
     */
    public void post(Subscriber subscriber, String method, JsonBuilder params) {
        postJson(subscriber, method, params);
    }

    public void request(Subscriber subscriber, String method, JsonBuilder params) {
        postJson(subscriber, method, params);
    }

    /**
     * postFile sends the file as PNG through uploadPng.
     */
    public void postFile(Subscriber subscriber, String method, JsonBuilder params, File file) {
        uploadPng(subscriber, method, params, file);
    }

    public void uploadFile(Subscriber subscriber, String method, JsonBuilder params, File file) {
        uploadJpeg(subscriber, method, params, file);
    }

    public void uploadFiles(Subscriber subscriber, String method, JsonBuilder params, List<File> files) {
        uploadJpegs(subscriber, method, params, files);
    }

    /**
     * 请求访问的参数加密方式
     * @param params 参数
     * @return 字符串
     */
    public String encryptParams(JsonBuilder params) {
        // The whole JSON built from params is encrypted as one string, which becomes both the
        // "params" field and the input to computeSign.
        String s = AesUtils.encrypt(params.build());
        return s;
    }

    /**
     * 请求的访问基本的签名
     *
     * @param method  访问类型
     * @return 签名字符串
     */
    public String computeSign(String method,String params) {
        String s = ""; //请求签名字符串。

        String[] splits = method.split("/");
        String trim = params.trim();
        // For an encrypted string of 44 characters the key part is characters 28 to 43; a trimmed
        // string of 16 or fewer characters is used whole.
        if(trim.length() > 16){
            aesKey = trim.substring(trim.length()-16,trim.length());
        } else {
            aesKey = trim;
        }
        // Arrays.asList gives a fixed-size list, so the segments are copied into an ArrayList
        // before the salt and key part are appended.
        List<String> l = Arrays.asList(splits);
        List<String> l1 = new ArrayList<>(l);
        l1.add("YOUR_SIGN_SALT");
        l1.add(aesKey);
        String[] signs = l1.toArray(new String[l.size()]);
        // For "v1/user/login" the five strings v1, user, login, the fixed salt and the key part
        // are sorted in natural String order and joined with no separator, so the server must sort
        // the same way to rebuild the same input.
        Arrays.sort(signs);
        for(String sign : signs) {
            s += sign;
        }
        s = s.trim();
        // The SHAUtil digest of the joined string is the value sent as "access".
        String sign = SHAUtil.digest(s);
        return sign;
    }

}
