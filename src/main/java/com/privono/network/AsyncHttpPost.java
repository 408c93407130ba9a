/*
 * Sends a form-encoded POST to serverUrl joined with a method name and reports the outcome through
 * a RequestResultCallback. run calls post, which builds the body from the parameter list, opens
 * the connection, writes the body and reads the whole response as UTF-8 text. Any exception thrown
 * by post goes to onFail; otherwise the text goes to onSuccess. Being a Runnable through
 * BaseRequest, it can be handed to DefaultThreadPool, so the callback then runs on a pool thread.
 */
package com.privono.network;

import com.privono.utils.RequestParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 以表单方式POST参数到 服务器地址+方法名，把返回内容交给onSuccess，异常交给onFail。
 */
public class AsyncHttpPost extends BaseRequest {

    /** 服务器地址，默认指向本机 */
    public static String serverUrl = "http://127.0.0.1:8080/";

    /**
     * method is concatenated directly after serverUrl, so any slash between the two must come from
     * one of the strings.
     */
    private String method;
    private List<RequestParameter> parameters;
    private RequestResultCallback callback;

    public AsyncHttpPost(String method, List<RequestParameter> parameters, RequestResultCallback callback) {
        this.method = method;
        this.parameters = parameters;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result;
        try {
            result = post();
        } catch (Exception e) {
            callback.onFail(e);
            return;
        }
        callback.onSuccess(result);
    }

    private String post() throws IOException {
        StringBuilder body = new StringBuilder();
        for (RequestParameter parameter : parameters) {
            // The separator goes before every pair except the first, so pairs (a,1) and (b,2) give
            // the body a=1&b=2.
            if (body.length() > 0) {
                body.append('&');
            }
            // Name and value are each URL-encoded as UTF-8, so a space becomes '+' and an '&' or
            // '=' inside a value cannot split a pair.
            body.append(URLEncoder.encode(parameter.getName(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + method).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            // Any status other than 200, including other 2xx codes, becomes an IOException
            // carrying the code, which run reports through onFail.
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads 4096-byte chunks until read returns -1 at end of stream, copying only the n
            // bytes actually filled each time.
            for (int n; (n = in.read(buffer)) != -1; ) {
                content.write(buffer, 0, n);
            }
            in.close();
            return content.toString("UTF-8");
        } finally {
            // disconnect sits in finally, so the connection is released after a normal read and
            // also when the status check or an I/O call throws.
            connection.disconnect();
        }
    }
}
