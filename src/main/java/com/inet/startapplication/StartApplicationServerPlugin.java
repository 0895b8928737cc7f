/*
 * Plugin entry point for the start application feature: it declares the config key holding the
 * chosen start path and the message bundle for its settings page, then hooks into the server. Help
 * and the config structure provider are added during registration, while the root servlet provider
 * singleton is registered at init, which also creates it and its servlet listener. The reset,
 * restart and uninstall hooks do nothing.
 */
package com.inet.startapplication;

import com.inet.classloader.I18nMessages;
import com.inet.config.ConfigKey;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.http.RootServletProvider;
import com.inet.permissions.Permission;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPlugin;
import com.inet.plugin.ServerPluginManager;
import com.inet.plugin.help.ConfigHelpProvider;
import com.inet.startapplication.structure.StartApplicationStructureProvider;

/**
 * ServerPlugin
 */
@PluginInfo( dependencies = "remotegui", optionalDependencies = "",
             id = "startapplication", version = "26.4.321", group = "administration", packages = "",
             flags = "", icon = "com/inet/startapplication/images/startapplication_48.png" )
public class StartApplicationServerPlugin implements ServerPlugin
{

    /**
     * Config key for the start application.
     */
    public static final ConfigKey STARTAPPLICATION_CONFIGKEY = new ConfigKey( "startapplication", "", String.class );

    /**
     * Messages
     */
    public static final I18nMessages MSG = new I18nMessages( "com.inet.startapplication.structure.i18n.ConfigStructure",
                                                             StartApplicationServerPlugin.class );

    /**
     * @see com.inet.plugin.ServerPlugin#registerHelp(com.inet.plugin.HelpProviderContainer)
     */
    @Override
    public void registerHelp( HelpProviderContainer container )
    {
        // Adds a help entry under the key configuration, guarded by the configuration permission,
        // which is created if it does not exist yet; the empty anonymous subclass takes all
        // behaviour from ConfigHelpProvider.
        container.add( new ConfigHelpProvider( "configuration", 9010, Permission.valueOfExistingOrCreate( "configuration" ) )
        {
        }, "configuration" );
    }

    /**
     * @see com.inet.plugin.ServerPlugin#registerExtension(com.inet.plugin.ServerPluginManager)
     */
    @Override
    public void registerExtension( ServerPluginManager spm )
    {
        // Makes the start application category and its select field appear in the configuration
        // UI.
        spm.register( ConfigStructureProvider.class, new StartApplicationStructureProvider() );
    }

    /**
     * @see com.inet.plugin.ServerPlugin#init(com.inet.plugin.ServerPluginManager)
     */
    @Override
    public void init( ServerPluginManager spm )
    {
        // Calling getInstance here loads the provider class, which runs its static setup and
        // subscribes it to servlet changes before it joins the root servlet providers.
        DynamicExtensionManager.getInstance().register( RootServletProvider.class, StartApplicationRootServletProvider.getInstance() );
    }

    /**
     * @see com.inet.plugin.ServerPlugin#reset()
     */
    @Override
    public void reset()
    {
    }

    /**
     * @see com.inet.plugin.ServerPlugin#restart()
     */
    @Override
    public void restart()
    {
    }

    /**
     * @see com.inet.plugin.ServerPlugin#uninstall(boolean)
     */
    @Override
    public void uninstall( boolean isFullUninstall )
    {
    }

}
