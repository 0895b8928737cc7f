// Host server API stand-in: a servlet that a plug-in registers under a path.
package com.inet.http;

public interface PluginServlet
{
    String getPathSpec();
}
