/*
 * A plain holder with public mutable fields and no behavior.
 */
package com.velvinix.gbs;

/** One intercepted call: its method, url and both bodies. */
public class GbsParam {
    public String method;
    public String url;
    public String requestBody;
    public String responseBody;
}
