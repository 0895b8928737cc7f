// Host server API stand-in: the registry of extensions by class.
package com.inet.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings( { "unchecked", "rawtypes" } )
public class DynamicExtensionManager
{
    private static final DynamicExtensionManager INSTANCE = new DynamicExtensionManager();

    private final Map<Class<?>, List<Object>> values = new HashMap<>();

    private final Map<Class<?>, List<DynamicExtensionListener>> listeners = new HashMap<>();

    public static DynamicExtensionManager getInstance()
    {
        return INSTANCE;
    }

    public <T> void register( Class<T> cls, T value )
    {
        values.computeIfAbsent( cls, c -> new ArrayList<>() ).add( value );
        for (DynamicExtensionListener listener : listeners.getOrDefault( cls, List.of() ))
        {
            listener.valuesChanged( get( cls ) );
        }
    }

    // A new mutable list each call.
    public <T> List<T> get( Class<T> cls )
    {
        return new ArrayList<>( (List<T>)values.getOrDefault( cls, List.of() ) );
    }

    public <T> void registerListener( Class<T> cls, DynamicExtensionListener<T> listener )
    {
        listeners.computeIfAbsent( cls, c -> new ArrayList<>() ).add( listener );
        listener.valuesChanged( get( cls ) );
    }
}
