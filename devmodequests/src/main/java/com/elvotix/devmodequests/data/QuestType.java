package com.elvotix.devmodequests.data;

import java.util.Locale;

/**
 * What a quest asks for. Tags store the serialized name, the lower-case name.
 */
public enum QuestType {
    SLAY,
    FETCH,
    CRAFT,
    INTERACT,
    LOCATION;

    public String serializedName() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * An unknown name gives SLAY, the default that QuestDefinition.fromTag uses.
     */
    public static QuestType fromString(String serializedName) {
        for (QuestType type : values()) {
            if (type.serializedName().equals(serializedName)) {
                return type;
            }
        }
        return SLAY;
    }
}
