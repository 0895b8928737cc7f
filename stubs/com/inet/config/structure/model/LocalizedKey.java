// Host server API stand-in: a key with its display name.
package com.inet.config.structure.model;

public class LocalizedKey
{
    public final String key;

    private final String displayName;

    public LocalizedKey( String key, String displayName )
    {
        this.key = key;
        this.displayName = displayName;
    }

    public String getDisplayName()
    {
        return displayName;
    }
}
