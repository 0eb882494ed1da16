/*
 * Turns a BaseRequest into a blocking OkHttp call and returns the raw response body, and also
 * downloads a URL into a file. The base URL comes from getHost(), and an auth header is taken from
 * SessionStore. GET requests encode the parameters into the query string. POST sends multipart
 * form data or an empty form. POST_JSON sends the parameters both as query parameters and as a
 * JSON body. Calls run on the caller's thread, so callers such as NetUtil invoke this off the main
 * thread. The request tags set here are the values NetControl matches when it cancels calls.
 */
package com.lorlanor.dove.net;

import android.text.TextUtils;

import app.session.SessionStore;
import app.util.AppGlobals;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpWrapper {

    /**
     * Shared by every call made through this class, and by NetControl through getOkHttpClient().
     */
    private static OkHttpClient okHttpClient;
    /**
     * Creating the instance at class load runs the constructor, which assigns okHttpClient before
     * any static accessor returns it.
     */
    private static HttpWrapper sInstance = new HttpWrapper();
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * All three timeouts are 3 seconds, so a slow server surfaces as an IOException from
     * execute().
     */
    private HttpWrapper() {
        okHttpClient = new OkHttpClient.Builder()
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .connectTimeout(3, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Example: api "/a?x=1" with {b: "c d"} takes the "&" branch, then appends "b=c+d&", and after
     * the trailing "&" is dropped it becomes "/a?x=1&b=c+d". With null or empty params, api comes
     * back unchanged.
     */
    private String appendQueryParams(String api, HashMap<String, String> params) {
        StringBuilder sb = new StringBuilder(api);

        if (params != null && params.size() > 0) {

            if (sb.indexOf("?") != -1) {

                // if end char is ?, do nothing
                // if end char is anything else not like ?, add &
                if (sb.indexOf("?") != sb.length() - 1) {
                    sb.append("&");
                }
            } else {
                // path doesn't contain ? yet
                sb.append("?");
            }

            // Values are URL-encoded as UTF-8, and key order follows HashMap iteration order.
            for (String key : params.keySet()) {
                try {
                    sb.append(key)
                            .append("=")
                            .append(URLEncoder.encode(params.get(key).toString(), "UTF-8"))
                            .append("&");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            // Every pair ends with "&", so deleting the last "&" removes only the separator left
            // after the final pair.
            if (sb.indexOf("&") != -1) {
                sb.deleteCharAt(sb.lastIndexOf("&"));
            }



        }


        return sb.toString();
    }

    /**
     * 服务器地址：ChinaBean.host；为空时取系统属性 dove.host，默认本机 http://localhost:8088
     */
    public static String getHost() {
        String host = AppGlobals.getConfig().getHost();
        return TextUtils.isEmpty(host) ? System.getProperty("dove.host", "http://localhost:8088") : host;
    }

    public static HttpWrapper getInstance(){
        return sInstance;
    }

    /**
     * Double-checked lazy creation; NetControl calls this to reach the dispatcher whose queued and
     * running calls it cancels.
     */
    public static OkHttpClient getOkHttpClient(){
        if (okHttpClient==null) {
            synchronized (HttpWrapper.class) {
                if (okHttpClient==null) {
                    okHttpClient = new OkHttpClient();
                }
            }
        }
        return okHttpClient;
    }


    /**
     * Streams the body in 2048-byte chunks into a file named name inside directory path. Any
     * failure while writing returns null instead of throwing.
     */
    public File downloadToFile(String url,String name,String path) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).tag(url);
        builder.get();
        Request request = builder.build();
        // This runs before the try, so connection and HTTP failures are thrown to the caller as
        // IOException.
        Response response = okHttpClient.newCall(request).execute();
        ResponseBody body = response.body();

        InputStream inputStream =null;
        FileOutputStream outputStream = null;
        try {
            byte[] buf = new byte[2048];
            int len = 0;
            inputStream = body.byteStream();
            body.contentLength();
            File file = new File(path,name);
            outputStream = new FileOutputStream(file);

            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.flush();
            // 下载完成
            return file;
        } catch (Exception e) {
            //下载失败
            return null;
        } finally {
            // Both streams are closed separately, so a failure closing one still lets the other
            // close.
            try {
                if (inputStream!=null)
                    inputStream.close();
            } catch (IOException e) {
            }
            try {
                if (outputStream!=null)
                    outputStream.close();
            } catch (IOException e) {
            }

        }

    }

    /**
     * Chooses one of three ways to build the request from request.getHttpMethod() and executes it
     * synchronously. The caller owns the returned body.
     */
    public ResponseBody getResponseBodyByOkHttp(BaseRequest request) throws IOException {
        Request.Builder builder = new Request.Builder();

        String token = SessionStore.getToken();
        // The header is sent only for tokens of at least 16 characters; shorter or empty tokens
        // send nothing.
        if (!TextUtils.isEmpty(token) && token.length() >= 16) {
            builder.addHeader("auth", "" + token);

        }

        if (request.getHttpMethod() == BaseRequest.HttpMethod.GET) {
            // Builds the query string the same way appendQueryParams does. For example, host +
            // "/list" with {p: 2} becomes host + "/list?p=2".
            StringBuilder newUrl = new StringBuilder(getHost() + request.getApi());
            Map<String, Object> params = request.getParams();
            if (params != null && params.size() > 0) {
                if (newUrl.indexOf("?") != -1) {
                    if (newUrl.indexOf("?") != newUrl.length() - 1)
                        newUrl.append("&");
                } else {
                    newUrl.append("?");
                }
                Set<String> paramsKeys = params.keySet();
                for (String key : paramsKeys) {
                    newUrl.append(key)
                            .append("=")
                            .append(URLEncoder.encode(params.get(key).toString(), "UTF-8"))
                            .append("&");
                }
                if (newUrl.indexOf("&") != -1) {
                    newUrl.deleteCharAt(newUrl.lastIndexOf("&"));
                }
            }

            // The tag is host plus API path without the query string, so cancelling a GET by tag
            // needs that full string.
            builder.url(newUrl.toString()).tag(getHost() + request.getApi());
            builder.get();
            Request httpRequest = builder.build();
            Response response = okHttpClient.newCall(httpRequest).execute();
            return response.body();
        } else if (request.getHttpMethod() == BaseRequest.HttpMethod.POST) {
            // Multipart is used only when params is non-empty; the else branch below handles null
            // or empty params.
            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
            multipartBuilder.setType(MultipartBody.FORM);
            Map<String, Object> params = request.getParams();
            if (params != null && params.size() > 0) {
                Set<String> paramsKeys = params.keySet();
                for (String key : paramsKeys) {
                    Object object = params.get(key);
                    if (object instanceof String) {
                        // String values are URL-encoded before they become form parts, so the
                        // server receives them percent-encoded.
                        multipartBuilder.addFormDataPart(key, URLEncoder.encode(object.toString(), "UTF-8"));
                    } else if (object instanceof File) {
                        File file = (File) object;
                        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                        multipartBuilder.addFormDataPart(key, file.getName(), fileBody);

                    } else if (object instanceof List) {
                        // Each File in a List becomes its own part under the same key. Items in
                        // the list that are not Files are skipped, as are top-level values that
                        // are neither String, File nor List.
                        for (Object obj : (List) object) {
                            if (obj instanceof File) {
                                File file = (File) obj;
                                RequestBody fBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                multipartBuilder.addFormDataPart(key, file.getName(), fBody);
                            }
                        }
                    }
                }
                MultipartBody body = multipartBuilder.build();
                // POST requests are tagged with the bare API path, without the host, unlike GET.
                builder.url(getHost() + request.getApi()).post(body).tag(request.getApi()).build();
                Request httpRequest = builder.build();
                Response response = okHttpClient.newCall(httpRequest).execute();
                return response.body();
            } else {
                // This branch is reached only when params is null or empty, so the form posted
                // here has no fields.
                FormBody.Builder formBuilder = new FormBody.Builder();
                if (params != null && params.size() > 0) {
                    Set<String> paramsKeys = params.keySet();
                    for (String key : paramsKeys) {
                        formBuilder.addEncoded(key, params.get(key).toString());
                    }
                }

                builder.url(getHost() + request.getApi()).tag(request.getApi()).post(formBuilder.build());

                Request httpRequest = builder.build();
                Response response = okHttpClient.newCall(httpRequest).execute();
                return response.body();
            }

        } else if (request.getHttpMethod() == BaseRequest.HttpMethod.POST_JSON) {
            Map<String, Object> params = request.getParams();
            String api = request.getApi();

            // Each parameter's toString() is copied into the query string, and the same map is
            // serialized as JSON below.
            if (params != null && params.size() > 0) {
                HashMap<String, String> pHashMap = new HashMap<>();
                pHashMap.clear();

                Set<String> paramsKeys = params.keySet();
                for (String key : paramsKeys) {
                    pHashMap.put("" + key, params.get(key).toString());
                }
                api = appendQueryParams(request.getApi(), pHashMap);
            }

            // Gson serializes the original Object values, so numbers stay numbers in the body even
            // though the query string used their string form.
            String json = new Gson().toJson(params);
            RequestBody body = RequestBody.create(JSON, json);
            builder.addHeader("Content-Type",
                    "application/json")
                    .url(getHost() + api)
                    .tag(request.getApi())
                    .post(body)
                    .build();

            Response response = okHttpClient.newCall(builder.build()).execute();
            return response.body();
        }
        // Reached only when getHttpMethod() returns null, since every enum constant has a branch
        // above.
        return null;
    }

    /**
     * Reads the whole body into a String; this is the entry point NetUtil uses.
     */
    public String getStringResponse(BaseRequest request) throws IOException {
        return getResponseBodyByOkHttp(request).string();
    }
}
