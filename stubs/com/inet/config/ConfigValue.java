// Host server API stand-in: the configuration store and a live value of one key.
package com.inet.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigValue<T>
{
    private static final Map<String, String> STORE = new HashMap<>();

    private static final List<ConfigValue<?>> LIVE = new ArrayList<>();

    private final ConfigKey key;

    private T value;

    public ConfigValue( ConfigKey key )
    {
        this.key = key;
        setValue( getStoredValue( key ) );
        LIVE.add( this );
    }

    // What saving the settings page does: stores the value and tells each live value of the key.
    public static void setStoredValue( ConfigKey key, String value )
    {
        STORE.put( key.key(), value );
        for (ConfigValue<?> live : LIVE)
        {
            if (live.key.key().equals( key.key() ))
            {
                live.setValue( value );
            }
        }
    }

    public static String getStoredValue( ConfigKey key )
    {
        return STORE.getOrDefault( key.key(), key.defaultValue() );
    }

    public T get()
    {
        return value;
    }

    @SuppressWarnings( "unchecked" )
    protected void setValue( String strValue ) throws IllegalArgumentException
    {
        value = (T)strValue;
    }
}
