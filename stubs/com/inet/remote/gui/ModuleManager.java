// Host server API stand-in: finds the registered modules.
package com.inet.remote.gui;

import com.inet.plugin.DynamicExtensionManager;

public class ModuleManager
{
    private static final ModuleManager INSTANCE = new ModuleManager();

    public static ModuleManager getInstance()
    {
        return INSTANCE;
    }

    public IModule getModule( String path )
    {
        return DynamicExtensionManager.getInstance().get( IModule.class ).stream().filter( m -> m.getPath().equals( path ) ).findFirst()
                                      .orElse( null );
    }
}
