// Host server API stand-in: a web application of the server.
package com.inet.remote.gui;

public interface IModule
{
    String getPath();

    String getName();

    boolean canRunAsRootApp();

    boolean isAccessAllowed();
}
