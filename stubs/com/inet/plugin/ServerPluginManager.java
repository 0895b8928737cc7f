// Host server API stand-in: registers a plug-in's extensions.
package com.inet.plugin;

public class ServerPluginManager
{
    public <T> void register( Class<T> cls, T value )
    {
        DynamicExtensionManager.getInstance().register( cls, value );
    }
}
