/*
 * Logging interceptor that records the method, URL, headers and text body of each request before
 * sending it. After the call returns it records the status, protocol and, when enabled, the text
 * response body. Bodies are printed only for text types or json, xml, html or webviewhtml
 * subtypes. Reading the response body consumes it, so the text branch returns a rebuilt response
 * carrying the same text. Exceptions raised while logging are caught and printed.
 */
package com.daldatec.aiinmotorcycle.ui.http;

import android.text.TextUtils;

import com.daldatec.aiinmotorcycle.utils.MyLog;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

public class LoggerInterceptor implements Interceptor {
    public static final String TAG = "OkHttpUtils";
    private String tag;
    private boolean showResponse;
    private EventBus eventBus;
    public LoggerInterceptor(String tag, boolean showResponse)
    {
        // An empty or null tag falls back to TAG, so new LoggerInterceptor(null) logs under
        // OkHttpUtils.
        if (TextUtils.isEmpty(tag))
        {
            tag = TAG;
        }
        this.showResponse = showResponse;
        this.tag = tag;
        eventBus = EventBus.getDefault();

    }

    /**
     * Short form that always logs response bodies.
     */
    public LoggerInterceptor(String tag)
    {
        this(tag, true);
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request request = chain.request();
        logForRequest(request);
        // The request is logged before proceed, so its log appears even when proceed throws an
        // IOException, which this method passes on to the caller.
        Response response = chain.proceed(request);
        return logForResponse(response);
    }

    /**
     * 响应之前输出日志
     * @param request
     */
    private void logForRequest(Request request)
    {
        try
        {
            String url = request.url().toString();
            Headers headers = request.headers();
            MyLog.i(tag, "*********REquest **** start");
            MyLog.i(tag, "method : " + request.method());
            MyLog.i(tag, "url : " + url);

            if (headers != null && headers.size() > 0)
            {
                MyLog.i(tag, "headers : " + headers.toString());
            }
            RequestBody requestBody = request.body();
            if (requestBody != null)
            {
                MediaType mediaType = requestBody.contentType();
                if (mediaType != null)
                {
                    MyLog.i(tag, "requestBody contentType : " + mediaType.toString());
                    // Non-text bodies are not read. A body without a content type logs nothing
                    // about its content.
                    if (isText(mediaType))
                    {
                        MyLog.i(tag, "requestBody content : " + bodyToString(request));
                    } else
                    {
                        MyLog.i(tag, "requestBody content :   " + "too large content, ignored!");
                    }
                }
            }
            MyLog.i(tag, "*********Request **** end");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 请求之后输出日志
     * @param response
     * @return
     */
    private Response logForResponse(Response response)
    {
        try
        {
            //===>response log
            MyLog.i(tag, "*********Rspon **** start");
            Response.Builder builder = response.newBuilder();
            // The copy shares the same body object as response, so reading it below also consumes
            // the original's body.
            Response clone = builder.build();
            MyLog.i(tag, "url : " + clone.request().url());
            MyLog.i(tag, "code : " + clone.code());
            MyLog.i(tag, "protocol : " + clone.protocol());
            if (!TextUtils.isEmpty(clone.message()))
                MyLog.i(tag, "message : " + clone.message());
            String responseBodyJson = null;
            // With showResponse false the body is never touched and the response is returned as
            // received.
            if (showResponse)
            {
                ResponseBody body = clone.body();
                if (body != null)
                {
                    MediaType mediaType = body.contentType();
                    if (mediaType != null)
                    {
                        MyLog.i(tag, "responseBody contentType : " + mediaType.toString());
                        if (isText(mediaType))
                        {
                            // string() reads the whole body into memory and closes it, using the
                            // charset from the content type or UTF-8.
                            responseBodyJson = body.string();
                            MyLog.i(tag, "responseBody content : " + responseBodyJson);
                            MyLog.i(tag, "*********Response **** end");
                            // the body was consumed above, so hand back a fresh copy
                            body = ResponseBody.create(mediaType, responseBodyJson);
                            return response.newBuilder().body(body).build();
                        } else
                        {
                            MyLog.i(tag, "responseBody content :  " + " too large, ignored!");
                        }
                    }

                }
            }
            MyLog.i(tag, "*********Response **** end");
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached for non-text bodies, disabled response logging, a missing body or type, or after
        // a caught exception.
        return response;
    }

    /**
     * 判断responseBody是否为文本类型
     * @param mediaType
     * @return
     */
    private boolean isText(MediaType mediaType)
    {

        // Example: text/plain matches on the type, application/json matches on the subtype, and
        // image/png returns false. Subtype matching is exact, so application/problem+json counts
        // as non-text.
        if (mediaType.type() != null && mediaType.type().equals("text"))
        {
            return true;
        }
        if (mediaType.subtype() != null)
        {
            if (mediaType.subtype().equals("json") ||
                    mediaType.subtype().equals("xml") ||
                    mediaType.subtype().equals("html")||
                    mediaType.subtype().equals("webviewhtml")

                    )
                return true;
        }
        return false;
    }

    private String bodyToString(final Request request)
    {

        try
        {
            // The copy holds the same body object. writeTo serializes it into an in-memory buffer,
            // which is decoded as UTF-8 whatever charset is declared.
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e)
        {
            // A failed write yields a fixed message instead of an exception, so request logging
            // carries on.
            return "error when show requestBody.";
        }
    }

}
