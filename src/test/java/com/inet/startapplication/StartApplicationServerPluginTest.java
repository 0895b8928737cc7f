/*
 * Runs the plug-in's three lifecycle calls in order on fresh containers. It then checks three
 * results: a StartApplicationStructureProvider is among the settings page providers; the
 * StartApplicationRootServletProvider singleton is among the root servlet providers; a help
 * provider under key "configuration" has topic 9010 and the configuration permission.
 */
package com.inet.startapplication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.http.RootServletProvider;
import com.inet.permissions.Permission;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.ServerPluginManager;
import com.inet.plugin.help.ConfigHelpProvider;
import com.inet.startapplication.structure.StartApplicationStructureProvider;

import org.junit.jupiter.api.Test;

class StartApplicationServerPluginTest
{
    @Test
    void lifecycleRegistersSettingsPageRootProviderAndHelp()
    {
        StartApplicationServerPlugin plugin = new StartApplicationServerPlugin();
        HelpProviderContainer help = new HelpProviderContainer();
        ServerPluginManager spm = new ServerPluginManager();
        plugin.registerHelp( help );
        plugin.registerExtension( spm );
        plugin.init( spm );

        DynamicExtensionManager dem = DynamicExtensionManager.getInstance();
        assertTrue( dem.get( ConfigStructureProvider.class ).stream().anyMatch( p -> p instanceof StartApplicationStructureProvider ) );
        assertTrue( dem.get( RootServletProvider.class ).contains( StartApplicationRootServletProvider.getInstance() ) );
        // The container is new, so the first entry under "configuration" is the plug-in's.
        ConfigHelpProvider provider = help.providers.get( "configuration" ).get( 0 );
        assertEquals( 9010, provider.topic );
        // assertSame relies on valueOfExistingOrCreate giving one instance per name.
        assertSame( Permission.valueOfExistingOrCreate( "configuration" ), provider.permission );
    }
}
