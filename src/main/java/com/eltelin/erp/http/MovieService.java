/*
 * Declares the HTTP endpoints as RxJava Observables for Retrofit, which resolves templated paths
 * against the base URL set in HttpMethods. The POST methods take three path segments that
 * HttpMethods cuts from its "/"-separated method string, plus either a ready-made body or
 * multipart parts; the GET methods take a whole URL through @Url. Methods returning String receive
 * the body as raw text through the scalars converter.
 */
package com.eltelin.erp.http;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

/**
 * retrofit的Service接口，定义网络请求
 */
public interface MovieService{

    /**
     * 由url确认链接
     * @param url url地址
     * @return string
     */
    @GET
    Observable<String> fetchUrl(@Url String url);


    /**
     * 获取资源(url)
     * @param url url地址
     * @return response
     */
    @GET
    Observable<okhttp3.ResponseBody> fetchRaw(@Url String url);

    /**
     * Returns the unparsed response body, so the caller reads the bytes and must close it.
     */
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);


    /**
     * 以multipart方式上传data部分，地址由三段路径拼接，相对于Retrofit构造时设置的baseUrl
     * @param api api
     * @param url 地址
     * @param index index
     * @param data body-part
     */
    @Multipart
    @POST("{api}/{url}/{index}")
    Observable<String> uploadData(@Path("api") String api,
                                   @Path("url") String url,
                                   @Path("index") String index,
                                   @Part("data") RequestBody data);

    /**
     * The body is sent exactly as HttpMethods.postJson built it, and the String result is the
     * still-encrypted response.
     */
    @POST("{version}/{control}/{method}")
    Observable<String> postBody(@Path("version") String api,
                                  @Path("control") String url,
                                  @Path("method") String index,
                                  @Body RequestBody data);

    /**
     * The part name embeds a quoted filename, so the Content-Disposition header reads name pic
     * with filename recommend.png and the plain RequestBody is sent as a file part.
     */
    @Multipart
    @POST("{version}/{control}/{method}")
    Observable<String> uploadRecommendImage(@Path("version") String api,
                                  @Path("control") String url,
                                  @Path("method") String index,
                                  @Part("pic\"; filename=\"recommend.png") RequestBody image);

    @Multipart
    @POST("{version}/{control}/{method}")
    Observable<String> uploadPart(@Path("version") String api,
                                            @Path("control") String url,
                                            @Path("method") String index,
                                            @Part MultipartBody.Part pic);

    /**
     * Each array element is added as a separate part in array order.
     */
    @Multipart
    @POST("{version}/{control}/{method}")
    Observable<String> uploadParts(@Path("version") String api,
                                            @Path("control") String url,
                                            @Path("method") String index,
                                            @Part MultipartBody.Part[] pics);

}
