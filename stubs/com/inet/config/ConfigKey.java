// Host server API stand-in: a configuration key with its default.
package com.inet.config;

public record ConfigKey( String key, String defaultValue, Class<?> type )
{
}
