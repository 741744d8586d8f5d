/*
 * Empty class with no members, used as ApiResult's Jackson parse target.
 */
package app.model;

public class Placeholder {
}
