/*
 * Three outcomes an ApiResult can carry: success, error or retry.
 */
package app.enums;

public enum ResultStatus {
    SUCCESS,
    ERROR,
    RETRY
}
