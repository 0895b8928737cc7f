/*
 * Builds the configuration page for the start application: a category under the system group, one
 * property group, and a select field listing the modules that may serve as root app. The select's
 * first entry stands for the default, whose label names the application the other root servlet
 * providers would choose, or the /start module when none of them yields one. The chosen key is
 * saved under the plugin's config key, which the root servlet provider watches to switch the root
 * servlet. Validation adds nothing.
 */
package com.inet.startapplication.structure;

import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;
import com.inet.config.structure.model.LocalizedKey;
import com.inet.config.structure.model.LocalizedKeyWithIcon;
import com.inet.config.structure.provider.AbstractStructureProvider;
import com.inet.config.structure.provider.ConfigStructureSettings;
import com.inet.http.PluginServlet;
import com.inet.http.RootServletPriorityMatch;
import com.inet.http.RootServletProvider;
import com.inet.http.servlet.SessionStore;
import com.inet.lib.util.StringFunctions;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.remote.gui.IModule;
import com.inet.remote.gui.ModuleManager;
import com.inet.startapplication.StartApplicationRootServletProvider;
import com.inet.startapplication.StartApplicationServerPlugin;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;

/**
 * Structure provider for the start application configuration.
 */
public class StartApplicationStructureProvider extends AbstractStructureProvider
{

    /**
     * {@inheritDoc}
     */
    @Override
    public void addGroupsTo( @Nonnull Set<ConfigGroup> groups, boolean advanced, @Nonnull
     ConfigStructureSettings settings )
    {
        // no groups of its own
    }


    /**
     * @see com.inet.config.structure.provider.AbstractStructureProvider#addCategoriesTo(java.util.Set, String, boolean,
     *      ConfigStructureSettings)
     */
    @Override
    public void addCategoriesTo( @Nonnull Set<ConfigCategory> categories, @Nonnull String configGroupKey, boolean advanced, @Nonnull
                                 ConfigStructureSettings settings )
    {
        // Only the system category group receives the start application category; any other group
        // key leaves the set unchanged.
        switch (configGroupKey)
        {
            case "categorygroup.system":
                // The key must equal the one matched in getCategoryIcon and addPropertyGroupsTo,
                // or the category would get no icon and no property group.
                categories.add( new ConfigCategory( 251, "category.startapplication", translate( settings, "category.startapplication" ),
                                                   "components-startapplication" ) );
                break;
            default:
                break;
        }

    }


    /**
     * @see com.inet.config.structure.provider.AbstractStructureProvider#getCategoryIcon(String)
     */
    @Override
    public URL getCategoryIcon( @Nonnull String categoryName )
    {
        switch (categoryName)
        {
            case "category.startapplication":
                return getClass().getResource( "/com/inet/startapplication/images/startapplication_48.png" );
            default:
                // Any other category yields null, so this provider supplies no icon for it.
                return null;
        }
    }

    @Override
    public void addPropertyGroupsTo( Set<ConfigPropertyGroup> configPropertyGroups, String categoryKey, boolean advanced,
                                     ConfigStructureSettings settings )
    {
        switch (categoryKey)
        {
            case "category.startapplication":
                // The property group is added only when isDesigner() returns false.
                if (!isDesigner())
                {
                    configPropertyGroups.add( new ConfigPropertyGroup( 100, "startapplication.app" ) );
                }
                break;
            default:
                break;
        }
    }


    @SuppressWarnings("unchecked")
    @Override
    public void addPropertiesTo( Set<ConfigProperty> configProperties, String propertyGroupKey, boolean advanced, ConfigStructureSettings settings )
    {
        switch (propertyGroupKey)
        {
            case "startapplication.app":
                // Adds the explanatory hint text as a label property.
                addTo( configProperties, "startapplication.hint", "Label", settings );
                // Each option's key is a module path, so the saved value is what updateRootServlet
                // compares against servlet path specs; the icon URL asks the config manager for
                // the module's icon at size 16.
                List<LocalizedKey> keys =
                        StartApplicationRootServletProvider.getInstance().getAvailableModules().stream()
                                .map( m -> new LocalizedKeyWithIcon( m.getPath(), m.getName(),
                                                                     "configmanager/?method=getModuleIcon&modulepath=" + m.getPath()
                                                                             + "&iconsize=16" ) )
                                .collect( Collectors.toList() );

                // default application: "/start" unless another root servlet provider matches
                IModule defaultApp = ModuleManager.getInstance().getModule( "/start" );
                // Asks every other root servlet provider what it would serve for the empty context
                // in the current request, to name the app used when no start application is set.
                List<RootServletProvider> providers = DynamicExtensionManager.getInstance().get( RootServletProvider.class );
                List<RootServletPriorityMatch> matches = new ArrayList<>( providers.size() );
                for (RootServletProvider provider : providers)
                {
                    // Skipping this plugin's own provider keeps its configured choice from being
                    // reported as the default.
                    if (provider.equals( StartApplicationRootServletProvider.getInstance() ))
                    {
                        continue;
                    }

                    RootServletPriorityMatch match = provider.getRootServletMatch( "", SessionStore.getHttpServletRequest() );
                    // Matches with a negative priority are ignored.
                    if (match.getPriority() >= 0)
                    {
                        matches.add( match );
                    }
                }

                if (matches.size() > 0)
                {
                    // Only the match that comes first in the matches' natural order is used.
                    Collections.sort( matches );

                    // The match may carry no servlet, and its path spec may be empty or name no
                    // module; in each of these cases defaultApp stays the /start module.
                    PluginServlet pluginSrv = matches.get( 0 ).getPluginServlet();
                    if (pluginSrv != null)
                    {
                        String pathSpec = pluginSrv.getPathSpec();
                        if (!StringFunctions.isEmpty( pathSpec ))
                        {
                            IModule defApp = ModuleManager.getInstance().getModule( pathSpec );
                            if (defApp != null)
                            {
                                defaultApp = defApp;
                            }
                        }
                    }
                }

                // Options are ordered by display name, ignoring case, before the default entry is
                // inserted, so the default stays at the top.
                keys.sort( new Comparator<LocalizedKey>()
                {
                    public int compareByDisplayName( LocalizedKey key1, LocalizedKey key2 )
                    {
                        return key1.getDisplayName().compareToIgnoreCase( key2.getDisplayName() );
                    }

                    @Override
                    public int compare( LocalizedKey key1, LocalizedKey key2 )
                    {
                        return compareByDisplayName( key1, key2 );
                    }

                } );
                // The default option has an empty key, which updateRootServlet turns into no
                // match, and its label puts the default app's name into the
                // startapplication.default message.
                keys.add( 0, new LocalizedKeyWithIcon( "",
                                                       StartApplicationServerPlugin.MSG.getMsg( "startapplication.default",
                                                                                                new Object[] { defaultApp.getName() } ),
                                                       "configmanager/?method=getModuleIcon&modulepath=" + defaultApp.getPath()
                                                               + "&iconsize=16" ) );
                // Renders the list as a select bound to the start application config key.
                addSelectTo( configProperties, StartApplicationServerPlugin.STARTAPPLICATION_CONFIGKEY, settings, keys );
                break;
            default:
                break;
        }
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public void validate( String propertyKey, ArrayList<ConfigValidationMsg> messages, ArrayList<ConfigConditionAction> actions,
                          ConfigStructureSettings settings )
    {

    }
}
