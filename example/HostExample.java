// Example host: does the host server's part for the plug-in and prints the result of each job.
import com.inet.config.ConfigValue;
import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.LocalizedKey;
import com.inet.config.structure.provider.ConfigStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.http.PluginServlet;
import com.inet.http.RootServletProvider;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.plugin.HelpProviderContainer;
import com.inet.plugin.PluginInfo;
import com.inet.plugin.ServerPluginManager;
import com.inet.remote.gui.IModule;
import com.inet.startapplication.StartApplicationServerPlugin;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

/**
 * Runs the plug-in as the host would, then registers modules of other plug-ins, tries each root
 * setting and prints the settings page. Every step goes through the DynamicExtensionManager
 * singleton, so the later steps see what the earlier ones registered.
 */
public class HostExample
{
    // A module of another plug-in, served by its servlet under the same path.
    record Module( String getPath, String getName, boolean canRunAsRootApp, boolean isAccessAllowed ) implements IModule, PluginServlet
    {
        public String getPathSpec()
        {
            return getPath;
        }
    }

    public static void main( String[] args )
    {
        StartApplicationServerPlugin plugin = new StartApplicationServerPlugin();
        // PluginInfo is kept at runtime, so it can be read by reflection; getAnnotation gives null
        // if the class is not annotated.
        PluginInfo info = plugin.getClass().getAnnotation( PluginInfo.class );
        // The icon check asks the plug-in's own class loader, so it shows whether the icon path
        // resolves from the plug-in's classpath.
        System.out.println( info.id() + " " + info.version() + ", depends on " + info.dependencies() + ", icon loads: "
                            + (plugin.getClass().getClassLoader().getResource( info.icon() ) != null) );
        HelpProviderContainer help = new HelpProviderContainer();
        plugin.registerHelp( help );
        // providers maps each help key to its list of providers, so one line is printed per
        // provider with its topic and permission.
        help.providers.forEach( ( key, list ) -> list.forEach( p -> System.out.println( "help under " + key + ": " + p.name + ", topic "
                                                                                       + p.topic + ", permission " + p.permission.name() ) ) );
        // The same lifecycle order as the plug-in test: help, then extensions, then init.
        ServerPluginManager spm = new ServerPluginManager();
        plugin.registerExtension( spm );
        plugin.init( spm );

        // Plug-ins that load later register their modules and servlets.
        DynamicExtensionManager dem = DynamicExtensionManager.getInstance();
        // The four modules cover distinct cases: /maintenance cannot run as root app, /admin
        // denies access, and "reports" is lower-case, which shows how names are ordered in the
        // select.
        for (Module module : List.of( new Module( "/start", "Start Page", true, true ), new Module( "/reports", "reports", true, true ),
                                      new Module( "/maintenance", "Maintenance", false, true ), new Module( "/admin", "Admin", true, false ) ))
        {
            // Each module is registered twice: as an IModule for module lookups, and as a
            // PluginServlet so a root match can name it by path.
            dem.register( IModule.class, module );
            dem.register( PluginServlet.class, module );
        }

        // The setting starts empty, then each argument is saved; the best match of all providers serves the root.
        for (String path : Stream.concat( Stream.of( "" ), Stream.of( args ) ).toList())
        {
            ConfigValue.setStoredValue( StartApplicationServerPlugin.STARTAPPLICATION_CONFIGKEY, path );
            // Each root provider is asked for the root (context "", no request). NO_MATCH has
            // priority -1, so the filter drops it. The sort puts the highest priority first. With
            // setting "/reports" the plug-in's match (10000 in its test) wins and prints "/reports
            // at 10000"; with "" only other providers can answer, else "no match".
            System.out.println( "setting '" + path + "': root served by "
                                + dem.get( RootServletProvider.class ).stream().map( p -> p.getRootServletMatch( "", null ) )
                                     .filter( m -> m.getPriority() >= 0 ).sorted().findFirst()
                                     .map( m -> m.getPluginServlet().getPathSpec() + " at " + m.getPriority() ).orElse( "no match" ) );
        }

        // The settings page as the host renders it.
        ConfigStructureSettings settings = new ConfigStructureSettings();
        for (ConfigStructureProvider page : dem.get( ConfigStructureProvider.class ))
        {
            Set<ConfigCategory> categories = new LinkedHashSet<>();
            // Categories are asked for under the system group in non-advanced mode; each next
            // level is then keyed by the key of the level above.
            page.addCategoriesTo( categories, "categorygroup.system", false, settings );
            for (ConfigCategory category : categories)
            {
                // getCategoryIcon gives a URL, or null when the icon is not found, hence the null
                // check.
                System.out.println( category + ", icon loads: " + (page.getCategoryIcon( category.key() ) != null) );
                Set<ConfigPropertyGroup> groups = new LinkedHashSet<>();
                page.addPropertyGroupsTo( groups, category.key(), false, settings );
                for (ConfigPropertyGroup group : groups)
                {
                    System.out.println( "  " + group );
                    Set<ConfigProperty> properties = new LinkedHashSet<>();
                    page.addPropertiesTo( properties, group.key(), false, settings );
                    for (ConfigProperty property : properties)
                    {
                        System.out.println( "    " + property.type() + " " + property.label() + ", value " + property.value() );
                        // Options are the choices of a select property; each prints its stored key
                        // and display name.
                        for (LocalizedKey option : property.options())
                        {
                            System.out.println( "      '" + option.key + "' " + option.getDisplayName() );
                        }
                    }
                }
            }
        }
    }
}
