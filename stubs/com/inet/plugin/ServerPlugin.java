// Host server API stand-in: the lifecycle of a plug-in.
package com.inet.plugin;

public interface ServerPlugin
{
    void registerHelp( HelpProviderContainer container );

    void registerExtension( ServerPluginManager spm );

    void init( ServerPluginManager spm );

    void reset();

    void restart();

    void uninstall( boolean isFullUninstall );
}
