/*
 * Tests the plug-in's settings page: the category and property group it adds, the modules its
 * select offers and their order, and how the default option is named. startPlugin registers five
 * modules and two root servlet providers before the plug-in starts. The tests set the providers'
 * answers through the static fields low and high. page is the first ConfigStructureProvider in the
 * shared registry, and options() reads the select from it.
 */
package com.inet.startapplication.structure;

import static com.inet.http.RootServletProvider.NO_MATCH;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.inet.config.ConfigValue;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.LocalizedKey;
import com.inet.config.structure.model.LocalizedKeyWithIcon;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.http.PluginServlet;
import com.inet.http.RootServletPriorityMatch;
import com.inet.http.RootServletProvider;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.ServerPluginManager;
import com.inet.remote.gui.IModule;
import com.inet.startapplication.StartApplicationServerPlugin;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class StartApplicationStructureProviderTest
{
    /**
     * One object serves as both module and servlet, as in the host example.
     */
    record Module( String getPath, String getName, boolean canRunAsRootApp, boolean isAccessAllowed ) implements IModule, PluginServlet
    {
        public String getPathSpec()
        {
            return getPath;
        }
    }

    private static final ConfigStructureSettings SETTINGS = new ConfigStructureSettings();

    /**
     * ALPHA and BETA are kept as fields so tests can build matches that name them.
     */
    private static final Module ALPHA = new Module( "/page-a", "Alpha", true, true ), BETA = new Module( "/page-b", "beta", true, true );

    // The answers of two other root servlet providers, registered low first.
    private static RootServletPriorityMatch low = NO_MATCH, high = NO_MATCH;

    private static ConfigStructureProvider page;

    @BeforeAll
    static void startPlugin()
    {
        DynamicExtensionManager dem = DynamicExtensionManager.getInstance();
        // BETA is registered before ALPHA, so the option order asserted later comes from sorting,
        // not from registration. Gamma cannot run as root app and Delta denies access; neither
        // appears in the expected options.
        for (Module module : List.of( new Module( "/start", "Start Page", true, true ), BETA, ALPHA, new Module( "/page-c", "Gamma", false, true ),
                                      new Module( "/page-d", "Delta", true, false ) ))
        {
            dem.register( IModule.class, module );
            dem.register( PluginServlet.class, module );
        }
        // The lambdas read low and high at each call, so a test changes their answer by assigning
        // the field, without registering again.
        dem.register( RootServletProvider.class, ( context, request ) -> low );
        dem.register( RootServletProvider.class, ( context, request ) -> high );
        // These providers are registered before init, so they are already present when the plug-in
        // starts.
        StartApplicationServerPlugin plugin = new StartApplicationServerPlugin();
        plugin.registerExtension( new ServerPluginManager() );
        plugin.init( new ServerPluginManager() );
        page = dem.get( ConfigStructureProvider.class ).get( 0 );
    }

    private static List<LocalizedKey> options()
    {
        Set<ConfigProperty> properties = new LinkedHashSet<>();
        page.addPropertiesTo( properties, "startapplication.app", false, SETTINGS );
        // List.copyOf of a LinkedHashSet keeps insertion order, so index 1 is the second property
        // added to the group, the select.
        return List.copyOf( properties ).get( 1 ).options();
    }

    @Test
    void selectListsDefaultThenAvailableModulesByName()
    {
        // The static fields persist between tests, whose order is not fixed, so both are reset.
        // With no other match, the default names Start Page.
        low = high = NO_MATCH;
        List<LocalizedKey> options = options();
        // The keys follow the names Alpha, beta, Start Page, which is case-insensitive order.
        // Plain string order would put "Start Page" before "beta", since upper case sorts before
        // lower case. The empty key of the default comes first.
        assertEquals( List.of( "", "/page-a", "/page-b", "/start" ), options.stream().map( option -> option.key ).toList() );
        assertEquals( List.of( "Default (Start Page)", "Alpha", "beta", "Start Page" ), options.stream().map( LocalizedKey::getDisplayName ).toList() );
        assertEquals( "configmanager/?method=getModuleIcon&modulepath=/page-a&iconsize=16", ((LocalizedKeyWithIcon)options.get( 1 )).icon );
    }

    @Test
    void categoryOnlyUnderSystemGroupAndNoPropertyGroupInDesignerMode()
    {
        Set<ConfigCategory> categories = new LinkedHashSet<>();
        // Any group key other than the system one yields no category.
        page.addCategoriesTo( categories, "categorygroup.other", false, SETTINGS );
        assertTrue( categories.isEmpty() );
        page.addCategoriesTo( categories, "categorygroup.system", false, SETTINGS );
        assertEquals( "Start Application", categories.iterator().next().displayName() );

        Set<ConfigPropertyGroup> groups = new LinkedHashSet<>();
        // Designer mode is switched on only for this one call and cleared at once, so the call
        // after it runs in normal mode.
        System.setProperty( "designer", "true" );
        page.addPropertyGroupsTo( groups, "category.startapplication", false, SETTINGS );
        System.clearProperty( "designer" );
        assertTrue( groups.isEmpty() );
        page.addPropertyGroupsTo( groups, "category.startapplication", false, SETTINGS );
        assertEquals( 1, groups.size() );
    }

    @Test
    void defaultNamesModuleOfBestOtherMatchElseStart()
    {
        // The plug-in's own match is left out.
        ConfigValue.setStoredValue( StartApplicationServerPlugin.STARTAPPLICATION_CONFIGKEY, "/page-a" );
        low = new RootServletPriorityMatch( 1, ALPHA );
        high = new RootServletPriorityMatch( 5, BETA );
        // Of the other matches, priority 5 beats 1, so BETA's name "beta" is shown.
        assertEquals( "Default (beta)", options().get( 0 ).getDisplayName() );
        // The best match now points to /page-none, a path with no registered module, so the
        // default falls back to Start Page.
        high = new RootServletPriorityMatch( 5, () -> "/page-none" );
        assertEquals( "Default (Start Page)", options().get( 0 ).getDisplayName() );
    }
}
