package com.renvira.applibrary.bean;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A question type header row. type is the one-letter code of QuestionTypeEnum ("S", "M", ...);
 * typeString is its display name.
 */
public class QuestionTypeBean {
    /**
     * One-letter type code to display name, built from QuestionTypeEnum. Unknown codes are absent.
     */
    public static final Map<String, String> typeMap;

    static {
        Map<String, String> map = new HashMap<>();
        for (QuestionTypeEnum typeEnum : QuestionTypeEnum.values()) {
            map.put(typeEnum.getType(), typeEnum.getValue());
        }
        typeMap = Collections.unmodifiableMap(map);
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The display name of the type; "其它" for a null or unknown code.
     */
    public String getTypeString() {
        return QuestionTypeEnum.getValueByType(type);
    }
}
