// Host server API stand-in: the request that the current thread serves.
package com.inet.http.servlet;

import jakarta.servlet.http.HttpServletRequest;

public class SessionStore
{
    public static final ThreadLocal<HttpServletRequest> REQUEST = new ThreadLocal<>();

    public static HttpServletRequest getHttpServletRequest()
    {
        return REQUEST.get();
    }
}
