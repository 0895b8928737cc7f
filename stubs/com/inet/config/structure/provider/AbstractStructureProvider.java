// Host server API stand-in: the base of a settings page provider.
package com.inet.config.structure.provider;

import com.inet.classloader.I18nMessages;
import com.inet.config.ConfigKey;
import com.inet.config.ConfigValue;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.LocalizedKey;

import java.util.List;
import java.util.Set;

public abstract class AbstractStructureProvider implements ConfigStructureProvider
{
    // The bundle i18n.ConfigStructure beside the provider.
    protected String translate( ConfigStructureSettings settings, String key )
    {
        return new I18nMessages( getClass().getPackageName() + ".i18n.ConfigStructure", getClass() ).getMsg( key );
    }

    protected void addTo( Set<ConfigProperty> properties, String key, String type, ConfigStructureSettings settings )
    {
        properties.add( new ConfigProperty( key, type, translate( settings, key ), null, List.of() ) );
    }

    protected void addSelectTo( Set<ConfigProperty> properties, ConfigKey key, ConfigStructureSettings settings, List<LocalizedKey> options )
    {
        properties.add( new ConfigProperty( key.key(), "Select", translate( settings, key.key() ), ConfigValue.getStoredValue( key ), options ) );
    }

    // The host's designer mode, here the system property "designer".
    protected boolean isDesigner()
    {
        return Boolean.getBoolean( "designer" );
    }
}
