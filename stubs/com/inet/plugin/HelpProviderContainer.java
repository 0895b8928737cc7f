// Host server API stand-in: the help providers by key.
package com.inet.plugin;

import com.inet.plugin.help.ConfigHelpProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpProviderContainer
{
    public final Map<String, List<ConfigHelpProvider>> providers = new HashMap<>();

    public void add( ConfigHelpProvider provider, String key )
    {
        providers.computeIfAbsent( key, k -> new ArrayList<>() ).add( provider );
    }
}
