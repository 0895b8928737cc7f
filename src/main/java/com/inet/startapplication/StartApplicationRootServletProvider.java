/*
 * Keeps the servlet chosen as start application as a static root servlet match, rebuilt whenever
 * the config value or the set of plugin servlets changes. Both triggers call updateRootServlet,
 * which looks for the servlet whose path spec equals the configured value, while
 * getRootServletMatch only returns the cached result. Static fields initialise in order, so the
 * match starts as NO_MATCH before the config value and the singleton exist.
 */
package com.inet.startapplication;

import com.inet.config.ConfigValue;
import com.inet.http.PluginServlet;
import com.inet.http.RootServletPriorityMatch;
import com.inet.http.RootServletProvider;
import com.inet.lib.util.StringFunctions;
import com.inet.plugin.DynamicExtensionListener;
import com.inet.plugin.DynamicExtensionManager;
import com.inet.remote.gui.IModule;

import jakarta.servlet.http.HttpServletRequest;

import java.util.List;

/**
 * RootServletProvider
 *
 */
public class StartApplicationRootServletProvider implements RootServletProvider, DynamicExtensionListener<PluginServlet>
{

    /**
     * Cached result read by getRootServletMatch and written only by updateRootServlet.
     */
    private static RootServletPriorityMatch rootServletMatch = NO_MATCH;

    private static ConfigValue<String> startAppConfig = new ConfigValue<String>(StartApplicationServerPlugin.STARTAPPLICATION_CONFIGKEY)
    {
        @Override
        protected void setValue(String strValue) throws IllegalArgumentException
        {
            // The new value is stored first, then the match is recomputed from that same string.
            super.setValue(strValue);
            updateRootServlet(strValue);
        }
    };

    private static final StartApplicationRootServletProvider INSTANCE = new StartApplicationRootServletProvider();

    /**
     * @return the singleton
     */
    public static StartApplicationRootServletProvider getInstance()
    {
        return INSTANCE;
    }


    /**
     * Use {@link #getInstance()} to get the singleton
     */
    private StartApplicationRootServletProvider()
    {
        // Registering here makes any change in plugin servlets call valuesChanged on the
        // singleton.
        DynamicExtensionManager.getInstance().registerListener(PluginServlet.class, this);
    }

    /**
     * Gets the available modules for the current user.
     *
     * @return the modules that can run as root application and whose access is allowed
     */
    public List<IModule> getAvailableModules()
    {
        List<IModule> list = DynamicExtensionManager.getInstance().get(IModule.class);

        // keep only the modules that can run as root application and may be accessed
        list.removeIf(module -> !module.canRunAsRootApp() || !module.isAccessAllowed());

        return list;
    }


    /**
     * @see com.inet.http.RootServletProvider#getRootServletMatch(String, HttpServletRequest)
     */
    @Override
    public RootServletPriorityMatch getRootServletMatch(String context, HttpServletRequest request)
    {
        return rootServletMatch;
    }

    /**
     * @see com.inet.plugin.DynamicExtensionListener#valuesChanged(List)
     */
    @Override
    public void valuesChanged(List<PluginServlet> values)
    {
        // Re-runs the lookup with the current config value, since the servlet it named may have
        // appeared or gone.
        updateRootServlet(startAppConfig.get());
    }

    private static void updateRootServlet(String path)
    {
        if (StringFunctions.isEmpty(path))
        {
            rootServletMatch = NO_MATCH;
            return;
        }

        for (PluginServlet servlet : DynamicExtensionManager.getInstance().get(PluginServlet.class))
        {
            // Exact string match: a config value of "/foo" picks the first servlet whose path spec
            // is "/foo", wrapped with priority 10000, and stops searching.
            if (servlet.getPathSpec().equals(path))
            {
                rootServletMatch = new RootServletPriorityMatch(10000, servlet);
                return;
            }
        }

        // A configured path that no servlet serves falls back to no match, the same as an empty
        // value.
        rootServletMatch = NO_MATCH;
    }

}
