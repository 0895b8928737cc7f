// Host server API stand-in: a category of the settings page.
package com.inet.config.structure.model;

public record ConfigCategory( int position, String key, String displayName, String icon )
{
}
