package com.elvotix.devmodequests.data;

import java.util.Locale;

/**
 * What an INTERACT quest's target id names. The serialized names are the ones QuestService
 * compares with, "entity" and "block".
 */
public enum QuestInteractTargetType {
    ENTITY,
    BLOCK;

    public String serializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * An unknown name gives ENTITY, the default that QuestDefinition.fromTag uses.
     */
    public static QuestInteractTargetType fromString(String serializedName) {
        for (QuestInteractTargetType type : values()) {
            if (type.serializedName().equals(serializedName)) {
                return type;
            }
        }
        return ENTITY;
    }
}
