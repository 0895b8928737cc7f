// Host server API stand-in: a configuration help topic.
package com.inet.plugin.help;

import com.inet.permissions.Permission;

public abstract class ConfigHelpProvider
{
    public final String name;

    public final int topic;

    public final Permission permission;

    public ConfigHelpProvider( String name, int topic, Permission permission )
    {
        this.name = name;
        this.topic = topic;
        this.permission = permission;
    }
}
