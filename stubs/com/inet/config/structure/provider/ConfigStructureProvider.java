// Host server API stand-in: adds groups, categories and properties to the settings page.
package com.inet.config.structure.provider;

import com.inet.config.structure.model.ConfigCategory;
import com.inet.config.structure.model.ConfigConditionAction;
import com.inet.config.structure.model.ConfigGroup;
import com.inet.config.structure.model.ConfigProperty;
import com.inet.config.structure.model.ConfigPropertyGroup;
import com.inet.config.structure.model.ConfigValidationMsg;

import java.net.URL;
import java.util.ArrayList;
import java.util.Set;

public interface ConfigStructureProvider
{
    void addGroupsTo( Set<ConfigGroup> groups, boolean advanced, ConfigStructureSettings settings );

    void addCategoriesTo( Set<ConfigCategory> categories, String configGroupKey, boolean advanced, ConfigStructureSettings settings );

    URL getCategoryIcon( String categoryName );

    void addPropertyGroupsTo( Set<ConfigPropertyGroup> configPropertyGroups, String categoryKey, boolean advanced,
                              ConfigStructureSettings settings );

    void addPropertiesTo( Set<ConfigProperty> configProperties, String propertyGroupKey, boolean advanced, ConfigStructureSettings settings );

    void validate( String propertyKey, ArrayList<ConfigValidationMsg> messages, ArrayList<ConfigConditionAction> actions,
                   ConfigStructureSettings settings );
}
