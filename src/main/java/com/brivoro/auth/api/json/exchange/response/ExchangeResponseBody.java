/*
 * A Jackson response body that declares no fields of its own and reuses every inherited property.
 */
package com.brivoro.auth.api.json.exchange.response;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.brivoro.auth.api.json.login.response.LoginResponseBody;

/**
 * Null properties are left out of the JSON, and listed names are written first, in this order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "apiKey",
        "name",
        "locale",
        "thumbnail",
        "url",
        "primaryTeamId",
        "emailStatus",
        "id",
        "description"
})
public class ExchangeResponseBody extends LoginResponseBody {
}
