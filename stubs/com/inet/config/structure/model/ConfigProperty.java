// Host server API stand-in: one property of the settings page.
package com.inet.config.structure.model;

import java.util.List;

public record ConfigProperty( String key, String type, String label, String value, List<LocalizedKey> options )
{
}
