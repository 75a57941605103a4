/*
 * Error type for API calls that hands an optional message and code to the RequestData base and
 * adds no state or behaviour of its own.
 */
package com.altadex.wyxg.app.xieci.common.model;

import com.altadex.wyxg.lib.mvp.request.RequestData;

/**
 * 错误
 */
public class ApiException extends RequestData {


    public ApiException() {
        super();
    }

    /**
     * @param message
     */
    public ApiException(String message) {
        super(message);
    }

    /**
     * @param message
     * @param code
     */
    public ApiException(String message, String code) {
        super(message, code);
    }

}
