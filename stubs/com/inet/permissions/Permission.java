// Host server API stand-in: a named permission, one instance per name.
package com.inet.permissions;

import java.util.HashMap;
import java.util.Map;

public record Permission( String name )
{
    private static final Map<String, Permission> ALL = new HashMap<>();

    public static synchronized Permission valueOfExistingOrCreate( String name )
    {
        return ALL.computeIfAbsent( name, Permission::new );
    }
}
