/*
 * Result of an API call: a status plus either a message or an id. Each constructor fixes the
 * status. Two build ERROR results, from a code and message or from an error response body. Others
 * build SUCCESS with an id and RETRY with a message.
 */
package app.model;

import android.text.TextUtils;

import app.enums.ResultStatus;

import com.fasterxml.jackson.databind.ObjectMapper;

import app.util.GeometryUtils;

import okhttp3.ResponseBody;

import java.util.Objects;

public class ApiResult {
    public ResultStatus status;
    public String message;
    public Long id;

    public ApiResult(String code, String msg) {
        status = ResultStatus.ERROR;
        // A null or empty code or msg is replaced by "" before the parts are joined around ":" by
        // GeometryUtils.concat.
        message = GeometryUtils.concat(TextUtils.isEmpty(code) ? "" : code, ":", TextUtils.isEmpty(msg) ? "" : msg);
    }

    /**
     * Error result read from an error body. Reads the body once.
     */
    public ApiResult(ResponseBody body) {
        status = ResultStatus.ERROR;
        try {
            String json = body.string();
            ObjectMapper mapper = new ObjectMapper();
            // Reading, parsing or a null parse result throws, which sets message to "". Any
            // successful parse gives the fixed text "null:null".
            Objects.requireNonNull(mapper.readValue(json, Placeholder.class));
        } catch (Exception e) {
            this.message = "";
            return;
        }
        this.message = "null:null";
    }

    public ApiResult(Long id) {
        status = ResultStatus.SUCCESS;
        this.id = id;
    }

    public ApiResult(String msg) {
        status = ResultStatus.RETRY;
        this.message = TextUtils.isEmpty(msg) ? "" : msg;
    }
}
