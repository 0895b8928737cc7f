// Host server API stand-in: a key with its display name and icon.
package com.inet.config.structure.model;

public class LocalizedKeyWithIcon extends LocalizedKey
{
    public final String icon;

    public LocalizedKeyWithIcon( String key, String displayName, String icon )
    {
        super( key, displayName );
        this.icon = icon;
    }
}
