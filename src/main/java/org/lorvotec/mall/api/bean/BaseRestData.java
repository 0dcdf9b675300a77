package org.lorvotec.mall.api.bean;

/**
 * class: BaseRestData.java
 * package: org.lorvotec.mall.api.bean
 * describe: 服务器返回数据的统一外层封装: {"code":200,"message":"...","data":...}
 *
 * @param <T> type of the data field
 */
public class BaseRestData<T> {
    /**
     * Business code; 200 means success and 401 an expired login.
     */
    private int code;
    /**
     * The message is returned whatever the code is, even on success.
     */
    private String message;
    /**
     * data is typed T. Nothing here checks it when the code is not 200.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The server's message, read as the error text when the code is not 200.
     */
    public String getErrorMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Only 200 counts as success, so 401 and every other code read as failure.
     */
    public boolean isSuccessful() {
        return code == 200;
    }
}
