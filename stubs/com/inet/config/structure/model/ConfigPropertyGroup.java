// Host server API stand-in: a group of properties in a category.
package com.inet.config.structure.model;

public record ConfigPropertyGroup( int position, String key )
{
}
