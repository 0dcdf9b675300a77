/*
 * Wraps either a Retrofit response or a thrown error into one result, so callers can test the HTTP
 * status and the body's own code in a single step. The constructors fix the final fields httpCode,
 * body and errorMessage. The query methods then prefer the body's code and message, falling back
 * to the HTTP values when there is no body.
 */
package org.lorvotec.mall.api.network;

import java.io.IOException;

import org.lorvotec.mall.api.bean.BaseRestData;
import org.lorvotec.mall.util.LoggerUtil;

import retrofit2.Response;

/**
 * 使用{@code ApiResponse}将http response封装来，
 * 主要是用来将http的错误和服务器返回的错误码合并处理，逻辑代码里只需要判断{@link ApiResponse#isBizSuccessful()}
 *
 * @param <T>
 */
public class ApiResponse<T extends BaseRestData> {
    private static final String TAG = "ApiResponse";
    /**
     * http response的响应码
     */
    public final int httpCode;
    /**
     * http response的响应数据
     */
    public final T body;
    /**
     * 错误信息，如果http请求成功，那{@code errorMessage=null}
     */
    public final String errorMessage;

    /**
     * 创建一个标识异常的ApiResponse
     *
     * @param error
     */
    public ApiResponse(Throwable error) {
        //这种情况下服务器没有返回体，因此这里用500标识一下异常的http code
        httpCode = 500;
        body = null;
        // getMessage may return null, so errorMessage can be null even for a failure.
        errorMessage = error.getMessage();
    }

    /**
     * @param response
     */
    public ApiResponse(Response<T> response) {
        httpCode = response.code();
        if (response.isSuccessful()) {
            body = response.body();
            errorMessage = null;
        } else {
            String message = null;
            if (response.errorBody() != null) {
                try {
                    // Reading the error body consumes it, so the text is kept here and never read
                    // again.
                    message = response.errorBody().string();
                } catch (IOException ignored) {
                    LoggerUtil.e(TAG, "Error while parsing error response");
                }
            }
            // A blank or unreadable error body falls back to the HTTP status message.
            if (message == null || message.trim().length() == 0) {
                message = response.message();
            }
            errorMessage = message;
            body = null;
        }
    }

    @SuppressWarnings("unchecked")
    public <D> D getBizData() {
        // The cast is unchecked: the caller's target type decides D, and a mismatch shows up as a
        // ClassCastException where the result is used.
        return body == null ? null : (D) body.getData();
    }

    /**
     * 返回给{@link BaseRestData#getCode()}
     * 与{@link ApiResponse#httpCode}不同，这里返回的是{@link ApiResponse#body}里的code
     * @return
     */
    public int getCode() {
        if (body != null) {
            return body.getCode();
        }
        return httpCode;
    }

    /**
     * 连接服务器异常时的错误信息等
     *
     * @return
     */
    public String getHttpErrorMessage() {
        return errorMessage;
    }

    /**
     * 返回给{@link BaseRestData#getErrorMessage()}
     *
     * @return
     */
    public String getBizMessage() {
        if (body != null) {
            return body.getErrorMessage();
        } else {
            if (isHttpSuccessful()) {
                // Reached for a 2xx response with no body, such as an empty 204 reply.
                return "操作正常";
            } else {
                return "发生异常,code=" + httpCode;
            }
        }
    }

    /**
     * 网络请求返回正常
     *
     * @return
     */
    public boolean isHttpSuccessful() {
        return httpCode >= 200 && httpCode < 300;
    }

    /**
     * 业务正常
     *
     * @return
     */
    public boolean isBizSuccessful() {
        // Example: HTTP 200 with body code 500 gives false, and so does HTTP 200 with no body.
        // Only a 2xx status plus body code 200 passes.
        return isHttpSuccessful() && body != null && body.getCode() == 200;
    }

    /**
     * 登录过期
     *
     * @return
     */
    public boolean isAuthExpired() {
        // A 401 counts either as the HTTP status or as the body code inside a 2xx reply, so HTTP
        // 200 with body code 401 returns true.
        return httpCode == 401 || (isHttpSuccessful() && body != null && body.getCode() == 401);
    }
}
