// Host server API stand-in: names the servlet for a request of the server root.
package com.inet.http;

import jakarta.servlet.http.HttpServletRequest;

public interface RootServletProvider
{
    RootServletPriorityMatch NO_MATCH = new RootServletPriorityMatch( -1, null );

    RootServletPriorityMatch getRootServletMatch( String context, HttpServletRequest request );
}
