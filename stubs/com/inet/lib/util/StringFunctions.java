// Host server API stand-in: string helpers.
package com.inet.lib.util;

public class StringFunctions
{
    public static boolean isEmpty( String s )
    {
        return s == null || s.isEmpty();
    }
}
